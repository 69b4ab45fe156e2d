/*
 * Keeps one lazily created loader in a static field and builds ad objects on demand. Banners go
 * into a caller-supplied layout with the second placement id, and native ads use the third.
 * Nothing is cached between calls, so each call creates and loads a new ad object.
 */
package app.diary.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import app.listeners.AppConfig;

import com.VelveNia.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

/**
 * Loads the banner and native ads that the screens show, through the ad SDK.
 */
public class AdLoader {

    public static AdLoader instance;

    public static AdLoader getInstance(Context context) {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }

    /** Adds a banner ad view to the layout and loads it. */
    public void showBanner(Activity activity, LinearLayout layout) {
        AdView adView = new AdView(activity, AppConfig.adPlacementIdSecond, AdSize.BANNER_HEIGHT_50);
        // The view is added to the layout before its load starts.
        layout.addView(adView);
        adView.loadAd();
    }

    /** Loads a native ad for the screen's native_ad_container. */
    public void showNativeAd(Activity activity) {
        NativeAdLayout container = activity.findViewById(R.id.native_ad_container);
        // A screen without that container gets no native ad request.
        if (container != null) {
            new NativeAd(activity, AppConfig.adPlacementIdThird).loadAd();
        }
    }
}
