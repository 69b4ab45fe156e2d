package app.listeners;

import android.view.View;

import com.VelveNia.R;
import com.VelveNia.StatisticsActivity;

/**
 * Selects the second statistics tab. If a tab is added, every tab listener must hide it too.
 */
public class StatisticsTabTwoListener implements View.OnClickListener{

    public final StatisticsActivity activity;

    public StatisticsTabTwoListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.firstContainer.setVisibility(View.GONE);
        activity.secondContainer.setVisibility(View.VISIBLE);
        activity.thirdContainer.setVisibility(View.GONE);
        activity.fourthContainer.setVisibility(View.GONE);

        activity.firstDetails.setVisibility(View.GONE);
        activity.secondDetails.setVisibility(View.VISIBLE);
        activity.thirdDetails.setVisibility(View.GONE);
        activity.fourthDetails.setVisibility(View.GONE);


        activity.firstTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.secondTab.setBackgroundResource(R.drawable.tab_bg_rounded_selected);
        activity.thirdTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.fourthTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);

        // Views and backgrounds are switched before this tab's data is loaded.
        activity.loadSecondTab();
    }
}
