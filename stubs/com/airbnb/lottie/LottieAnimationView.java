package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the animation view that the loading layouts hold: a plain view that only shows or
 * hides; it plays no animation.
 */
public class LottieAnimationView extends View {

    /**
     * Unlike the library's image view, this animates nothing.
     */
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
