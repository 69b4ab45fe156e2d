/*
 * Subclasses supply openScreen. onClick counts the tap in StartActivity's static counter, then
 * either swaps in a new interstitial and stops, or starts a plain load and opens the screen. The
 * static interstitial and counter are shared with StartActivity and every tile.
 * requestMissingPermissions is a separate helper that subclasses call.
 */
package app.listeners;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.VelveNia.StartActivity;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Click handler shared by the Start and Home tiles. The click count is static on StartActivity,
 * so clicks on every tile add up until an interstitial is dismissed. Past the threshold, a loaded
 * interstitial is replaced by a new one that shows when loaded, and the screen is not opened on
 * that click; otherwise the screen opens.
 */
public abstract class TileClickListener implements View.OnClickListener {

    /** Runtime permissions that the calendar entry and the CSV export need. */
    public static final String[] PERMISSIONS = {Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public final Activity activity;
    /**
     * Compared with the shared counter after it is incremented. With 2, taps one and two always
     * open the screen, and the third is the first past it.
     */
    public final int adThreshold;

    public TileClickListener(Activity activity, int adThreshold) {
        this.activity = activity;
        this.adThreshold = adThreshold;
    }

    /** Opens the tile's screen. */
    public abstract void openScreen();

    /** Asks for the permissions in PERMISSIONS that are not granted yet. */
    public void requestMissingPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // Only permissions not yet granted are requested, under request code 1. When all are
            // granted, no request is made.
            activity.requestPermissions(missing.toArray(new String[0]), 1);
        }
    }

    @Override
    public void onClick(View view) {
        StartActivity.adClickCounter++;
        if (StartActivity.adClickCounter > adThreshold && StartActivity.interstitialAd.isAdLoaded()) {
            StartActivity.interstitialAd = new InterstitialAd(activity, AppConfig.adPlacementId);
            // The same callbacks as the start screen's interstitial: show once loaded, and reset
            // the count on dismissal.
            AdListener adListener = new AdListener((StartActivity) StartActivity.instance);
            StartActivity.interstitialAd.loadAd(StartActivity.interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
            // Returning here skips openScreen, so this tap only triggers the ad.
            return;
        }
        if (StartActivity.adClickCounter > adThreshold) {
            // No ad loaded yet: a plain load starts and the screen opens at once.
            StartActivity.interstitialAd.loadAd();
        }
        // Reached on every tap that was not diverted above.
        openScreen();
    }
}
