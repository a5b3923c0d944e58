// Stand-in for the AppBrain SDK (not served here): no network, empty banner, shows do nothing.
package com.appbrain;

import android.content.Context;

/** Builds nothing that shows: preload does nothing, and show answers that no ad was shown. */
public class InterstitialBuilder {
    private InterstitialBuilder() {
    }

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setAdId(AdId adId) {
        return this;
    }

    /**
     * Dropped and never run here, unlike in AppBrain.
     */
    public InterstitialBuilder setOnDoneCallback(Runnable onDone) {
        return this;
    }

    public void preload(Context context) {
    }

    public boolean show(Context context) {
        return false;
    }
}
