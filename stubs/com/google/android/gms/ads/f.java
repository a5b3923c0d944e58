// Stand-in for the Google Mobile Ads SDK (not served here): no network, every load answers no fill.
package com.google.android.gms.ads;

/** Ad request. */
public class f {

    public static class a_2 {
        public f c() {
            return new f();
        }
    }
}
