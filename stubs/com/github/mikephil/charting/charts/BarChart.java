// Stand-in for the chart library (MPAndroidChart): a bar chart view that keeps its data and axes
// and draws each entry as a plain filled rectangle in its data set's colour.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import c.e.a.a.d.b;
import c.e.a.a.d.d;
import c.e.a.a.d.e_2;
import c.e.a.a.d.i;
import c.e.a.a.d.j;
import c.e.a.a.e.a;
import c.e.a.a.e.b_2;

public class BarChart extends View {

    private a data;
    private final i xAxis = new i();
    private final j axisLeft = new j();
    private final j axisRight = new j();
    private final e_2 legend = new e_2();
    private final b description = new b();
    private d marker;
    private final Paint paint = new Paint();

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(a data) {
        this.data = data;
    }

    public a getBarData() {
        return data;
    }

    public i getXAxis() {
        return xAxis;
    }

    public j getAxisLeft() {
        return axisLeft;
    }

    public j getAxisRight() {
        return axisRight;
    }

    public e_2 getLegend() {
        return legend;
    }

    public b getDescription() {
        return description;
    }

    public void setMarker(d marker) {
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

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.yMax <= 0f) {
            return;
        }
        float xMin = Float.isNaN(xAxis.minimum) ? data.xMin : xAxis.minimum;
        float xMax = Float.isNaN(xAxis.maximum) ? data.xMax : xAxis.maximum;
        float scaleX = getWidth() / Math.max(xMax - xMin, data.j);
        float scaleY = getHeight() / data.yMax;
        for (c.e.a.a.h.b.a set : data.i) {
            paint.setColor(((b_2) set).color);
            for (int index = 0; index < set.H(); index++) {
                c.e.a.a.e.j entry = set.M(index);
                float left = (entry.e - data.j / 2f - xMin) * scaleX;
                canvas.drawRect(left, getHeight() - entry.y * scaleY, left + data.j * scaleX, getHeight(), paint);
            }
        }
    }
}
