/*
 * Switches the statistics screen to its third tab, the year view. The year chart and dot become
 * visible, the other three tabs' charts and dots are hidden, and the year tab is highlighted
 * before its data loads.
 */
package app.listeners;

import android.view.View;

import com.VelveNia.R;
import com.VelveNia.StatisticsActivity;

public class StatisticsTabThreeListener implements View.OnClickListener {

    public final StatisticsActivity activity;

    public StatisticsTabThreeListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every chart is set on each click, so switching from any tab leaves exactly one visible.
        activity.todayChart.setVisibility(View.GONE);
        activity.monthChart.setVisibility(View.GONE);
        activity.yearChart.setVisibility(View.VISIBLE);
        activity.allChart.setVisibility(View.GONE);

        // The dots mirror the charts, with only the year dot shown.
        activity.todayDot.setVisibility(View.GONE);
        activity.monthDot.setVisibility(View.GONE);
        activity.yearDot.setVisibility(View.VISIBLE);
        activity.allDot.setVisibility(View.GONE);

        // Only the year tab gets the selected background.
        activity.todayLayout.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.monthLayout.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.yearLayout.setBackgroundResource(R.drawable.tab_bg_rounded_selected);
        activity.allLayout.setBackgroundResource(R.drawable.tab_bg_rounded_normal);

        // The year loader is called once the views are set.
        activity.loadYearData();
    }

}
