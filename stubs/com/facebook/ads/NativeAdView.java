// Stand-in for the Facebook Audience Network SDK (not served here): render gives an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView {
    private NativeAdView() {
    }

    public static View render(Context context, NativeAd ad) {
        return new FrameLayout(context);
    }
}
