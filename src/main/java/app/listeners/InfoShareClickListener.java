/*
 * Sends an ACTION_SEND text intent whose body is AppConfig.playStoreUrlPrefix followed by the
 * package name. The chooser titled Share via lets the user pick the target app each time.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.VelveNia.InfoActivity;

/**
 * Shares the app's store link as text through a chooser.
 */
public class InfoShareClickListener implements View.OnClickListener {

    public final InfoActivity activity;

    public InfoShareClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, AppConfig.playStoreUrlPrefix + activity.getPackageName());
        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}
