// Stand-in for Google Mobile Ads (an ad service not served here): no real ad, no network call.
package com.google.android.gms.ads;

/** Why an ad could not be loaded or shown. */
public class AdError {
}
