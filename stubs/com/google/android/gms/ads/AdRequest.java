// Stand-in for Google Mobile Ads (an ad service not served here): no real ad, no network call.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** A request for an ad. A load succeeds only while the device reports an active network. */
public class AdRequest {

    public boolean canLoad(Context context) {
        NetworkInfo rede = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return rede != null && rede.isConnected();
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
