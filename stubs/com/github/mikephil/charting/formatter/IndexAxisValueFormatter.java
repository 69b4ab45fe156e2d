// Stand-in for the chart library (MPAndroidChart): x axis labels, one per index.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter {

    /**
     * Only holds a copy of the labels, with no lookup from an axis value to its label as the
     * library's formatter has.
     */
    public final List<String> labels;

    public IndexAxisValueFormatter(Collection<String> labels) {
        this.labels = new ArrayList<>(labels);
    }
}
