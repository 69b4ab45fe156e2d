package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the ad service SDK, which never fills: no ad is ever loaded or shown. */
public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    /**
     * Requests nothing, whereas the library's loadAd fetches an ad.
     */
    public void loadAd() {
    }

    /** An ad that never fills takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
