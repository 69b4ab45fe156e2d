package com.xw.repo;

/**
 * Stand-in for the bubble seek bar's config builder: min, max and progress; build() applies them
 * to the bar.
 */
public class BubbleConfigBuilder {

    public float min, max, progress;
    private final BubbleSeekBar bar;

    public BubbleConfigBuilder(BubbleSeekBar bar, float min, float max, float progress) {
        this.bar = bar;
        this.min = min;
        this.max = max;
        this.progress = progress;
    }

    /**
     * Applies only the range and the progress; the library's builder also carries colours, sizes
     * and other display settings.
     */
    public void build() {
        bar.apply(min, max, progress);
    }
}
