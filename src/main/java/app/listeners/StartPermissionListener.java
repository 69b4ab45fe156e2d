/*
 * Adds a permission request in front of the inherited tile click. The request is asynchronous, so
 * the ad counting and the opening of HomeActivity go ahead whatever the user answers.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.VelveNia.HomeActivity;
import com.VelveNia.StartActivity;

/**
 * Measure tile: asks for the missing runtime permissions, then opens HomeActivity.
 */
public class StartPermissionListener extends TileClickListener {

    public StartPermissionListener(StartActivity activity, int adThreshold) {
        super(activity, adThreshold);
    }

    @Override
    public void onClick(View view) {
        requestMissingPermissions();
        super.onClick(view);
    }

    @Override
    public void openScreen() {
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }
}
