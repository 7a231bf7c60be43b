// Stand-in for Google Mobile Ads (an ad service not served here): no real ad, no network call.
package com.google.android.gms.ads.rewarded;

/** The reward earned by watching a rewarded ad. */
public class RewardItem {
}
