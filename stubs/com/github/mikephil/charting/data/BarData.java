// Stand-in for the chart library (MPAndroidChart): bar data, the data sets and the bar width.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData {

    public List<IBarDataSet> i;
    /** Bar width in x units. */
    public float j;
    public float xMin, xMax, yMax;

    /**
     * Computes the ranges while j is still 0, unlike the library, whose bar width defaults to
     * 0.85; if j is set later, a() must run again.
     */
    public BarData(List<IBarDataSet> dataSets) {
        this.i = dataSets;
        a();
    }

    /** Recomputes the x and y ranges after entries changed. */
    public void a() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMax = 0f;
        for (IBarDataSet set : i) {
            for (int index = 0; index < set.H(); index++) {
                Entry entry = set.M(index);
                xMin = Math.min(xMin, entry.x - this.j / 2f);
                xMax = Math.max(xMax, entry.x + this.j / 2f);
                yMax = Math.max(yMax, entry.y);
            }
        }
    }
}
