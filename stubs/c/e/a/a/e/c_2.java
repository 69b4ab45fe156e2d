// Stand-in for the chart library (MPAndroidChart): one bar entry.
package c.e.a.a.e;

public class c_2 extends j {

    public c_2(float x, float y) {
        super(x, y);
    }
}
