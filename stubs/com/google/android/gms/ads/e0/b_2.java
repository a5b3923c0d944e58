// Stand-in for the Google Mobile Ads SDK (not served here): no network, every load answers no fill.
package com.google.android.gms.ads.e0;

import com.google.android.gms.ads.m;

/** Interstitial load callback: a(m) failed, b(a_2) loaded. */
public abstract class b_2 {
    public void a(m error) {
    }

    public void b(a_2 ad) {
    }
}
