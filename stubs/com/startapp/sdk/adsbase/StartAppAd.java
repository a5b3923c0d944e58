// Stand-in for the StartApp SDK (not served here): no network, views stay empty, shows do nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    private StartAppAd() {
    }

    public static void disableSplash() {
    }

    public static void showAd(Context context) {
    }
}
