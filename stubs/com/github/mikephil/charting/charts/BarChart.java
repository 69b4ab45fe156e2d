// Stand-in for the chart library (MPAndroidChart): a bar chart view that keeps its data and axes
// and draws each entry as a plain filled rectangle in its data set's colour.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends View {

    private BarData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ComponentBase description = new ComponentBase();
    private IMarker marker;
    private final Paint paint = new Paint();

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public BarData getBarData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    /** Data changed: recompute its ranges. */
    public void k() {
        if (data != null) {
            data.a();
        }
    }

    // Drawing options the plain stand-in does not render.
    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setExtraBottomOffset(float offset) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    /**
     * Draws only the bars: each bar is j wide, centred on its x and rising from the bottom edge,
     * with its height scaled so the largest y fills the view. The x range comes from the x axis
     * bounds when they are set and from the data otherwise. With no positive y it draws nothing at
     * all. Unlike the library, it draws no axes, grid, labels, legend, description or marker.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.yMax <= 0f) {
            return;
        }
        float xMin = Float.isNaN(xAxis.minimum) ? data.xMin : xAxis.minimum;
        float xMax = Float.isNaN(xAxis.maximum) ? data.xMax : xAxis.maximum;
        float scaleX = getWidth() / Math.max(xMax - xMin, data.j);
        float scaleY = getHeight() / data.yMax;
        for (IBarDataSet set : data.i) {
            paint.setColor(((BarDataSet) set).color);
            for (int index = 0; index < set.H(); index++) {
                Entry entry = set.M(index);
                float left = (entry.x - data.j / 2f - xMin) * scaleX;
                canvas.drawRect(left, getHeight() - entry.y * scaleY, left + data.j * scaleX, getHeight(), paint);
            }
        }
    }
}
