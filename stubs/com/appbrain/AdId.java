// Stand-in for the AppBrain SDK (not served here): no network, empty banner, shows do nothing.
package com.appbrain;

public class AdId {
    private AdId() {
    }

    /**
     * The id is dropped here, unlike AppBrain, which keeps it.
     */
    public static AdId custom(String id) {
        return new AdId();
    }
}
