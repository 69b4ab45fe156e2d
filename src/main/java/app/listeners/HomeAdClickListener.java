/*
 * Goes through the shared tile click counting. When the screen opens, it calls resetDefaults on
 * the HomeActivity the constructor requires, so the cast holds.
 */
package app.listeners;

import com.VelveNia.HomeActivity;

/**
 * Add Temperature tile: opens the screen through HomeActivity.resetDefaults.
 */
public class HomeAdClickListener extends TileClickListener {

    public HomeAdClickListener(HomeActivity activity, int adThreshold) {
        super(activity, adThreshold);
    }

    @Override
    public void openScreen() {
        ((HomeActivity) activity).resetDefaults();
    }
}
