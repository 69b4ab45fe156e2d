/*
 * The name is fixed when the listener is built, not read when Save is tapped. saveEntry runs
 * before the dialog is dismissed.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.VelveNia.BodyTemperatureActivity;

/**
 * Save in the add-entry dialog: saves the reading under the given name and closes the dialog.
 */
public class SaveEntryListener implements View.OnClickListener {

    public final BodyTemperatureActivity activity;
    public final String name;
    public final Dialog dialog;

    public SaveEntryListener(BodyTemperatureActivity activity, String name, Dialog dialog) {
        this.activity = activity;
        this.name = name;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // If saveEntry throws, dismiss is not reached.
        activity.saveEntry(name);
        dialog.dismiss();
    }
}
