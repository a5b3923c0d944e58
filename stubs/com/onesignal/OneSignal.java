// Stand-in for the OneSignal push SDK (not served here): every call does nothing.
package com.onesignal;

import android.content.Context;

/** d1 keeps the short name that the app's code calls it by. */
public final class OneSignal {
    private OneSignal() {
    }

    public enum LOG_LEVEL { NONE, VERBOSE }

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }

    public static void d1(boolean value) {
    }
}
