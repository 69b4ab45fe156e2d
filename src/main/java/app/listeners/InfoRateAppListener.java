/*
 * Builds the store link by appending the running package name to AppConfig.playStoreUrlPrefix. It
 * hands that link, with a fixed title and message, to AppDialogUtils.showRateDialog.
 */
package app.listeners;

import android.view.View;

import com.VelveNia.InfoActivity;

/**
 * Shows the rate dialog, whose Rate now opens the app's store link.
 */
public class InfoRateAppListener implements View.OnClickListener {

    public final InfoActivity activity;

    public InfoRateAppListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppDialogUtils.showRateDialog(activity, AppConfig.playStoreUrlPrefix + activity.getPackageName(),
                "Rate Us", "If you like this app, please take a moment to rate it.");
    }
}
