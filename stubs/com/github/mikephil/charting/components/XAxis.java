// Stand-in for the chart library (MPAndroidChart): the x axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public class XAxis extends AxisBase {

    /**
     * Only BOTTOM here; the library also has TOP, BOTH_SIDED and two inside positions.
     */
    public enum XAxisPosition { BOTTOM }

    public boolean w;
    /** Label rotation. */
    public float N;
    public XAxisPosition mPosition;
    public IndexAxisValueFormatter mAxisValueFormatter;
    public float granularity;
    public float maximum = Float.NaN;

    public void k(float granularity) {
        this.granularity = granularity;
    }

    /** Sets the axis maximum. */
    public void i(float maximum) {
        this.maximum = maximum;
    }
}
