package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * Stand-in for the bubble seek bar library: a framework SeekBar over a float range in 0.1 steps.
 * A user's drag reports each move to the listener's onProgressChanged and its end to
 * getProgressOnActionUp; setProgress from code moves the bar without calling the listener.
 */
public class BubbleSeekBar extends FrameLayout implements SeekBar.OnSeekBarChangeListener {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        /**
         * Never called by this stub, while the library calls it once a progress change settles.
         */
        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);
    }

    private final SeekBar seekBar;
    private float min = 0f, max = 100f, value = 0f;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(this);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        apply(min, max, value);
    }

    public BubbleConfigBuilder getConfigBuilder() {
        return new BubbleConfigBuilder(this, min, max, value);
    }

    /** Takes the range and progress of a config. */
    public void apply(float min, float max, float progress) {
        this.min = min;
        this.max = max;
        seekBar.setMax(Math.round((max - min) * 10));
        setProgress(progress);
    }

    /**
     * Clamps the value into [min, max] and sets the inner bar in tenths from min; for example, min
     * 0 and progress 3.44 give 34 steps. No listener is told, while the library's setProgress
     * reports the change with fromUser false.
     */
    public void setProgress(float progress) {
        value = Math.max(min, Math.min(max, progress));
        seekBar.setProgress(Math.round((value - min) * 10));
    }

    public int getProgress() {
        return Math.round(value);
    }

    public float getProgressFloat() {
        return value;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /** What a user's drag to the given value does: the bar moves there and the drag ends. */
    public void dragTo(float progress) {
        seekBar.setProgress(Math.round((Math.max(min, Math.min(max, progress)) - min) * 10));
        onProgressChanged(seekBar, seekBar.getProgress(), true);
        onStopTrackingTouch(seekBar);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int steps, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        value = (Math.round(min * 10) + steps) / 10f;
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), value, true);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        if (listener != null) {
            listener.getProgressOnActionUp(this, getProgress(), value);
        }
    }
}
