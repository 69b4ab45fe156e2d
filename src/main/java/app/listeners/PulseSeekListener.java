package app.listeners;

import android.util.Log;

import com.VelveNia.BodyTemperatureActivity;
import com.xw.repo.BubbleSeekBar;

/**
 * Records the pulse seek bar value. onProgressChanged and getProgressOnFinally are
 * left empty.
 */
public class PulseSeekListener implements BubbleSeekBar.OnProgressChangedListener {

    public final BodyTemperatureActivity activity;

    public PulseSeekListener(BodyTemperatureActivity activity) {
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
        Log.e("Pulse Value :", String.valueOf(progressFloat));
        // Stores the integer progress, not the float progressFloat that is logged.
        activity.pulseValue = progress;
    }
}
