/*
 * Switches the statistics screen to its first tab, the today view. It shows the today chart and
 * dot, hides the month, year and all-time ones, and highlights the today tab before loading
 * today's data.
 */
package app.listeners;

import android.view.View;

import com.VelveNia.R;
import com.VelveNia.StatisticsActivity;

public class StatisticsTabOneListener implements View.OnClickListener{

    public final StatisticsActivity activity;

    public StatisticsTabOneListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each of the four charts is set explicitly, so any earlier tab's chart is hidden.
        activity.todayChart.setVisibility(View.VISIBLE);
        activity.monthChart.setVisibility(View.GONE);
        activity.yearChart.setVisibility(View.GONE);
        activity.allChart.setVisibility(View.GONE);

        // The dot marker follows the same pattern as the charts.
        activity.todayDot.setVisibility(View.VISIBLE);
        activity.monthDot.setVisibility(View.GONE);
        activity.yearDot.setVisibility(View.GONE);
        activity.allDot.setVisibility(View.GONE);


        // Only the today tab gets the selected background; the other three are reset to normal.
        activity.todayLayout.setBackgroundResource(R.drawable.tab_bg_rounded_selected);
        activity.monthLayout.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.yearLayout.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.allLayout.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        // Today's data is requested only after the visible chart has changed.
        activity.loadTodayData();
    }
}
