// Stand-in for the Facebook Audience Network SDK (not served here): no network, loads get no fill.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
