package com.facebook.ads;

/** Stand-in for the ad service SDK, which never fills: no ad is ever loaded or shown. */
public class AdSize {

    /**
     * Carries no dimensions, unlike the library's constant.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
