// Stand-in for the open-source notices dialog library's dialog holder: keeps what the
// app's notices dialog is built from.
package de.psdev.licensesdialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Only holds what the dialog is built from and has no create() or show(), unlike the library's
 * dialog, which builds and shows an AlertDialog around a WebView.
 */
public class LicensesDialog {

    public final Context mContext;
    public final String mTitleText;
    public final String mLicensesText;
    public final String mCloseText;
    public final int mThemeResourceId;

    /** The last two arguments (a colour and a dismiss listener) are not used by this stand-in. */
    public LicensesDialog(Context context, String html, String title, String closeText, int theme, int unusedColor,
                          DialogInterface.OnDismissListener unusedListener) {
        this.mContext = context;
        this.mTitleText = title;
        this.mLicensesText = html;
        this.mCloseText = closeText;
        this.mThemeResourceId = theme;
    }

    /** Close button: closes the dialog. */
    public static void onCloseClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /** Dismiss callback: nothing to release here. */
    public void onDismiss(DialogInterface dialogInterface) {
    }

    /** Show callback: nothing to style here. */
    public void onShow(AlertDialog alertDialog, DialogInterface dialogInterface) {
    }
}
