/*
 * Opens the Add Calendar Entry dialog over the body temperature screen and wires its controls. The
 * date and time buttons fill this dialog's own date and time texts. Insert passes those same two
 * texts to BodySaveListener, and Cancel goes to BodyDismissListener. The repeat-daily choice is
 * not read from the dialog at save time: it is written to activity.recurrenceRule as the checkbox
 * changes.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.VelveNia.BodyTemperatureActivity;
import com.VelveNia.R;
import com.VelveNia.utils.SmoothCheckBox;

public class AddCalendarEntryListener implements View.OnClickListener{

    public final BodyTemperatureActivity activity;

    public AddCalendarEntryListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(this.activity.clickAnimation);
        // The dialog is kept on the activity rather than in a local variable, and each click
        // replaces the previous reference with a fresh dialog.
        activity.calendarEntryDialog = new Dialog(activity, R.style.TransparentBackground);
        activity.calendarEntryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.calendarEntryDialog.setContentView(R.layout.dialog_calender_entry);
        Button button = (Button) activity.calendarEntryDialog.findViewById(R.id.dialog_cal_entry_btn_insert);
        Button button2 = (Button) activity.calendarEntryDialog.findViewById(R.id.dialog_cal_entry_btn_cancel);
        TextView textView = (TextView) activity.calendarEntryDialog.findViewById(R.id.dialog_cal_entry_txt_header);
        TextView textView2 = (TextView) activity.calendarEntryDialog.findViewById(R.id.dialog_cal_entry_txt_date);
        TextView textView3 = (TextView) activity.calendarEntryDialog.findViewById(R.id.dialog_cal_entry_txt_time);
        EditText editText = (EditText) activity.calendarEntryDialog.findViewById(R.id.dialog_cal_entry_et_info);
        Button button3 = (Button) activity.calendarEntryDialog.findViewById(R.id.dialog_cal_entry_btn_date);
        Button button4 = (Button) activity.calendarEntryDialog.findViewById(R.id.dialog_cal_entry_btn_time);
        SmoothCheckBox smoothCheckBox = (SmoothCheckBox) activity.calendarEntryDialog.findViewById(R.id.dialog_cal_entry_chk_every_day);
        // Each dialog starts from its own checkbox, and the rule follows it until Insert reads it.
        activity.recurrenceRule = "";
        // This covers a checkbox that is already checked when the layout is inflated, since the
        // listener below only fires on later changes.
        if (smoothCheckBox.isChecked()) {
            activity.recurrenceRule = "FREQ=DAILY";
        }
        // Ticking the box sets the rule to FREQ=DAILY, and unticking it clears the rule back to an
        // empty string.
        smoothCheckBox.setOnCheckedChangeListener((box, checked) -> activity.recurrenceRule = checked ? "FREQ=DAILY" : "");
        textView.setText("Add Calender Entry");
        // The description is prefilled from a string resource, and the next line moves the cursor
        // to its end so typing appends to it.
        editText.setText(activity.getResources().getString(R.string.cal_entry_desc));
        editText.setSelection(editText.getText().length());
        button.setText("Insert");
        button2.setText("Cancel");
        // The date and time pickers get this dialog's text views, so the picks show inside the
        // dialog.
        button3.setOnClickListener(new DatePickerListener(activity, textView2));
        button4.setOnClickListener(new TimePickerListener(activity, textView3));
        // Insert gets the same date and time text views the pickers write to.
        button.setOnClickListener(new BodySaveListener(activity, textView2, textView3));
        button2.setOnClickListener(new BodyDismissListener(activity));
        activity.calendarEntryDialog.show();
    }
}
