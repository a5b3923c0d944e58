// Stand-in for the Google Mobile Ads SDK (not served here): no network, every load answers no fill.
package com.google.android.gms.ads;

/** Ad error, passed when a full screen ad fails to show. */
public class a_2 {
}
