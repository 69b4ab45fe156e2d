// Stand-in for the chart library (MPAndroidChart): a bar data set with its label and colour.
package c.e.a.a.e;

import java.util.List;

import c.e.a.a.h.b.a;

public class b_2 implements a {

    public final List<c_2> entries;
    public final String label;
    public int color;
    public int valueTextColor;
    public float valueTextSize;

    public b_2(List<c_2> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** Sets the bar colour. */
    public void R(int color) {
        this.color = color;
    }

    /** Sets the bar colour. */
    public void S(int color) {
        this.color = color;
    }

    public void T(int color) {
        this.valueTextColor = color;
    }

    public void U(float size) {
        this.valueTextSize = size;
    }

    @Override
    public int H() {
        return entries.size();
    }

    @Override
    public j M(int index) {
        return entries.get(index);
    }
}
