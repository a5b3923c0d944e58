// Stand-in for the Google Mobile Ads SDK (not served here): no network, every load answers no fill.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** Interstitial ad; no fill here, so no instance is handed out unless a test's own call sets one. */
public abstract class InterstitialAd {

    /** Set only by a test: the ad that the following loads hand out. */
    public static InterstitialAd fill;

    /**
     * Unlike the SDK, no request is sent; fill is read at call time.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        InterstitialAd ad = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null)
                callback.onAdLoaded(ad);
            else
                callback.onAdFailedToLoad(new LoadAdError("No fill."));
        });
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
