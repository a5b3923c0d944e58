// Stand-in for the Google Mobile Ads SDK (not served here): no network, every load answers no fill.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.e_2.b_2;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader extends b_2 {

    private AdLoader(c_2 listener) {
        super(listener);
    }

    public void loadAd(AdRequest request) {
        a(request);
    }

    public static class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
