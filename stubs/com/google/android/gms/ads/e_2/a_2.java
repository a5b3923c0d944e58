// Stand-in for the Google Mobile Ads SDK (not served here): no network, every load answers no fill.
package com.google.android.gms.ads.e_2;

import android.content.Context;

import com.google.android.gms.ads.c_2;

/** Native ad loader builder: c(listener), e(adListener), a() builds the loader. */
public class a_2 {
    private c_2 listener;

    public a_2(Context context, String adUnitId) {
    }

    public a_2 c(com.google.android.gms.ads.nativead.b_2.OnLoadedListener onLoaded) {
        return this;
    }

    public a_2 e(c_2 listener) {
        this.listener = listener;
        return this;
    }

    public b_2 a() {
        return new b_2(listener);
    }
}
