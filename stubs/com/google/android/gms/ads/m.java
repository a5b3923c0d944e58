// Stand-in for the Google Mobile Ads SDK (not served here): no network, every load answers no fill.
package com.google.android.gms.ads;

/** Load error; c() gives its message. */
public class m {
    private final String message;

    public m(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
