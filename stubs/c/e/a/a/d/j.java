// Stand-in for the chart library (MPAndroidChart): a y axis.
package c.e.a.a.d;

import java.util.ArrayList;
import java.util.List;

public class j extends a {

    /** Label position. */
    public enum b_2 { OUTSIDE_CHART }

    /** Limit lines. */
    public final List<Object> z = new ArrayList<>();
    public b_2 R;
}
