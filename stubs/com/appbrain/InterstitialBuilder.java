// Stand-in for the AppBrain SDK (not served here): no network, empty banner, shows do nothing.
package com.appbrain;

/** Long name of v; i(Context) and p(Context) are inherited. */
public class InterstitialBuilder extends v {
    private InterstitialBuilder() {
    }

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setAdId(n adId) {
        j(adId);
        return this;
    }

    public InterstitialBuilder setOnDoneCallback(Runnable onDone) {
        n(onDone);
        return this;
    }
}
