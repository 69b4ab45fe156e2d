package com.facebook.ads;

/** Stand-in for the ad service SDK, which never fills: no ad is ever loaded or shown. */
public class AdError {
}
