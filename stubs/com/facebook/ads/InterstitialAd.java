package com.facebook.ads;

import android.content.Context;

/** Stand-in for the ad service SDK, which never fills: no ad is ever loaded or shown. */
public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialLoadConfigBuilder();
    }

    /** Starts a load that never fills, so the listener hears nothing. */
    public void loadAd(InterstitialLoadAdConfig config) {
    }

    public void loadAd() {
    }

    /**
     * Always false, whereas the library returns true once an ad has loaded.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
    }

    public static class InterstitialLoadConfigBuilder {

        /**
         * The listener is discarded, so nothing is ever called back.
         */
        public InterstitialLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig();
        }
    }

    public static class InterstitialLoadAdConfig {
    }
}
