// Stand-in for Google Mobile Ads (an ad service not served here): no real ad, no network call.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** A rewarded ad: loaded after a successful load; showing it reports opened, reward, closed. */
public class RewardedAd {

    private final Context context;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.context = context;
    }

    /**
     * Answers at once from network state; the SDK loads asynchronously.
     */
    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        loaded = request.canLoad(context);
        if (loaded) {
            callback.onRewardedAdLoaded();
        } else {
            callback.onRewardedAdFailedToLoad(new LoadAdError());
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Fires all three callbacks at once, displaying nothing.
        callback.onRewardedAdOpened();
        callback.onUserEarnedReward(new RewardItem());
        callback.onRewardedAdClosed();
    }
}
