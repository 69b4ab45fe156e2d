/*
 * Opens a time picker preset to the current time and writes the chosen time into the activity's
 * time text in 12-hour form. The start hour and minute are stored on the activity before the
 * dialog opens, and the picker itself runs in 12-hour mode.
 */
package app.listeners;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import com.VelveNia.BodyTemperatureActivity;
import com.VelveNia.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimePickerListener2 implements View.OnClickListener{

    public final BodyTemperatureActivity activity;

    public TimePickerListener2(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Calendar calendar = Calendar.getInstance();
        // The picker's start values live on the activity, so later code can read them; each click
        // resets them to now.
        activity.selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
        activity.selectedMinute = calendar.get(Calendar.MINUTE);
        // The final false argument is is24HourView, so the wheel shows AM/PM while still reporting
        // a 0 to 23 hour.
        new TimePickerDialog(activity, R.style.DialogTheme, new TimePickerDialog.OnTimeSetListener(){

            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                try {
                    // The picker reports 24-hour values; shown in 12-hour form
                    activity.timeText.setText(new SimpleDateFormat("hh:mm aa").format(new SimpleDateFormat("HH:mm").parse(hour + ":" + minute)));
                } catch (Exception e) {
                    // On a parse failure the stack trace is printed and timeText keeps its
                    // previous value.
                    e.printStackTrace();
                    return;
                }
            }
        }, this.activity.selectedHour, this.activity.selectedMinute, false).show();
    }
}
