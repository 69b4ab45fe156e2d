package app.listeners;

import android.content.Intent;

import com.VelveNia.InfoActivity;
import com.VelveNia.StartActivity;

/**
 * Click handler for the info button. It opens InfoActivity, or runs the interstitial flow once the
 * shared click count passes adThreshold (see TileClickListener).
 */
public class InfoButtonListener extends TileClickListener {

    public InfoButtonListener(StartActivity activity, int adThreshold) {
        super(activity, adThreshold);
    }

    @Override
    public void openScreen() {
        activity.startActivity(new Intent(activity, InfoActivity.class));
    }
}
