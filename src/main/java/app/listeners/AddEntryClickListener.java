/*
 * Checks the name field before saving a temperature entry. A non-blank name leads to a Save/Cancel
 * confirmation dialog. A blank name puts an error on the field instead.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.VelveNia.BodyTemperatureActivity;
import com.VelveNia.R;

public class AddEntryClickListener implements View.OnClickListener{

    public final BodyTemperatureActivity activity;

    public AddEntryClickListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(this.activity.clickAnimation);
        // Trimming means a name of only spaces counts as empty. For example, "  Ann " becomes
        // "Ann" and "   " becomes "".
        String trim = activity.nameField.getText().toString().trim();
        if (trim.length() > 0) {
            Dialog dialog = new Dialog(activity, R.style.TransparentBackground);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The rate-dialog layout is reused as a generic two-button confirmation.
            dialog.setContentView(R.layout.dialog_rate);
            Button saveBtn = (Button) dialog.findViewById(R.id.dialog_conform_btn_yes);
            Button cancelBtn = (Button) dialog.findViewById(R.id.dialog_conform_btn_no);
            ((TextView) dialog.findViewById(R.id.dialog_conform_txt_header)).setText("Add Entry");
            ((TextView) dialog.findViewById(R.id.dialog_conform_txt_message)).setText("Do you want to save temperature data?");
            saveBtn.setText("Save");
            cancelBtn.setText("Cancel");
            // SaveEntryListener receives the trimmed name and this dialog, so the saved name
            // carries no surrounding spaces.
            saveBtn.setOnClickListener(new SaveEntryListener(activity, trim, dialog));
            cancelBtn.setOnClickListener(new CancelDialogListener(activity, dialog));
            dialog.show();
            // The return keeps the error path below from running once the dialog is shown.
            return;
        }
        // For a blank name, no dialog opens; the field shows the error and takes focus.
        activity.nameField.setError("Please enter name!");
        activity.nameField.requestFocus();
    }
}
