/*
 * Shows a confirmation dialog before opening the device calendar. Open is handed to
 * CalendarOpenListener, which launches the calendar and closes this dialog. Cancel is handed to
 * CancelDialogListener, which only closes it.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.VelveNia.BodyTemperatureActivity;
import com.VelveNia.R;

public class CalendarPromptListener implements View.OnClickListener {

    public final BodyTemperatureActivity activity;

    public CalendarPromptListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity's shared click animation plays on the tapped view before the dialog opens.
        v.startAnimation(activity.clickAnimation);
        // The dialog is built on activity.context rather than on the activity object itself.
        Dialog dialog = new Dialog(activity.context, R.style.TransparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The rate-dialog layout is reused here, so only its texts and listeners make it a
        // calendar prompt.
        dialog.setContentView(R.layout.dialog_rate);
        // The yes button becomes Open and launches the calendar, while the no button becomes
        // Cancel.
        Button openBtn = dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button cancelBtn = dialog.findViewById(R.id.dialog_conform_btn_no);
        ((TextView) dialog.findViewById(R.id.dialog_conform_txt_header)).setText("Calendar");
        ((TextView) dialog.findViewById(R.id.dialog_conform_txt_message)).setText("This will open you device default calendar.\nDo you want to open device calendar?");
        openBtn.setText("Open");
        cancelBtn.setText("Cancel");
        // The dialog is passed in so the open handler can dismiss it after the launch attempt.
        openBtn.setOnClickListener(new CalendarOpenListener(activity, dialog));
        cancelBtn.setOnClickListener(new CancelDialogListener(activity, dialog));
        dialog.show();
    }
}
