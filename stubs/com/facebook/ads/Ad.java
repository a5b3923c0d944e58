// Stand-in for the Facebook Audience Network SDK (not served here): no network, loads get no fill.
package com.facebook.ads;

/** Any ad, as handed to listener callbacks. */
public interface Ad {
}
