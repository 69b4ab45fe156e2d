/*
 * Provides static helpers for a two-button rate dialog and for toasts. The dialog reuses the rate
 * layout. Its Rate now button opens a given store URL through an ACTION_VIEW intent, and both
 * buttons close the dialog. The two toast helpers build and show a RockerToast and differ only in
 * its last argument.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.common.widget.toast.RockerToast;

import com.VelveNia.R;

public class AppDialogUtils {

    public static Context appContext;

    /**
     * The context must be able to host a dialog and start activities. The storeUrl is parsed as-is
     * into a Uri, and title and msg fill the header and message texts.
     */
    public static void showRateDialog(final Context context, final String storeUrl, String title, String msg) {
        final Dialog dialog = new Dialog(context, R.style.TransparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate);
        Button rateBtn = (Button) dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button cancelBtn = (Button) dialog.findViewById(R.id.dialog_conform_btn_no);
        // The header is set on the next line.
        TextView messageTxt = dialog.findViewById(R.id.dialog_conform_txt_message);
        ((TextView) dialog.findViewById(R.id.dialog_conform_txt_header)).setText(title);
        messageTxt.setText(msg);
        rateBtn.setText("Rate now");
        cancelBtn.setText("Cancel");
        // The anonymous listeners capture the final context, storeUrl and dialog parameters.
        rateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If no app can handle the VIEW intent, the ActivityNotFoundException is
                    // caught and printed, and the dialog is still dismissed below.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(storeUrl)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void showLongToast(Context context, String msg) {
        // This differs from showShortToast only in the final argument passed to RockerToast.
        RockerToast.showRockerToast(context, msg, 0, 3).show();
    }

    public static void showShortToast(Context context, String msg) {
        RockerToast.showRockerToast(context, msg, 0, 1).show();
    }

}
