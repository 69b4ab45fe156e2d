package app.listeners;

import android.view.View;

import com.VelveNia.R;
import com.VelveNia.StatisticsActivity;

/**
 * Selects the third statistics tab, keeping exactly one container, details view and selected
 * background visible.
 */
public class StatisticsTabThreeListener implements View.OnClickListener {

    public final StatisticsActivity activity;

    public StatisticsTabThreeListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.firstContainer.setVisibility(View.GONE);
        activity.secondContainer.setVisibility(View.GONE);
        activity.thirdContainer.setVisibility(View.VISIBLE);
        activity.fourthContainer.setVisibility(View.GONE);

        activity.firstDetails.setVisibility(View.GONE);
        activity.secondDetails.setVisibility(View.GONE);
        activity.thirdDetails.setVisibility(View.VISIBLE);
        activity.fourthDetails.setVisibility(View.GONE);

        activity.firstTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.secondTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.thirdTab.setBackgroundResource(R.drawable.tab_bg_rounded_selected);
        activity.fourthTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);

        // Views and backgrounds are switched before this tab's data is loaded.
        activity.loadThirdTab();
    }

}
