// Stand-in for the Google Mobile Ads SDK (not served here): no network, every load answers no fill.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize LARGE_BANNER = new AdSize();
}
