// Stand-in for androidx.appcompat's AlertController: only its parameter holder, filled through
// AlertDialog.Builder and read when the dialog is built.
package androidx.appcompat.app;

import android.view.View;

public class AlertController {

    /**
     * Unlike the library's params, these have no message, icon or button fields.
     */
    public static class AlertParams {
        public CharSequence mTitle;
        /** Custom content view. */
        public View mView;
        /** Layout id of the content; this stand-in shows the view mView. */
        public int mViewLayoutResId;
        /** Whether view spacing was specified; this stand-in always uses the default spacing. */
        public boolean mViewSpacingSpecified;
    }
}
