/*
 * Handles the Open button of the calendar prompt. It launches the device calendar at the present
 * moment and then closes the prompt dialog. Any exception from the launch is caught and ignored,
 * so the dialog closes whether or not a calendar app opened.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;

import com.VelveNia.BodyTemperatureActivity;

import java.util.Calendar;

public class CalendarOpenListener implements View.OnClickListener {

    public final BodyTemperatureActivity activity;
    public final Dialog dialog;

    public CalendarOpenListener(BodyTemperatureActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // Opens the device calendar at the current time
            Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon();
            // This appends the time path and then the epoch milliseconds to the calendar provider
            // URI, giving CONTENT_URI/time/<millis>.
            builder.appendPath("time");
            ContentUris.appendId(builder, Calendar.getInstance().getTimeInMillis());
            activity.startActivity(new Intent("android.intent.action.VIEW", builder.build()));
        } catch (Exception e) {
        }
        // This runs after the try/catch, so the dialog closes even when no calendar activity could
        // be started.
        dialog.dismiss();
    }

}
