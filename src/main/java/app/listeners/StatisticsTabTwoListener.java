/*
 * Switches the statistics screen to its second tab, the month view. It shows the month chart and
 * dot, hides the today, year and all-time ones, and highlights the month tab before loading the
 * month data.
 */
package app.listeners;

import android.view.View;

import com.VelveNia.R;
import com.VelveNia.StatisticsActivity;

public class StatisticsTabTwoListener implements View.OnClickListener{

    public final StatisticsActivity activity;

    public StatisticsTabTwoListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // All four visibilities are written, so earlier tab state never lingers.
        activity.todayChart.setVisibility(View.GONE);
        activity.monthChart.setVisibility(View.VISIBLE);
        activity.yearChart.setVisibility(View.GONE);
        activity.allChart.setVisibility(View.GONE);

        // Only the month dot stays visible.
        activity.todayDot.setVisibility(View.GONE);
        activity.monthDot.setVisibility(View.VISIBLE);
        activity.yearDot.setVisibility(View.GONE);
        activity.allDot.setVisibility(View.GONE);


        // The month tab is marked selected and the others are reset to normal.
        activity.todayLayout.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.monthLayout.setBackgroundResource(R.drawable.tab_bg_rounded_selected);
        activity.yearLayout.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.allLayout.setBackgroundResource(R.drawable.tab_bg_rounded_normal);

        // The month loader is called last.
        activity.loadMonthData();
    }
}
