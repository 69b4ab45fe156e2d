/*
 * Builds one edit dialog per tap, seeds the adapter's shared edit fields from the tapped entry and
 * wires each control to update those fields. Celsius and Fahrenheit changes both go through
 * setCelsius, which rounds to 0.1, recomputes Fahrenheit and resets both table indexes; pulse
 * updates its own pair. The date and time pickers rewrite only their text views, and Save hands
 * the row id and those views to the adapter. The fields live on the adapter and are shared by
 * every row, so the last dialog opened owns them.
 */
package app.diary.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import app.diary.model.DiaryEntry;
import app.core.util.conversion.ReadingTables;

import com.VelveNia.R;
import com.xw.repo.BubbleConfigBuilder;
import com.xw.repo.BubbleSeekBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Edit on a diary row: a dialog prefilled from that reading. Its bars keep the adapter's edit
 * state in step (the int fields index MyDiaryActivity's tables), its pickers write the date and
 * time forms that saveEntry parses, and Save rewrites the row through adapter.saveEntry.
 */
public class DiaryEditClickListener implements View.OnClickListener {

    public final TemperatureDiaryAdapter adapter;
    public final int position;

    public DiaryEditClickListener(TemperatureDiaryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(adapter.pushAnimation);
        // The entry is read at tap time, so the position must still index the adapter's current
        // list.
        final DiaryEntry entry = adapter.diaryRecords.get(position);
        final Dialog dialog = new Dialog(adapter.context, R.style.TransparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_entry);

        final EditText nameField = dialog.findViewById(R.id.edit_entry_et_name);
        final TextView dateView = dialog.findViewById(R.id.edit_entry_txt_date);
        final TextView timeView = dialog.findViewById(R.id.edit_entry_txt_time);
        final TextView feverText = dialog.findViewById(R.id.edit_entry_txt_fever_status);
        final RelativeLayout feverLayout = dialog.findViewById(R.id.edit_entry_rel_fever_status);
        final BubbleSeekBar celsiusBar = dialog.findViewById(R.id.edit_entry_bubble_seek_cel);
        final BubbleSeekBar fahrenheitBar = dialog.findViewById(R.id.edit_entry_bubble_seek_fah);
        final BubbleSeekBar pulseBar = dialog.findViewById(R.id.edit_entry_bubble_seek_pulse);

        nameField.setText(entry.name);
        // The row stores "dd/MM/yyyy hh:mm:ss aa"; the dialog shows the forms saveEntry parses.
        try {
            Date date = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa").parse(entry.dateTime);
            dateView.setText(new SimpleDateFormat("dd/MM/yyyy").format(date));
            timeView.setText(new SimpleDateFormat("hh:mm aa").format(date));
        } catch (ParseException e) {
            // On a parse failure the trace is printed and both views keep the layout's text.
            e.printStackTrace();
        }

        // The fields are seeded from the entry so the edit state matches the stored row until a
        // bar or picker changes it. Every Edit tap reseeds them.
        adapter.edit_currentCelsiusFloat = entry.celsius;
        adapter.edit_currentFahrenheitFloat = entry.fahrenheit;
        adapter.edit_currentPulseFloat = entry.pulse;
        adapter.edit_currentCelsiusInt = entry.celsiusIndex;
        adapter.edit_currentFahrenheitInt = entry.fahrenheitIndex;
        adapter.edit_currentPulseInt = entry.pulseIndex;
        adapter.applyFeverBackground(entry.celsius, feverText, feverLayout);

        // Bounds as on the Add Temperature screen: pulse 1 to 250, Celsius 33 to 42, Fahrenheit
        // 91 to 108.
        setRange(pulseBar, adapter.edit_currentMinPulseFloat, adapter.edit_currentMaxPulseFloat);
        setRange(celsiusBar, adapter.edit_currentMinCelsiusFloat, adapter.edit_currentMaxCelsiusFloat);
        setRange(fahrenheitBar, adapter.edit_currentMinFahrenheitFloat, adapter.edit_currentMaxFahrenheitFloat);
        // Progress is set after setRange because setRange resets each bar's progress to its
        // minimum. Reversing the order would leave every bar at its lower bound.
        pulseBar.setProgress(entry.pulse);
        celsiusBar.setProgress(entry.celsius);
        fahrenheitBar.setProgress(entry.fahrenheit);

        // Acts only when the finger lifts, since SeekListener ignores drag updates. A release at
        // 37.26 rounds 372.6 to 373, giving 37.3.
        celsiusBar.setOnProgressChangedListener(new SeekListener() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bar, int progress, float value) {
                setCelsius(Math.round(value * 10) / 10f, feverText, feverLayout);
                // The Fahrenheit bar follows the value setCelsius computed, so both bars show the
                // same reading.
                fahrenheitBar.setProgress(adapter.edit_currentFahrenheitFloat);
            }
        });
        fahrenheitBar.setOnProgressChangedListener(new SeekListener() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bar, int progress, float value) {
                // Fahrenheit is converted back to Celsius, rounded to the tables' 0.1 step.
                setCelsius(Math.round((value - 32) / 1.8f * 10) / 10f, feverText, feverLayout);
                // Fahrenheit is recomputed from the rounded Celsius. A release at 98.0 gives 66 /
                // 1.8 = 36.67, which is stored as Celsius 36.7 and Fahrenheit 98.1, and the
                // Celsius bar moves to 36.7.
                celsiusBar.setProgress(adapter.edit_currentCelsiusFloat);
            }
        });
        pulseBar.setOnProgressChangedListener(new SeekListener() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bar, int progress, float value) {
                // Uses the integer progress rather than the float value, so the pulse stays whole;
                // 72 stores 72 and index 71.
                adapter.edit_currentPulseFloat = progress;
                // pulseValues holds "1" to "250", so pulse p sits at index p - 1.
                adapter.edit_currentPulseInt = progress - 1;
            }
        });

        dialog.findViewById(R.id.edit_entry_rel_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today, not on the entry's date, and the adapter's selected
                // fields are reset to today first.
                Calendar calendar = Calendar.getInstance();
                adapter.selectedYear = calendar.get(Calendar.YEAR);
                adapter.selectedMonth = calendar.get(Calendar.MONTH);
                adapter.selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(adapter.context, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        adapter.selectedYear = year;
                        adapter.selectedMonth = month;
                        adapter.selectedDay = day;
                        Calendar picked = Calendar.getInstance();
                        // Calendar and the picker both use zero-based months, so the month passes
                        // through unchanged. Only the date part is formatted.
                        picked.set(year, month, day);
                        // The picked text is kept on the adapter as well as shown in the view.
                        adapter.selectedDates = new SimpleDateFormat("dd/MM/yyyy").format(picked.getTime());
                        dateView.setText(adapter.selectedDates);
                    }
                }, adapter.selectedYear, adapter.selectedMonth, adapter.selectedDay).show();
            }
        });
        dialog.findViewById(R.id.edit_entry_rel_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preset to the current time; the false argument below gives a 12-hour picker.
                Calendar calendar = Calendar.getInstance();
                adapter.selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
                adapter.selectedMinute = calendar.get(Calendar.MINUTE);
                new TimePickerDialog(adapter.context, R.style.DialogTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker picker, int hour, int minute) {
                        adapter.selectedHour = hour;
                        adapter.selectedMinute = minute;
                        // This is today's calendar with hour and minute replaced, and only the
                        // time part is formatted. Hour 19, minute 5 shows 07:05 PM in an English
                        // locale.
                        Calendar picked = Calendar.getInstance();
                        picked.set(Calendar.HOUR_OF_DAY, hour);
                        picked.set(Calendar.MINUTE, minute);
                        timeView.setText(new SimpleDateFormat("hh:mm aa").format(picked.getTime()));
                    }
                }, adapter.selectedHour, adapter.selectedMinute, false).show();
            }
        });

        dialog.findViewById(R.id.edit_entry_btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saveEntry receives the row id and the three views, whose text is the current
                // name, date and time.
                dialog.dismiss();
                adapter.saveEntry(entry.rowId, nameField, dateView, timeView);
            }
        });
        dialog.findViewById(R.id.edit_entry_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel writes nothing to the database. The adapter's edit fields keep any bar
                // changes until the next Edit tap reseeds them.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sets the Celsius value, its Fahrenheit value and the badge. Both share one index into
     * MyDiaryActivity's tables: 33.0 is 0, 42.0 is 90.
     */
    void setCelsius(float celsius, TextView feverText, RelativeLayout feverLayout) {
        adapter.edit_currentCelsiusFloat = celsius;
        // Fahrenheit is always derived from the rounded Celsius, never taken from the Fahrenheit
        // bar.
        adapter.edit_currentFahrenheitFloat = ReadingTables.INSTANCE.toFahrenheit(celsius);
        adapter.applyFeverBackground(celsius, feverText, feverLayout);
        // The index is clamped to the tables' range: 37.0 gives 40, 32.5 gives -5 and becomes 0,
        // and 42.5 gives 95 and becomes 90.
        int index = Math.max(0, Math.min(90, Math.round(celsius * 10) - 330));
        adapter.edit_currentCelsiusInt = index;
        adapter.edit_currentFahrenheitInt = index;
    }

    /**
     * Sets min and max on the bar's config and resets progress to min; build applies the config.
     * Callers therefore set progress afterwards.
     */
    static void setRange(BubbleSeekBar bar, float min, float max) {
        BubbleConfigBuilder builder = bar.getConfigBuilder();
        builder.progress = builder.min = min;
        builder.max = max;
        builder.build();
    }

    /**
     * Gives empty bodies to the two unused callbacks, so each anonymous listener implements only
     * getProgressOnActionUp.
     */
    abstract static class SeekListener implements BubbleSeekBar.OnProgressChangedListener {
        @Override
        public void onProgressChanged(BubbleSeekBar bar, int progress, float value, boolean fromUser) {
        }

        @Override
        public void getProgressOnFinally(BubbleSeekBar bar, int progress, float value, boolean fromUser) {
        }
    }
}
