/*
 * Holds the activity it was built with and hands every tap to showExportDialog, so both entry
 * points share one dialog path.
 */
package app.listeners;

import android.view.View;

import com.VelveNia.AnalyzeDataActivity;

/**
 * The Export button: opens the same confirmation as the toolbar's export item.
 */
public class AnalyzeDataListener implements View.OnClickListener {

    public final AnalyzeDataActivity activity;

    public AnalyzeDataListener(AnalyzeDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showExportDialog();
    }
}
