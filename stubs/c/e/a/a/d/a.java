// Stand-in for the chart library (MPAndroidChart): an axis.
package c.e.a.a.d;

public class a extends b {

    /** Draws grid lines. */
    public boolean t = true;
    public float minimum = Float.NaN;

    /** Sets the axis minimum. */
    public void j(float minimum) {
        this.minimum = minimum;
    }
}
