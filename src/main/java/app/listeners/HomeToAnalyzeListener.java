/*
 * A plain Intent for AnalyzeDataActivity, started from openScreen only when the shared counting in
 * TileClickListener lets the click through.
 */
package app.listeners;

import android.content.Intent;

import com.VelveNia.AnalyzeDataActivity;
import com.VelveNia.HomeActivity;

/**
 * Analyzer tile: opens AnalyzeDataActivity.
 */
public class HomeToAnalyzeListener extends TileClickListener {

    public HomeToAnalyzeListener(HomeActivity activity, int adThreshold) {
        super(activity, adThreshold);
    }

    @Override
    public void openScreen() {
        activity.startActivity(new Intent(activity, AnalyzeDataActivity.class));
    }
}
