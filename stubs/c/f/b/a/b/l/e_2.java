// Stand-in for the notices XML parser: reads <notices><notice><name/><url/><copyright/><license/>
// </notice>...</notices>, the parser standing on the root start tag.
package c.f.b.a.b.l;

import d.a.a.k.Notice;
import d.a.a.k.b_2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class e_2 {

    public static b_2 I(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, "notices");
        b_2 notices = new b_2();
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            parser.require(XmlPullParser.START_TAG, null, "notice");
            Notice notice = new Notice();
            while (parser.nextTag() == XmlPullParser.START_TAG) {
                String field = parser.getName();
                String text = parser.nextText().trim();
                if (field.equals("name")) notice.name = text;
                else if (field.equals("url")) notice.url = text;
                else if (field.equals("copyright")) notice.copyright = text;
                else if (field.equals("license")) notice.license = text;
            }
            notices.a.add(notice);
        }
        return notices;
    }
}
