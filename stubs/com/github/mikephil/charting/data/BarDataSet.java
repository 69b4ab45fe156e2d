// Stand-in for the chart library (MPAndroidChart): a bar data set with its label and colour.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet implements IBarDataSet {

    public final List<BarEntry> entries;
    public final String label;
    /**
     * Starts at 0, which is fully transparent, so bars stay invisible until a colour is set; the
     * library gives each data set a default colour.
     */
    public int color;
    public int valueTextColor;
    public float valueTextSize;

    public BarDataSet(List<BarEntry> entries, String label) {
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
    public Entry M(int index) {
        return entries.get(index);
    }
}
