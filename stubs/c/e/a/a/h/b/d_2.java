// Stand-in for the chart library (MPAndroidChart): a data set's entries.
package c.e.a.a.h.b;

import c.e.a.a.e.j;

public interface d_2 {

    /** Number of entries. */
    int H();

    /** Entry at the given index. */
    j M(int index);
}
