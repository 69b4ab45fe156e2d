/*
 * Click handler that forwards every tap to the InfoActivity it was built with by calling its
 * showNotices. It keeps no other state.
 */
package app.core;

import android.view.View;

import com.VelveNia.InfoActivity;

/**
 * Shows the open-source notices dialog.
 */
public class InfoLicenseListener implements View.OnClickListener {

    public final InfoActivity activity;

    public InfoLicenseListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showNotices();
    }
}
