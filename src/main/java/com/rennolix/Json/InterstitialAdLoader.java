/*
 * Keeps one process-wide interstitial ad from the Google Mobile Ads SDK ready to show, using the
 * second interstitial id from the settings that SettingsStore loads. init must run first, since it
 * sets the context and ad unit id that loadAd passes to InterstitialAd.load. showAd displays a
 * ready ad and calls the listener once the ad is dismissed or fails to show, or calls it at once
 * when no ad is ready. Each dismissal starts the next load, and isLoading with retried decides
 * whether a further load may start.
 */
package com.rennolix.Json;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdLoader {

    /**
     * Null whenever no ad is ready: before the first load completes, after a failed load, and as
     * soon as an ad has shown or failed to show; isAdLoaded reads only this field.
     */
    private InterstitialAd interstitialAd;
    private AppConfig2 config;

    private static InterstitialAdLoader instance;

    /**
     * retried allows one automatic reload after a failure and is cleared only in showAd; isLoading
     * is true from loadAd until a load fails or a shown ad is dismissed, so it also stays true
     * while a loaded ad waits.
     */
    private boolean retried = false, isLoading = false;
    String adUnitId;
    SettingsStore settings;
    Context context;
    String tag = "InterstitialUtils";
    AdRequest adRequest;


    /**
     * Lazily creates the single shared instance; later calls return the same object with whatever
     * context and ad unit id the last init set.
     */
    public static InterstitialAdLoader getInstance() {
        if (instance == null) {
            instance = new InterstitialAdLoader();
        }
        return instance;
    }

    /**
     * Requires init to have run, which sets the context and ad unit id passed to the load.
     */
    public void loadAd() {
        isLoading = true;
         adRequest = new AdRequest.Builder().build();
        Log.e("interstitialAd", "is loding = " + "Personalized ads");

        InterstitialAd.load(context, adUnitId, adRequest, new InterstitialAdLoadCallback() {


            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e(tag, loadAdError.getMessage());
                interstitialAd = null;
                // Clearing isLoading before requestLoad lets that call start a new load instead of
                // being skipped.
                isLoading = false;
                // a failed load is retried only once until the next show
                if (!retried) {
                    retried = true;
                    requestLoad();
                    Log.e("interstitialAd", "false" + " one time load");
                } else {
                    Log.e("interstitialAd", "true" + " no more load");

                }
            }

            @Override
            public void onAdLoaded(InterstitialAd adIS) {
                interstitialAd = adIS;
                Log.e("InterstitialUtils", "onAdLoaded");
                // The content callback is attached before any show, so dismissal and show failure
                // both reach the handlers below.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("InterstitialUtils", "The ad was dismissed.");
                        // A loaded ad left isLoading true; clearing it here is what lets the
                        // requestLoad below start the next load.
                        isLoading = false;
                        // closeListener is set only by showAd on the path that actually shows an
                        // ad.
                        if (closeListener != null)
                            closeListener.onAdClosed();
                        requestLoad();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("InterstitialUtils", "The ad failed to show.");
                        // Goes on as on dismissal, without the ad that could not be shown.
                        interstitialAd = null;
                        onAdDismissedFullScreenContent();
                    }


                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad appears, so a second showAd call during
                        // display takes the not-ready path.
                        interstitialAd = null;

                        Log.e("InterstitialUtils", "The ad was shown.");
                    }
                });

            }


        });


    }

    public boolean isAdLoaded() {
        return interstitialAd != null;
    }

    /**
     * The context is cast to Activity when showing, so passing a non-Activity context makes showAd
     * throw ClassCastException.
     */
    public void init(Context context) {
        this.context = context;
        settings = new SettingsStore(context);
        config = settings.loadSettings();
        // This class reads the second interstitial id; its sibling classes read the first, third
        // and fourth.
        adUnitId = config.getInterstitialId2();
        loadAd();
    }


    /**
     * Starts a load only when none is running and no loaded ad is waiting; for example, two calls
     * in a row start just one load.
     */
    public void requestLoad() {
        if (!isLoading) {
            loadAd();
            Log.e("InterstitialUtils", "is call to load");
        } else {
            Log.e("InterstitialUtils", "is loding");
        }
    }

    private OnAdClosedListener closeListener;

    /**
     * With an ad ready, the listener is stored and runs after dismissal; with none ready, a load
     * is requested and the listener runs at once, before this method returns.
     */
    public void showAd(OnAdClosedListener listener) {
        if (isAdLoaded()) {

            // Resetting retried gives the next failed load its one retry back.
            retried = false;
            closeListener = listener;
            interstitialAd.show((Activity) context);
        } else {
            requestLoad();
            listener.onAdClosed();
        }
    }

    public interface OnAdClosedListener {
        void onAdClosed();
    }
}
