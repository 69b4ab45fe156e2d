// Stand-in for the chart library (MPAndroidChart): one chart entry.
package c.e.a.a.e;

public class j {

    /** x position. */
    public float e;
    public float y;

    public j(float x, float y) {
        this.e = x;
        this.y = y;
    }
}
