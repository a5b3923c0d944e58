// Stand-in for the AppBrain SDK (not served here): no network, empty banner, shows do nothing.
package com.appbrain;

/** Ad id. */
public class n {
    n() {
    }

    public static n e(String id) {
        return new n();
    }
}
