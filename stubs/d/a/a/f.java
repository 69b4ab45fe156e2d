// Stand-in for the open-source notices dialog library's dialog holder: keeps what the
// app's notices dialog is built from and renders a notices list to HTML.
package d.a.a;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import d.a.a.k.Notice;
import d.a.a.k.b_2;

public class f {

    public final Context a;
    public final String b;
    public final String c;
    public final String d_4;
    public final int e;

    /** The last two arguments (a colour and a dismiss listener) are not used by this stand-in. */
    public f(Context context, String html, String title, String closeText, int theme, int unusedColor,
             DialogInterface.OnDismissListener unusedListener) {
        this.a = context;
        this.b = title;
        this.c = html;
        this.d_4 = closeText;
        this.e = theme;
    }

    /** Close button: closes the dialog. */
    public static void a(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /** Dismiss callback: nothing to release here. */
    public void b(DialogInterface dialogInterface) {
    }

    /** Show callback: nothing to style here. */
    public void c(AlertDialog alertDialog, DialogInterface dialogInterface) {
    }

    /** Renders notices to an HTML page. */
    public static class a {

        /** One list item per notice: name, link, then copyright and licence; dark and matDesign are
         *  taken as called, this stand-in has one look set by style (CSS). */
        public static String a(Context context, b_2 notices, boolean dark, boolean matDesign, String style) {
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><style>")
                    .append(style).append("</style></head><body><ul>");
            for (Notice notice : notices.a) {
                html.append("<li><b>").append(TextUtils.htmlEncode(notice.name)).append("</b>");
                if (!TextUtils.isEmpty(notice.url)) {
                    String url = TextUtils.htmlEncode(notice.url);
                    html.append("<br/><a href=\"").append(url).append("\">").append(url).append("</a>");
                }
                html.append("<pre>");
                if (!TextUtils.isEmpty(notice.copyright)) {
                    html.append(TextUtils.htmlEncode(notice.copyright)).append("\n\n");
                }
                html.append(TextUtils.htmlEncode(notice.license)).append("</pre></li>");
            }
            return html.append("</ul></body></html>").toString();
        }
    }
}
