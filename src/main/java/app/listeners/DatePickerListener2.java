package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.VelveNia.BodyTemperatureActivity;
import com.VelveNia.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Opens a date picker preset to today and writes the pick to dateTextView as d/M/yyyy, without
 * zero padding.
 */
public class DatePickerListener2 implements View.OnClickListener {

    public final BodyTemperatureActivity activity;

    public DatePickerListener2(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        activity.selectedYear = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, which is what DatePickerDialog expects.
        activity.selectedMonth = calendar.get(Calendar.MONTH);
        activity.selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(activity, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                new SimpleDateFormat("dd/MM/yyyy");
                // The month is zero-based, hence +1. For example, day 5 with month 2 yields "5/3/"
                // followed by the year.
                activity.dateText.setText(day + "/" + (month + 1) + "/" + year);

            }
        }, this.activity.selectedYear, this.activity.selectedMonth, this.activity.selectedDay).show();
    }
}
