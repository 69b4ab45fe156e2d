package c.k.a;

import com.xw.repo.BubbleSeekBar;

/**
 * Stand-in for the bubble seek bar's config builder: a is the minimum, b the maximum, c the
 * progress; a() applies them to the bar.
 */
public class a {

    public float a, b, c;
    private final BubbleSeekBar bar;

    public a(BubbleSeekBar bar, float min, float max, float progress) {
        this.bar = bar;
        this.a = min;
        this.b = max;
        this.c = progress;
    }

    public void a() {
        bar.apply(a, b, c);
    }
}
