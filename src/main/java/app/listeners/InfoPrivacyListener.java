/*
 * Starts PrivacyPolicyActivity with a plain explicit Intent from the InfoActivity held since
 * construction, on every tap. It adds no extras and keeps no state.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.VelveNia.InfoActivity;
import com.VelveNia.PrivacyPolicyActivity;

/**
 * Opens the privacy policy screen.
 */
public class InfoPrivacyListener implements View.OnClickListener {

    public final InfoActivity activity;

    public InfoPrivacyListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }
}
