// Stand-in for the Facebook Audience Network SDK (not served here): no network, loads get no fill.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/** Banner; it stays empty. */
public class AdView extends RelativeLayout implements Ad {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    /**
     * Fetches nothing and notifies no one here, unlike the SDK.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
