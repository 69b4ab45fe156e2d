/*
 * Builds a yes/no dialog on the shared confirmation layout for the row at the captured position.
 * Only its Yes path touches the database and the adapter. The row id is read when Delete is
 * tapped, so it follows the adapter's list at that moment.
 */
package app.diary.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.diary.db.TemperatureDatabase;

import com.VelveNia.R;

/**
 * Delete on a diary row: asks first, then removes that row from body_temp_data and reloads the
 * diary screen.
 */
public class DiaryDeleteClickListener implements View.OnClickListener {

    public final TemperatureDiaryAdapter adapter;
    public final int position;

    public DiaryDeleteClickListener(TemperatureDiaryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(adapter.pushAnimation);
        // The id is captured before the dialog opens, so Yes deletes by this id even if the list
        // changes while the dialog is up.
        final String rowId = adapter.diaryRecords.get(position).rowId;
        final Dialog dialog = new Dialog(adapter.context, R.style.TransparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate);
        Button yesBtn = dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button noBtn = dialog.findViewById(R.id.dialog_conform_btn_no);
        ((TextView) dialog.findViewById(R.id.dialog_conform_txt_header)).setText("Delete Entry");
        ((TextView) dialog.findViewById(R.id.dialog_conform_txt_message)).setText("Do you want to delete this entry?");
        yesBtn.setText("Yes");
        noBtn.setText("No");
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every body_temp_data row whose row_id matches. An id with no match
                // deletes nothing, but the screen still reloads.
                TemperatureDatabase.dbHelper.getWritableDatabase().delete("body_temp_data", "row_id = ?", new String[]{rowId});
                dialog.dismiss();
                adapter.restartActivity();
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
