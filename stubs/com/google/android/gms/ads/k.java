// Stand-in for the Google Mobile Ads SDK (not served here): no network, every load answers no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** Base banner view: b(request) loads, and the listener set by then hears no fill. */
public class k extends FrameLayout {
    private c_2 listener;

    public k(Context context) {
        super(context);
    }

    public void setAdSize(g size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void b(f request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.i(new LoadAdError("No fill."));
            }
        });
    }
}
