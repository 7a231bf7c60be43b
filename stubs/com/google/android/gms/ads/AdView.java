// Stand-in for Google Mobile Ads (an ad service not served here): no real ad, no network call.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner area: shown once a load succeeds, hidden when it fails. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets visibility from network state; SDK fetches ads.
     */
    public void loadAd(AdRequest request) {
        setVisibility(request.canLoad(getContext()) ? VISIBLE : GONE);
    }
}
