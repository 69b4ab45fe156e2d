/*
 * Reads calendarEntryDialog from the activity at tap time and only dismisses it, so nothing typed
 * in the dialog is scheduled.
 */
package app.listeners;

import android.view.View;

import com.VelveNia.BodyTemperatureActivity;

/**
 * Cancel in the calendar-entry dialog.
 */
public class BodyDismissListener implements View.OnClickListener {

    public final BodyTemperatureActivity activity;

    public BodyDismissListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.calendarEntryDialog.dismiss();
    }
}
