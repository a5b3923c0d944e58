// Stand-in for the AppBrain SDK (not served here): no network, empty banner, shows do nothing.
package com.appbrain;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AppBrainBanner extends RelativeLayout {
    public AppBrainBanner(Context context) {
        super(context);
    }

    public AppBrainBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here, unlike AppBrain, which uses the id.
     */
    public void setAdId(AdId adId) {
    }
}
