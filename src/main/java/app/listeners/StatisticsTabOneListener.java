package app.listeners;

import android.view.View;

import com.VelveNia.R;
import com.VelveNia.StatisticsActivity;

/**
 * Selects the first statistics tab. Exactly one container, one details view and one selected tab
 * background are shown, and the sibling listeners do the same for their index.
 */
public class StatisticsTabOneListener implements View.OnClickListener{

    public final StatisticsActivity activity;

    public StatisticsTabOneListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.firstContainer.setVisibility(View.VISIBLE);
        activity.secondContainer.setVisibility(View.GONE);
        activity.thirdContainer.setVisibility(View.GONE);
        activity.fourthContainer.setVisibility(View.GONE);

        activity.firstDetails.setVisibility(View.VISIBLE);
        activity.secondDetails.setVisibility(View.GONE);
        activity.thirdDetails.setVisibility(View.GONE);
        activity.fourthDetails.setVisibility(View.GONE);


        activity.firstTab.setBackgroundResource(R.drawable.tab_bg_rounded_selected);
        activity.secondTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.thirdTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.fourthTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        // Views and backgrounds are switched before this tab's data is loaded.
        activity.loadFirstTab();
    }
}
