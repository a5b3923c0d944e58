// Stand-in for the Google Mobile Ads SDK (not served here): no network, every load answers no fill.
package com.google.android.gms.ads;

/** Long name of g; AdSize.a and AdSize.c are the constants inherited from g. */
public class AdSize extends g {
}
