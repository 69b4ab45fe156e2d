// Stand-in for the chart library (MPAndroidChart): a y axis.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class YAxis extends AxisBase {

    /**
     * Only OUTSIDE_CHART here; the library also has INSIDE_CHART.
     */
    public enum YAxisLabelPosition { OUTSIDE_CHART }

    /** Limit lines. */
    public final List<Object> z = new ArrayList<>();
    public YAxisLabelPosition mPosition;
}
