// Stand-in for the AppBrain SDK (not served here): no network, empty banner, shows do nothing.
package com.appbrain;

/** Long name of n; AdId.e(String) is inherited from n. */
public class AdId extends n {
    private AdId() {
    }

    public static AdId custom(String id) {
        return new AdId();
    }
}
