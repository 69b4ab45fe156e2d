/*
 * Click handler that closes the dialog passed to its constructor, with no other side effects.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.VelveNia.BodyTemperatureActivity;

public class DismissDialogListener implements View.OnClickListener{

    public final BodyTemperatureActivity activity;
    public final Dialog dialog;

    public DismissDialogListener(BodyTemperatureActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the dialog is touched; the stored activity is not read during the click.
        dialog.dismiss();
    }
}
