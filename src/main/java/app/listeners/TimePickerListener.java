/*
 * Stores the current hour and minute on the activity, presets a 12-hour time picker from them and
 * writes only the pick to the captured view.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.VelveNia.BodyTemperatureActivity;
import com.VelveNia.R;

import java.util.Calendar;

/**
 * Opens a time picker preset to now and writes the pick to the given view as hour:minute on the
 * 24-hour clock.
 */
public class TimePickerListener implements View.OnClickListener {

    public final BodyTemperatureActivity activity;
    public final TextView timeView;

    public TimePickerListener(BodyTemperatureActivity activity, TextView timeView) {
        this.activity = activity;
        this.timeView = timeView;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        activity.selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
        activity.selectedMinute = calendar.get(Calendar.MINUTE);
        // The listener gets hours 0 to 23 whatever the picker mode, and minutes are not padded, so
        // 9:05 PM is written 21:5.
        new TimePickerDialog(activity, R.style.DialogTheme,
                (view, hour, minute) -> timeView.setText(hour + ":" + minute),
                activity.selectedHour, activity.selectedMinute, false).show();
    }
}
