// Stand-in for the Google Mobile Ads SDK (not served here): no network, every load answers no fill.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/**
 * Native ad: a() advertiser, b() body, c() call to action, d() headline, e() icon, f() price,
 * g() star rating, h() store.
 */
public abstract class b_2 {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract Image e();

    public abstract String f();

    public abstract Double g();

    public abstract String h();

    public abstract static class Image {
        public abstract Drawable a();
    }

    public interface OnLoadedListener {
        void onLoaded(b_2 ad);
    }
}
