package app.listeners;

import com.VelveNia.BodyTemperatureActivity;

/**
 * Opens a date picker preset to today and writes the pick to the screen's date text as d/M/yyyy,
 * without zero padding.
 */
public class DatePickerListener2 extends DatePickerListener {

    public DatePickerListener2(BodyTemperatureActivity activity) {
        super(activity, activity.dateText);
    }
}
