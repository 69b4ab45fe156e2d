/*
 * Switches the statistics screen to its fourth tab, the all-time view. It shows that tab's chart
 * and dot, hides the other three, marks its tab background as selected, and then asks the activity
 * to load all data.
 */
package app.listeners;

import android.view.View;

import com.VelveNia.R;
import com.VelveNia.StatisticsActivity;

public class StatisticsTabFourListener implements View.OnClickListener {

    public final StatisticsActivity activity;

    public StatisticsTabFourListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All four charts are set on each click, so the result does not depend on which tab was
        // open before.
        activity.todayChart.setVisibility(View.GONE);
        activity.monthChart.setVisibility(View.GONE);
        activity.yearChart.setVisibility(View.GONE);
        activity.allChart.setVisibility(View.VISIBLE);

        // Only the dot under the fourth tab stays visible.
        activity.todayDot.setVisibility(View.GONE);
        activity.monthDot.setVisibility(View.GONE);
        activity.yearDot.setVisibility(View.GONE);
        activity.allDot.setVisibility(View.VISIBLE);


        // Three tabs get the normal background and this one gets the selected background.
        activity.todayLayout.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.monthLayout.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.yearLayout.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.allLayout.setBackgroundResource(R.drawable.tab_bg_rounded_selected);

        // The all-data loader runs last, after the views have been switched.
        activity.loadAllData();

    }
}
