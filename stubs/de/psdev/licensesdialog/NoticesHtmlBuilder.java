// Stand-in for the open-source notices dialog library's HTML builder: renders a notices list to
// an HTML page.
package de.psdev.licensesdialog;

import android.content.Context;
import android.text.TextUtils;

import de.psdev.licensesdialog.model.Notice;
import de.psdev.licensesdialog.model.Notices;

public class NoticesHtmlBuilder {

    /** One list item per notice: name, link, then copyright and licence; dark and matDesign are
     *  taken as called, this stand-in has one look set by style (CSS). */
    public static String build(Context context, Notices notices, boolean dark, boolean matDesign, String style) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><style>")
                .append(style).append("</style></head><body><ul>");
        for (Notice notice : notices.mNotices) {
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
