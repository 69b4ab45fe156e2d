/*
 * Home screen with three tiles (simulator, statistics, analyze) and a native ad. Each tile's click
 * listener receives this activity and an ads counter read from a string resource. Back ends the
 * session through SessionManager before finishing with a slide transition. resetDefaults writes
 * default readings to preferences and then opens BodyTemperatureActivity.
 */
package com.VelveNia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ActivityTransitions;
import app.listeners.HomeAdClickListener;
import app.listeners.HomeStatisticsListener;
import app.listeners.HomeToAnalyzeListener;
import app.diary.ads.AdLoader;

import com.facebook.ads.NativeAdLayout;

public class HomeActivity extends AppCompatActivity {

    public RelativeLayout simulatorLayout, statisticsLayout, analyzeLayout;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActivityTransitions.slideInFromRight(this);
        setContentView(R.layout.activity_home);

        //Ad Configuration
        int showAds = Integer.parseInt(getResources().getString(R.string.ads_counter));

        simulatorLayout = (RelativeLayout) findViewById(R.id.home_rel_simulator);
        statisticsLayout = findViewById(R.id.home_rel_statistics);
        analyzeLayout = findViewById(R.id.home_rel_analyze);
        // All three listeners get the same counter value.
        simulatorLayout.setOnClickListener(new HomeAdClickListener(this, showAds));
        statisticsLayout.setOnClickListener(new HomeStatisticsListener(this, showAds));
        analyzeLayout.setOnClickListener(new HomeToAnalyzeListener(this, showAds));
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        AdLoader.getInstance(this).showNativeAd(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.blank_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {

            // Up is routed through onBackPressed, so it also ends the session.
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void resetDefaults() {
        // Writes to the preferences file named after the package, with one apply per key.
        SharedPreferences preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        preferences.edit().putFloat("celsius_temp", 37.0f).apply();
        preferences.edit().putFloat("fahrenheit_temp", 98.6f).apply();
        preferences.edit().putFloat("pulse_rate", 72.0f).apply();
        Intent intent = new Intent(HomeActivity.this, BodyTemperatureActivity.class);
        startActivity(intent);
    }
    @Override
    public void onBackPressed()
    {
        // The session is ended before the activity finishes.
        SessionManager.endSession();
        finish();
        ActivityTransitions.slideInFromLeft(this);
    }

}
