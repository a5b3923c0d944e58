// Stand-in for the Google Mobile Ads SDK (not served here): no network, every load answers no fill.
package com.google.android.gms.ads.e_2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.f;

/** Native ad loader: a(request) loads, and the ad listener hears no fill. */
public class b_2 {
    private final c_2 listener;

    public b_2(c_2 listener) {
        this.listener = listener;
    }

    public void a(f request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.i(new LoadAdError("No fill."));
            }
        });
    }
}
