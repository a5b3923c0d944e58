// Stand-in for the OneSignal push SDK (not served here): every call does nothing.
package com.onesignal;

import android.content.Context;

public final class s2 {
    private s2() {
    }

    /** Log level. */
    public enum z { NONE, VERBOSE }

    public static void A1(z logLevel, z visualLevel) {
    }

    public static void K0(Context context) {
    }

    public static void x1(String appId) {
    }

    public static void d1(boolean value) {
    }
}
