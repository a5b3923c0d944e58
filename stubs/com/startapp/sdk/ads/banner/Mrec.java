// Stand-in for the StartApp SDK (not served here): no network, views stay empty, shows do nothing.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class Mrec extends RelativeLayout {
    public Mrec(Context context) {
        super(context);
    }

    public Mrec(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
