// Stand-in for the chart library (MPAndroidChart): a chart component (description, legend, axis).
package c.e.a.a.d;

import android.graphics.Typeface;

public class b {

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
