/*
 * Inflates the given layout into itself as the marker's content. It holds the chart it belongs to
 * once setChartView is called, and chartView stays null until then.
 */
package app.diary.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.IMarker;

/**
 * Marker for the statistics bar charts, built from the given layout and tied to one chart.
 */
public class TempMarkerView extends RelativeLayout implements IMarker {

    public BarChart chartView;

    public TempMarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(BarChart chartView) {
        this.chartView = chartView;
    }
}
