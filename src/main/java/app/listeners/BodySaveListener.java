/*
 * Passes the texts of the captured date and time views, the dialog's description field and the
 * activity's recurrenceRule to scheduleCalendarEntry, then dismisses the dialog.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.VelveNia.BodyTemperatureActivity;
import com.VelveNia.R;

/**
 * Insert in the calendar-entry dialog: schedules the entry from the picked date and time and the
 * description, then closes the dialog.
 */
public class BodySaveListener implements View.OnClickListener {

    public final BodyTemperatureActivity activity;
    public final TextView dateView, timeView;

    public BodySaveListener(BodyTemperatureActivity activity, TextView dateView, TextView timeView) {
        this.activity = activity;
        this.dateView = dateView;
        this.timeView = timeView;
    }

    @Override
    public void onClick(View view) {
        // The description field is looked up in the activity's current dialog at tap time, while
        // the date and time views were fixed at construction.
        EditText info = activity.calendarEntryDialog.findViewById(R.id.dialog_cal_entry_et_info);
        activity.scheduleCalendarEntry(dateView.getText().toString(), timeView.getText().toString(),
                info.getText().toString(), activity.recurrenceRule);
        activity.calendarEntryDialog.dismiss();
    }
}
