// Stand-in for the chart library (MPAndroidChart): the x axis.
package c.e.a.a.d;

public class i extends c.e.a.a.d.a {

    /** Label position. */
    public enum a { BOTTOM }

    public boolean w;
    /** Label rotation. */
    public float N;
    public a P;
    /** Label formatter. */
    public c.e.a.a.f.c_2 g;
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
