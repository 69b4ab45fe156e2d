/*
 * Binds DiaryEntry rows to a RecyclerView list and saves edited readings back to the database.
 * Each row shows name, readings, day, month name, year and time, plus a fever label and background
 * chosen by the same Celsius ranges as TemperatureDatabase.getFeverStatus. The row's edit and
 * delete buttons get listeners built with this adapter and the bound position. saveEntry builds a
 * DiaryEntry from the adapter's edit_current fields and the form's date and time text, writes it
 * with updateEntry, then restarts MyDiaryActivity.
 */
package app.diary.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActivityTransitions;
import app.listeners.AppDialogUtils;
import app.diary.db.TemperatureDatabase;
import app.diary.model.DiaryEntry;

import com.VelveNia.MyDiaryActivity;
import com.VelveNia.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TemperatureDiaryAdapter extends RecyclerView.Adapter<TemperatureDiaryAdapter.DiaryRowHolder> {

    /**
     * Looks up each row view once, when the holder is created, so binding only sets text and
     * backgrounds.
     */
    public static class DiaryRowHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView celsiusText;
        public TextView fahrenheitText;
        public TextView pulseText;
        public TextView dayText;
        public TextView monthText;
        public TextView yearText;
        public TextView timeText;
        public RelativeLayout editButton;
        public RelativeLayout deleteButton;
        public RelativeLayout feverStatusLayout;
        public TextView feverStatusText;

        public DiaryRowHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.diary_row_txt_name);
            celsiusText = (TextView) itemView.findViewById(R.id.diary_row_txt_celsius);
            fahrenheitText = (TextView) itemView.findViewById(R.id.diary_row_txt_fahrenheit);
            pulseText = (TextView) itemView.findViewById(R.id.diary_row_txt_pulse);
            dayText = (TextView) itemView.findViewById(R.id.diary_row_txt_day);
            monthText = (TextView) itemView.findViewById(R.id.diary_row_txt_month);
            yearText = (TextView) itemView.findViewById(R.id.diary_row_txt_year);
            timeText = (TextView) itemView.findViewById(R.id.diary_row_txt_time);
            editButton = (RelativeLayout) itemView.findViewById(R.id.diary_row_rel_edit);
            deleteButton = (RelativeLayout) itemView.findViewById(R.id.diary_row_rel_delete);
            feverStatusLayout = (RelativeLayout) itemView.findViewById(R.id.diary_row_rel_fever_status);
            feverStatusText = (TextView) itemView.findViewById(R.id.diary_row_txt_fever_status);
        }
    }

    public Context context;
    public List<DiaryEntry> diaryRecords;
    public Animation pushAnimation;

    /**
     * Opened in the constructor; the helper is static, so this open() closes and replaces the one
     * every other TemperatureDatabase was using.
     */
    public TemperatureDatabase diaryDatabase;
    /**
     * Edit state read by saveEntry. The Int fields index MyDiaryActivity's celsius, fahrenheit and
     * pulse arrays, and those texts only decide the fever status. The Float fields are what gets
     * stored. The two are set independently, and with the defaults index 0 is paired with 37
     * degrees.
     */
    public float edit_currentCelsiusFloat = 37f;
    public float edit_currentFahrenheitFloat = 0f;
    public int edit_currentCelsiusInt = 0;
    public int edit_currentFahrenheitInt = 0;
    public int edit_currentPulseInt = 0;

    public float edit_currentPulseFloat = 72f;
    public float edit_currentMinFahrenheitFloat = 91f;
    public float edit_currentMaxPulseFloat = 250f;
    public float edit_currentMaxFahrenheitFloat = 108f;
    public float edit_currentMinCelsiusFloat = 33f;
    public float edit_currentMaxCelsiusFloat = 42f;
    public float edit_currentMinPulseFloat = 1f;

    public int selectedMonth;
    public int selectedDay;
    public int selectedYear;
    public int selectedHour;
    public int selectedMinute;
    public String selectedDates = "";

    /**
     * The list is kept by reference, so getItemCount and onBindViewHolder read whatever the
     * caller's list holds.
     */
    public TemperatureDiaryAdapter(final List<DiaryEntry> diaryRecords, final Context context) {
        this.diaryRecords = diaryRecords;
        this.context = context;

        pushAnimation = AnimationUtils.loadAnimation(context, R.anim.view_push);

        // Open the database.
        this.diaryDatabase = new TemperatureDatabase(this.context);
        this.diaryDatabase.open();
    }

    @Override
    public DiaryRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null parent, the layout_ attributes on the row layout's root are not applied.
        View diaryView = LayoutInflater.from(this.context).inflate(R.layout.row_temp_diary, null);
        return new DiaryRowHolder(diaryView);
    }

    @Override
    public void onBindViewHolder(final DiaryRowHolder viewHolder, final int i) {
        DiaryEntry diaryRecord = diaryRecords.get(i);

        String rowName = diaryRecord.name.trim();
        String rowCelsiusString = diaryRecord.celsiusText.trim();
        float rowCelsius = Float.parseFloat(rowCelsiusString);
        String rowFahrenheit = diaryRecord.fahrenheitText.trim();
        String rowPulse = diaryRecord.pulseText.trim();
        String rowDate = diaryRecord.dateText.trim();
        String rowDay = String.valueOf(diaryRecord.day).trim();
        String rowMonth = String.valueOf(diaryRecord.month).trim();
        String rowYear = String.valueOf(diaryRecord.year).trim();
        String rowMonthName = diaryRecord.monthName.trim();
        String rowTime = diaryRecord.timeText.trim();

        viewHolder.nameText.setText(rowName);
        viewHolder.celsiusText.setText(rowCelsiusString + context.getResources().getString(R.string.lbl_deg_celsius));
        viewHolder.fahrenheitText.setText(rowFahrenheit + context.getResources().getString(R.string.lbl_deg_fahrenheit));
        viewHolder.pulseText.setText(rowPulse);
        viewHolder.dayText.setText(rowDay);
        // Shows the month by name with a trailing comma.
        viewHolder.monthText.setText(rowMonthName + ",");
        viewHolder.yearText.setText(rowYear);
        viewHolder.timeText.setText(rowTime);

        // For example, 36.8 shows normal with list_normal_bg, 38.0 shows fever, 39.0 shows high
        // fever and 34.5 shows hypothermia.
        if (rowCelsius >= 36.5f && rowCelsius <= 37.5) {
            viewHolder.feverStatusText.setText(ActivityTransitions.normalLabel);
            viewHolder.feverStatusLayout.setBackgroundResource(R.drawable.list_normal_bg);
        } else {
            if (rowCelsius > 37.5f && rowCelsius <= 38.3) {
                viewHolder.feverStatusText.setText(ActivityTransitions.feverLabel);
                viewHolder.feverStatusLayout.setBackgroundResource(R.drawable.list_fever_bg);
            } else if (rowCelsius > 38.3f) {
                viewHolder.feverStatusText.setText(ActivityTransitions.highFeverLabel);
                viewHolder.feverStatusLayout.setBackgroundResource(R.drawable.list_high_fever_bg);
            } else if (rowCelsius < 35.0f) {
                viewHolder.feverStatusText.setText(ActivityTransitions.hypothermiaLabel);
                viewHolder.feverStatusLayout.setBackgroundResource(R.drawable.list_hypothermia_bg);

            } else {
                // 35.0 up to 36.5 has no status, as in getFeverStatus: a recycled row drops the
                // badge of the record it showed before.
                viewHolder.feverStatusText.setText("");
                viewHolder.feverStatusLayout.setBackgroundResource(0);
            }
        }

        // The listeners capture the position from this bind, and every rebind replaces them, so a
        // recycled holder never keeps a listener for its earlier row.
        viewHolder.editButton.setOnClickListener(new DiaryEditClickListener(this, i));

        viewHolder.deleteButton.setOnClickListener(new DiaryDeleteClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return diaryRecords.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One layout serves every row.
        return 0;
    }

    /**
     * Finishes the MyDiaryActivity held in its static instance field, if there is one, then starts
     * a new one with no transition animation. context must be an Activity, or the cast throws
     * ClassCastException after the new activity has already been started.
     */
    public void restartActivity() {
        Activity activity = MyDiaryActivity.instance;

        if (activity != null) {
            activity.finish();
        }

        context.startActivity(new Intent(context, MyDiaryActivity.class));
        ((Activity) context).overridePendingTransition(0, 0);
    }

    /**
     * Uses the same ranges as the row badge, but with the rel_ drawables and on a view and layout
     * the caller passes in; from 35.0 up to 36.5 both are cleared.
     */
    public void applyFeverBackground(float currentCelsius, TextView feverView, RelativeLayout feverBackground) {
        if (currentCelsius >= 36.5f && currentCelsius <= 37.5) {
            feverView.setText(ActivityTransitions.normalLabel);
            feverBackground.setBackgroundResource(R.drawable.rel_normal_bg);
        } else {
            if (currentCelsius > 37.5f && currentCelsius <= 38.3) {
                feverView.setText(ActivityTransitions.feverLabel);
                feverBackground.setBackgroundResource(R.drawable.rel_fever_bg);
            } else if (currentCelsius > 38.3f) {
                feverView.setText(ActivityTransitions.highFeverLabel);
                feverBackground.setBackgroundResource(R.drawable.rel_high_fever_bg);
            } else if (currentCelsius < 35.0f) {
                feverView.setText(ActivityTransitions.hypothermiaLabel);
                feverBackground.setBackgroundResource(R.drawable.rel_hypothermia_bg);
            } else {
                feverView.setText("");
                feverBackground.setBackgroundResource(0);
            }
        }
    }

    /**
     * Rewrites row rowId from the edit state and the form fields, clears the name, shows a toast
     * and restarts the diary screen. Any exception, such as an unparsable date or a non-numeric
     * rowId, is printed and reported in a toast; nothing is then written.
     */
    public void saveEntry(final String rowId, final EditText diaryNameEdit, final TextView dateText,
                          final TextView checkup_txt_temp_time) {

        try {
            final String nameText = diaryNameEdit.getText().toString().trim();

            final Calendar calenderFull = Calendar.getInstance();
            final Date currentTime = new Date();
            calenderFull.setTime(currentTime);

            // A null array, or an index past its end, throws here, and the outer catch reports it
            // as a failed update.
            final String celsiusText = String.valueOf(MyDiaryActivity.celsiusValues[edit_currentCelsiusInt]);
            final String fahrenheitText = String.valueOf(MyDiaryActivity.fahrenheitValues[edit_currentFahrenheitInt]);
            final String pulseText = String.valueOf(MyDiaryActivity.pulseValues[edit_currentPulseInt]);

            // Date field text, a space, then time field text. The parse below needs two-digit day
            // and month, the year, then 12-hour hours and minutes with an AM/PM marker and no
            // seconds.
            final String combinedDateTime = dateText.getText().toString().trim()
                    + " " + checkup_txt_temp_time.getText().toString().trim();

            final SimpleDateFormat s = new SimpleDateFormat("dd/MM/yyyy");
            final SimpleDateFormat ms = new SimpleDateFormat("dd");
            final SimpleDateFormat bs = new SimpleDateFormat("MM");
            final SimpleDateFormat mes = new SimpleDateFormat("yyyy");
            final SimpleDateFormat timeSSS = new SimpleDateFormat("hh:mm:ss aa");
            final SimpleDateFormat hour = new SimpleDateFormat("HH");

            final SimpleDateFormat dmyHMsa = new SimpleDateFormat("dd/MM/yyy hh:mm aa");
            final Date timeNDate = dmyHMsa.parse(combinedDateTime);
            // updateEntry writes this to the date column in the dd/MM/yyyy hh:mm:ss pattern with a
            // marker, which loadEntries parses back. Seconds come out as 00, since the parsed text
            // has none.
            final String dStr = s.format(timeNDate) + " " + timeSSS.format(timeNDate);
            // The two-digit day text is parsed to an int, so "05" becomes 5; month and year work
            // the same way.
            final int selectDate = Integer.parseInt(ms.format(timeNDate).trim());
            final int selectMonth = Integer.parseInt(bs.format(timeNDate).trim());
            final int selectYear = Integer.parseInt(mes.format(timeNDate).trim());
            // "HH" is the 24-hour clock, so 13:00 gives 13 and midnight gives 0.
            final int selectHour = Integer.parseInt(hour.format(timeNDate).trim());

            DiaryEntry diaryRecord = new DiaryEntry();
            diaryRecord.rowId = rowId;
            Log.e("Row ID:", rowId.trim());
            diaryRecord.name = nameText.trim();
            // tags gets the name text as well, so both columns hold the same value.
            diaryRecord.tags = nameText.trim();
            diaryRecord.dateText = dStr.trim();
            diaryRecord.celsiusText = celsiusText;
            diaryRecord.fahrenheitText = fahrenheitText;
            diaryRecord.pulseText = pulseText;

            // These floats, not the texts above, are what updateEntry stores.
            diaryRecord.celsius = edit_currentCelsiusFloat;
            diaryRecord.fahrenheit = edit_currentFahrenheitFloat;
            diaryRecord.pulse = edit_currentPulseFloat;
            diaryRecord.day = selectDate;
            diaryRecord.month = selectMonth;
            diaryRecord.year = selectYear;
            diaryRecord.hour = selectHour;

            final float currentCelsius = Float.parseFloat(celsiusText);

            // The status is worked out here but not stored with the record.
            String feverStatus = "";
            if (currentCelsius >= 36.5f && currentCelsius <= 37.5) {
                feverStatus = ActivityTransitions.normalLabel;
            } else {
                if (currentCelsius > 37.5f && currentCelsius <= 38.3) {
                    feverStatus = ActivityTransitions.feverLabel;
                } else if (currentCelsius > 38.3f) {
                    feverStatus = ActivityTransitions.highFeverLabel;
                } else if (currentCelsius < 35.0f) {
                    feverStatus = ActivityTransitions.hypothermiaLabel;
                }
            }

            // If this parse fails, dateText keeps dStr and timeText stays empty.
            try {
                DateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
                final Date date = format.parse(combinedDateTime);
                DateFormat formatDateOnly = new SimpleDateFormat("dd/MM/yyyy");
                DateFormat formatTimeOnly = new SimpleDateFormat("hh:mm:ss a");

                diaryRecord.dateText = formatDateOnly.format(date).trim();
                diaryRecord.timeText = formatTimeOnly.format(date).trim();

            } catch (ParseException parse) {
                parse.printStackTrace();
            }

            // parseInt throws NumberFormatException on a non-numeric rowId before anything is
            // written, and the outer catch reports it.
            diaryDatabase.updateEntry(Integer.parseInt(rowId), diaryRecord);
            diaryNameEdit.setText("");

            AppDialogUtils.showShortToast(context, "Data updated successfully!");

            // Reached only after updateEntry returned without throwing; it finishes the current
            // diary screen.
            restartActivity();

        } catch (Exception e) {
            e.printStackTrace();
            AppDialogUtils.showShortToast(context, "Data update failed!");
        }
    }
}
