package com.facebook.ads;

import android.content.Context;

/** Stand-in for the ad service SDK, which never fills: no ad is ever loaded or shown. */
public class NativeAd implements Ad {

    public NativeAd(Context context, String placementId) {
    }

    /**
     * Empty here, so no ad ever loads, while the SDK's loadAd requests an ad over the network.
     */
    public void loadAd() {
    }
}
