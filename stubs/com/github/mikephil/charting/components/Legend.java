// Stand-in for the chart library (MPAndroidChart): the legend and its placement enums.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /**
     * Each enum here holds one constant, while the library's enums also have others such as
     * BOTTOM, LEFT or VERTICAL.
     */
    public enum LegendVerticalAlignment { TOP }
    public enum LegendHorizontalAlignment { CENTER }
    public enum LegendOrientation { HORIZONTAL }
    public enum LegendForm { CIRCLE }

    public boolean y;
    public LegendVerticalAlignment mVerticalAlignment;
    public LegendHorizontalAlignment mHorizontalAlignment;
    public LegendOrientation mOrientation;
    public boolean l;
    public LegendForm mShape;
    public float s;
    public float xOffset, yOffset;

    public void c(float xOffset) {
        this.xOffset = xOffset;
    }

    public void b(float yOffset) {
        this.yOffset = yOffset;
    }
}
