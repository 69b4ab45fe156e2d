// Stand-in for the chart library (MPAndroidChart): bar data, the data sets and the bar width.
package c.e.a.a.e;

import java.util.List;

public class a {

    public List<c.e.a.a.h.b.a> i;
    /** Bar width in x units. */
    public float j;
    public float xMin, xMax, yMax;

    public a(List<c.e.a.a.h.b.a> dataSets) {
        this.i = dataSets;
        a();
    }

    /** Recomputes the x and y ranges after entries changed. */
    public void a() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMax = 0f;
        for (c.e.a.a.h.b.a set : i) {
            for (int index = 0; index < set.H(); index++) {
                j entry = set.M(index);
                xMin = Math.min(xMin, entry.e - this.j / 2f);
                xMax = Math.max(xMax, entry.e + this.j / 2f);
                yMax = Math.max(yMax, entry.y);
            }
        }
    }
}
