/*
 * Only the release callback acts: it converts the Fahrenheit bar's value to Celsius, stores it on
 * the activity, moves the Celsius bar and refreshes the display. The static onScreenClosed is
 * separate and closes the database session.
 */
package app.listeners;

import com.VelveNia.BodyTemperatureActivity;
import com.VelveNia.SessionManager;
import com.xw.repo.BubbleSeekBar;

/**
 * Keeps the Fahrenheit bar, the Celsius bar and the displayed temperature in step.
 */
public class BodyTemperatureSeekBarListener implements BubbleSeekBar.OnProgressChangedListener {

    public final BodyTemperatureActivity activity;

    public BodyTemperatureSeekBarListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    /** Runs when the Add Temperature screen is left: ends the session. */
    public static void onScreenClosed() {
        SessionManager.endSession();
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        // Fahrenheit is converted back to Celsius, rounded to the tables' 0.1 step.
        activity.celsiusValue = Math.round((progressFloat - 32) / 1.8f * 10) / 10f;
        // Celsius is stored before the bar and the display read it. A release at 99.0 gives 67 /
        // 1.8 = 37.22, stored as 37.2.
        activity.celsiusSeekBar.setProgress(activity.celsiusValue);
        activity.updateTemperature(activity.celsiusValue);
    }
}
