// Stand-in for the Google Mobile Ads SDK (not served here): no network, every load answers no fill.
package com.google.android.gms.ads;

/** g() and n() keep the short names that the app's code overrides them by. */
public abstract class AdListener {
    public void g() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void n() {
    }
}
