// Stand-in for the chart library (MPAndroidChart): an axis.
package com.github.mikephil.charting.components;

public class AxisBase extends ComponentBase {

    /** Draws grid lines. */
    public boolean t = true;
    public float minimum = Float.NaN;

    public void setAxisMinimum(float minimum) {
        // Only stored; the stub chart reads this value on the x axis alone and ignores it on a y
        // axis.
        this.minimum = minimum;
    }
}
