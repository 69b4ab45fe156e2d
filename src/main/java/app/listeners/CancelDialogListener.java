/*
 * Click handler that closes the dialog it was built with; confirmation dialogs use it for their
 * Cancel button.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.VelveNia.BodyTemperatureActivity;

public class CancelDialogListener implements View.OnClickListener{

    public final BodyTemperatureActivity activity;
    public final Dialog dialog;

    public CancelDialogListener(BodyTemperatureActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Calling dismiss on a dialog that is already closed has no effect.
        dialog.dismiss();
    }
}
