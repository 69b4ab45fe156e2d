package app.listeners;

import android.view.View;

import com.VelveNia.R;
import com.VelveNia.StatisticsActivity;

/**
 * Selects the fourth statistics tab, keeping exactly one container, details view and selected
 * background visible.
 */
public class StatisticsTabFourListener implements View.OnClickListener {

    public final StatisticsActivity activity;

    public StatisticsTabFourListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.firstContainer.setVisibility(View.GONE);
        activity.secondContainer.setVisibility(View.GONE);
        activity.thirdContainer.setVisibility(View.GONE);
        activity.fourthContainer.setVisibility(View.VISIBLE);

        activity.firstDetails.setVisibility(View.GONE);
        activity.secondDetails.setVisibility(View.GONE);
        activity.thirdDetails.setVisibility(View.GONE);
        activity.fourthDetails.setVisibility(View.VISIBLE);


        activity.firstTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.secondTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.thirdTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.fourthTab.setBackgroundResource(R.drawable.tab_bg_rounded_selected);

        // Views and backgrounds are switched before this tab's data is loaded.
        activity.loadFourthTab();

    }
}
