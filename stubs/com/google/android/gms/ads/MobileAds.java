// Stand-in for Google Mobile Ads (an ad service not served here): no real ad, no network call.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Initialization: nothing to set up, so it completes at once. */
public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once; the SDK initializes asynchronously.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }

    public static void initialize(Context context, String applicationId) {
    }
}
