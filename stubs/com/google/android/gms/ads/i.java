// Stand-in for the Google Mobile Ads SDK (not served here): no network, every load answers no fill.
package com.google.android.gms.ads;

import android.content.Context;

/** Banner ad view. */
public class i extends k {
    public i(Context context) {
        super(context);
    }
}
