/*
 * Handles interstitial ad events. When loading finishes, it shows StartActivity's static
 * interstitial. When that interstitial is closed, it zeroes StartActivity's static click counter.
 * The other callbacks do nothing.
 */
package app.listeners;

import com.VelveNia.StartActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class AdListener implements InterstitialAdListener {

    public final StartActivity activity;

    public AdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad arg0) {
    }

    @Override
    public void onAdLoaded(Ad mInterstitialAd) {
        // It shows the static StartActivity.interstitialAd, not the Ad passed in, so that field
        // must already hold the ad being loaded.
        StartActivity.interstitialAd.show();
    }

    @Override
    public void onError(Ad arg0, AdError arg1) {
    }

    @Override
    public void onInterstitialDismissed(Ad arg0) {
        // The count starts again from zero after each dismissed interstitial.
        StartActivity.adClickCounter = 0;
    }

    @Override
    public void onInterstitialDisplayed(Ad arg0) {
    }

    @Override
    public void onLoggingImpression(Ad arg0) {
    }

}
