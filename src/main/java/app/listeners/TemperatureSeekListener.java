/*
 * Reacts to the Celsius temperature seek bar only when the finger lifts. It stores the Celsius
 * value and converts it to a progress for the Fahrenheit bar. It then moves that bar and passes
 * the Celsius value to activity.updateTemperature. The other two progress callbacks are empty, so
 * dragging itself changes nothing.
 */
package app.listeners;

import android.util.Log;

import app.core.util.conversion.TemperatureConverter;

import com.VelveNia.BodyTemperatureActivity;
import com.xw.repo.BubbleSeekBar;

public class TemperatureSeekListener implements BubbleSeekBar.OnProgressChangedListener {

    public final BodyTemperatureActivity activity;

    public TemperatureSeekListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        // The value is logged at error level, which keeps it visible under most log filters.
        Log.e("Celsius Value :", String.valueOf(progressFloat));
        // The float progress is stored, not the integer one, so fractional degrees are kept.
        activity.celsiusValue = progressFloat;
        // The conversion result is kept on the activity and reused on the next line.
        activity.linkedProgress = TemperatureConverter.celsiusToProgress(progressFloat);
        // Setting the Fahrenheit bar keeps both scales showing the same temperature.
        activity.fahrenheitSeekBar.setProgress(activity.linkedProgress);
        // The update receives the stored Celsius value.
        activity.updateTemperature(activity.celsiusValue);
    }
}
