// Stand-in for Google Mobile Ads (an ad service not served here): no real ad, no network call.
package com.google.android.gms.ads.initialization;

/** The state of the ad service after initialization. */
public interface InitializationStatus {
}
