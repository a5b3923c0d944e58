// Stand-in for the Google Mobile Ads SDK (not served here): no network, every load answers no fill.
package com.google.android.gms.ads;

/** Ad listener: i(m) is called when a load fails. */
public abstract class c_2 {
    public void g() {
    }

    public void i(m error) {
    }

    public void n() {
    }
}
