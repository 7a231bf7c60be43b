// Stand-in for Google Mobile Ads (an ad service not served here): no real ad, no network call.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad: loaded after a successful load, used up when shown. */
public class InterstitialAd {

    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Decided at once from network state; the SDK loads asynchronously.
     */
    public void loadAd(AdRequest request) {
        loaded = request.canLoad(context);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
