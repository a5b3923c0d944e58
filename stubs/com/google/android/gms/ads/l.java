// Stand-in for the Google Mobile Ads SDK (not served here): no network, every load answers no fill.
package com.google.android.gms.ads;

/** Full screen content callback: b() dismissed, c(a_2) failed to show, e() shown. */
public abstract class l {
    public void b() {
    }

    public void c(a_2 error) {
    }

    public void e() {
    }
}
