/*
 * Serves as the home screen. It starts loading a shared interstitial ad and gives the measure,
 * diary and settings buttons listeners that receive this activity and the ads counter read from
 * resources. It also enables the boot receiver, starts the morning and evening notification
 * services, and requests a native ad. Pressing back opens ExitActivity instead of finishing.
 * Destroying the activity destroys the interstitial.
 */
package com.VelveNia;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AppConfig;
import app.listeners.DiaryPermissionListener;
import app.listeners.InfoButtonListener;
import app.listeners.AdListener;
import app.listeners.StartPermissionListener;
import app.diary.ads.AdLoader;

import com.VelveNia.firebase.EveningNotifyService;
import com.VelveNia.firebase.MorningNotifyService;
import com.VelveNia.firebase.ReBootReceiver;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;

public class StartActivity extends AppCompatActivity {

    /**
     * Static so that code outside this activity can reach the ad. Each onCreate replaces it with a
     * new instance tied to the new activity.
     */
    public static InterstitialAd interstitialAd;
    public static int adCounterStart = 4;
    public static int adClickCounter = 0;

    public static Activity instance=null;

    public RelativeLayout measureLayout, diaryLayout, settingsLayout;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        String placementId = AppConfig.adPlacementId;
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, placementId);
        AdListener listener = new AdListener(this);
        // The ad loads asynchronously, and its outcome is reported to the AdListener built from
        // this activity.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());

        instance = this;

        // The string resource must hold an integer, or parseInt throws and onCreate fails.
        int adsCounter = Integer.parseInt(getResources().getString(R.string.ads_counter));
        AnimationUtils.loadAnimation(this, R.anim.view_push);

        measureLayout = (RelativeLayout) findViewById(R.id.start_rel_measure);
        diaryLayout = (RelativeLayout) findViewById(R.id.start_rel_diary);
        settingsLayout = (RelativeLayout) findViewById(R.id.start_rel_settings);


        measureLayout.setOnClickListener(new StartPermissionListener(this, adsCounter));
        diaryLayout.setOnClickListener(new DiaryPermissionListener(this, adsCounter));
        settingsLayout.setOnClickListener(new InfoButtonListener(this, adsCounter));

        PackageManager pm = getPackageManager();
        ComponentName componentName = new ComponentName(this, ReBootReceiver.class);
        // The boot receiver is enabled at runtime on every launch. DONT_KILL_APP keeps the running
        // process alive while the component state changes.
        pm.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        Intent morningAlarmService = new Intent(StartActivity.this, MorningNotifyService.class);
        // Both notification services are started on each onCreate.
        startService(morningAlarmService);

        Intent eveningAlarmService = new Intent(StartActivity.this, EveningNotifyService.class);
        startService(eveningAlarmService);


        final NativeAdLayout nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
        AdLoader.getInstance(this).showNativeAd(this);
    }
    @Override
    public void onBackPressed()
    {
        // Back launches ExitActivity and leaves this activity running.
        Intent intent = new Intent(StartActivity.this, ExitActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // The shared interstitial holds this activity, so it is released with it.
        interstitialAd.destroy();
    }
    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }
}
