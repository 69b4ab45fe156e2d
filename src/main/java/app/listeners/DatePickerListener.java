/*
 * Stores today's calendar fields on the activity, presets a date picker from them and writes only
 * the pick to the captured view.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.VelveNia.BodyTemperatureActivity;
import com.VelveNia.R;

import java.util.Calendar;

/**
 * Opens a date picker preset to today and writes the pick to the given view as day/month/year.
 */
public class DatePickerListener implements View.OnClickListener {

    public final BodyTemperatureActivity activity;
    public final TextView dateView;

    public DatePickerListener(BodyTemperatureActivity activity, TextView dateView) {
        this.activity = activity;
        this.dateView = dateView;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        activity.selectedYear = calendar.get(Calendar.YEAR);
        activity.selectedMonth = calendar.get(Calendar.MONTH);
        activity.selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Picker months are zero-based, hence the + 1. There is no zero padding, so day 5 in month
        // index 2 is written as 5/3/ followed by the year. The pick is not copied back to the
        // activity's selected fields.
        new DatePickerDialog(activity, R.style.DialogTheme,
                (view, year, month, day) -> dateView.setText(day + "/" + (month + 1) + "/" + year),
                activity.selectedYear, activity.selectedMonth, activity.selectedDay).show();
    }
}
