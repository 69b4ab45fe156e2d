// Stand-in for the notices XML parser: reads <notices><notice><name/><url/><copyright/><license/>
// </notice>...</notices>, the parser standing on the root start tag.
package de.psdev.licensesdialog;

import de.psdev.licensesdialog.model.Notice;
import de.psdev.licensesdialog.model.Notices;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class NoticesXmlParser {

    public static Notices parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, "notices");
        Notices notices = new Notices();
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            parser.require(XmlPullParser.START_TAG, null, "notice");
            Notice notice = new Notice();
            while (parser.nextTag() == XmlPullParser.START_TAG) {
                String field = parser.getName();
                String text = parser.nextText().trim();
                // Tags it does not know are read and dropped, and license keeps the element's text
                // as written, while the library resolves it by name to a known licence.
                if (field.equals("name")) notice.name = text;
                else if (field.equals("url")) notice.url = text;
                else if (field.equals("copyright")) notice.copyright = text;
                else if (field.equals("license")) notice.license = text;
            }
            notices.mNotices.add(notice);
        }
        return notices;
    }
}
