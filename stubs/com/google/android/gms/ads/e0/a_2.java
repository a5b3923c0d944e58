// Stand-in for the Google Mobile Ads SDK (not served here): no network, every load answers no fill.
package com.google.android.gms.ads.e0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.l;

/** Interstitial ad; never loaded here, so no instance is ever handed out. */
public abstract class a_2 {

    public static void a(Context context, String adUnitId, f request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new LoadAdError("No fill.")));
    }

    public abstract void b(l callback);

    public abstract void d(Activity activity);
}
