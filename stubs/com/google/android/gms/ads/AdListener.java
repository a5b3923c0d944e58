// Stand-in for the Google Mobile Ads SDK (not served here): no network, every load answers no fill.
package com.google.android.gms.ads;

/** Long-named listener: a failed load arrives at onAdFailedToLoad. */
public abstract class AdListener extends c_2 {
    @Override
    public void i(m error) {
        onAdFailedToLoad(error instanceof LoadAdError e ? e : new LoadAdError(error.c()));
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
