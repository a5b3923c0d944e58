// Stand-in for the AppBrain SDK (not served here): no network, empty banner, shows do nothing.
package com.appbrain;

import android.content.Context;

/** Interstitial builder: j(adId), n(onDone), i(context) preloads, p(context) shows. */
public class v {
    v() {
    }

    public static v f() {
        return new v();
    }

    public v j(n adId) {
        return this;
    }

    public v n(Runnable onDone) {
        return this;
    }

    public void i(Context context) {
    }

    public void p(Context context) {
    }
}
