/*
 * Inherits the tile click counting, so a click past the threshold while an interstitial is loaded
 * does not start StatisticsActivity.
 */
package app.listeners;

import android.content.Intent;

import com.VelveNia.HomeActivity;
import com.VelveNia.StatisticsActivity;

/**
 * Statistics tile: opens StatisticsActivity.
 */
public class HomeStatisticsListener extends TileClickListener {

    public HomeStatisticsListener(HomeActivity activity, int adThreshold) {
        super(activity, adThreshold);
    }

    @Override
    public void openScreen() {
        activity.startActivity(new Intent(activity, StatisticsActivity.class));
    }
}
