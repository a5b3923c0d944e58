// Stand-in for the Google Mobile Ads SDK (not served here): no network, every load answers no fill.
package com.google.android.gms.ads;

/** Ad size: a is the standard banner, c the large banner. */
public class g {
    public static final g a = new g();
    public static final g c = new g();
}
