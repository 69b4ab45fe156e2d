// Stand-in for the chart library (MPAndroidChart): a data set's entries.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet {

    /** Number of entries. */
    int H();

    /** Entry at the given index. */
    Entry M(int index);
}
