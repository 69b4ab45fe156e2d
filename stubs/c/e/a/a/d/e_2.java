// Stand-in for the chart library (MPAndroidChart): the legend and its placement enums.
package c.e.a.a.d;

public class e_2 extends b {

    public enum e_3 { TOP }
    public enum c_2 { CENTER }
    public enum d_2 { HORIZONTAL }
    /** Legend form. */
    public enum b_2 { CIRCLE }

    public boolean y;
    public e_3 j;
    public c_2 i_2;
    public d_2 k;
    public boolean l;
    public b_2 n;
    public float s;
    public float xOffset, yOffset;

    public void c(float xOffset) {
        this.xOffset = xOffset;
    }

    public void b(float yOffset) {
        this.yOffset = yOffset;
    }
}
