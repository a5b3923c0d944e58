// Stand-in for the Google Mobile Ads SDK (not served here): no network, every load answers no fill.
package com.google.android.gms.ads.e0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.l;

/** Interstitial ad; no fill here, so no instance is handed out unless a test's own call sets one. */
public abstract class a_2 {

    /** Set only by a test: the ad that the following loads hand out. */
    public static a_2 fill;

    public static void a(Context context, String adUnitId, f request, b_2 callback) {
        a_2 ad = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null)
                callback.b(ad);
            else
                callback.a(new LoadAdError("No fill."));
        });
    }

    public abstract void b(l callback);

    public abstract void d(Activity activity);
}
