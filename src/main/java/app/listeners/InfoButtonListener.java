package app.listeners;

import android.content.Intent;
import android.view.View;

import com.VelveNia.InfoActivity;
import com.VelveNia.StartActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Click handler for the info button. It opens InfoActivity, or runs the interstitial flow once the
 * shared click count passes adThreshold.
 */
public class InfoButtonListener implements View.OnClickListener {

    public final StartActivity activity;
    public final int adThreshold;

    public InfoButtonListener(StartActivity activity, int adThreshold) {
        this.activity = activity;
        this.adThreshold = adThreshold;
    }

    @Override
    public void onClick(View view) {
        // The counter is static on StartActivity, so clicks from every instance of this listener
        // add up until an interstitial is dismissed.
        StartActivity.adClickCounter++;
        // Past the threshold an interstitial is loaded (and shown) instead of opening the info screen
        if (StartActivity.adClickCounter > adThreshold) {
            // When the current ad reports loaded, a new ad is created and loaded with a listener
            // that shows it, and InfoActivity is not opened on this click.
            if (StartActivity.interstitialAd.isAdLoaded()) {
                StartActivity startActivity = activity;
                String str = AppConfig.adPlacementId;
                StartActivity.interstitialAd = new InterstitialAd(startActivity, "YOUR_PLACEMENT_ID_1");
                InterstitialAdListener adListener = new InterstitialAdListener() {

                    @Override
                    public void onAdClicked(Ad arg0) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        StartActivity.interstitialAd.show();
                    }

                    @Override
                    public void onError(Ad arg0, AdError arg1) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad arg0) {
                        // Dismissing the ad resets the count, so the threshold must be passed
                        // again before the next ad.
                        StartActivity.adClickCounter = 0;
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad arg0) {
                    }

                    @Override
                    public void onLoggingImpression(Ad arg0) {
                    }
                };
                // Loading is asynchronous, and show() only runs from onAdLoaded.
                StartActivity.interstitialAd.loadAd(StartActivity.interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
                return;
            }
            // When no ad is loaded yet, a plain load starts and the info screen opens at once.
            StartActivity.interstitialAd.loadAd();
            StartActivity startActivity2 = activity;
            startActivity2.startActivity(new Intent(startActivity2, InfoActivity.class));
            return;
        }
        // Under the threshold nothing ad-related happens.
        StartActivity startActivity3 = activity;
        startActivity3.startActivity(new Intent(startActivity3, InfoActivity.class));
    }
}
