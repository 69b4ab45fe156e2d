// Stand-in for androidx.appcompat's AlertDialog (b.b.k.g) and its Builder (g.a), handing on to
// android.app.AlertDialog.
package b.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class g extends AlertDialog {

    public g(Context context) {
        super(context);
    }

    public static class a {

        public final AlertController.b_2 a = new AlertController.b_2();
        public final Context context;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;

        public a(Context context) {
            this.context = context;
        }

        /** Positive button. */
        public a c(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /** Builds the dialog from the parameters. */
        public g a() {
            g dialog = new g(context);
            dialog.setTitle(a.f);
            dialog.setView(a.t);
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            return dialog;
        }
    }
}
