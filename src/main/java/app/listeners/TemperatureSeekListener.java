package app.listeners;

import android.util.Log;

import app.core.util.conversion.TemperatureConverter;

import com.VelveNia.BodyTemperatureActivity;
import com.xw.repo.BubbleSeekBar;

/**
 * Keeps the Celsius bar, the linked bar and the displayed temperature in step.
 */
public class TemperatureSeekListener implements BubbleSeekBar.k {

    public final BodyTemperatureActivity activity;

    public TemperatureSeekListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
    }

    @Override
    public void b(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
    }

    @Override
    public void c(BubbleSeekBar bubbleSeekBar, int i, float v) {
        Log.e("Celsius Value :", String.valueOf(v));
        activity.celsiusValue = v;
        // Celsius is converted to the linked bar's progress. updateTemperature runs only after
        // both values are set.
        activity.linkedProgress = TemperatureConverter.celsiusToProgress(v);
        activity.fahrenheitSeekBar.setProgress(activity.linkedProgress);
        activity.updateTemperature(activity.celsiusValue);
    }
}
