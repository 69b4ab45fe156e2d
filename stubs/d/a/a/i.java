// Stand-in for the open-source notices dialog library's string ids, pointing at the app's strings.
package d.a.a;

import com.VelveNia.R;

public class i {
    public static final int notices_title = R.string.notices_title;
    public static final int notices_close = R.string.notices_close;
    public static final int notices_default_style = R.string.notices_default_style;
}
