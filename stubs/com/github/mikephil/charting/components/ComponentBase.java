// Stand-in for the chart library (MPAndroidChart): a chart component (description, legend, axis).
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public class ComponentBase {

    /** Enabled. */
    public boolean a_4 = true;
    public Typeface d;
    /** Text colour. */
    public int f;
    public float textSize;

    public void a(float textSize) {
        this.textSize = textSize;
    }
}
