package app.listeners;

import android.util.Log;

import com.VelveNia.BodyTemperatureActivity;
import com.xw.repo.BubbleSeekBar;

/**
 * Records the pulse seek bar value. Callbacks a and b are left empty.
 */
public class PulseSeekListener implements BubbleSeekBar.k {

    public final BodyTemperatureActivity activity;

    public PulseSeekListener(BodyTemperatureActivity activity) {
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
        Log.e("Pulse Value :", String.valueOf(v));
        // Stores the integer progress i, not the float v that is logged.
        activity.pulseValue = i;
    }
}
