/*
 * Robolectric tests for moving between screens. Each tile click must start the expected activity,
 * which open then builds so that its own tiles can be clicked. The Start screen's tiles also
 * request any missing calendar and storage permissions. Clicks are counted in a static ad counter
 * that must not block navigation. Back on Start leads to an exit screen whose buttons either
 * return to Start or finish.
 */
package com.VelveNia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /** Clicks the view and opens the screen it started, checking which screen that is. */
    private static <T extends Activity> T open(Activity from, View tile, Class<T> screen) {
        tile.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing the whole ComponentName checks the package as well as the class.
        assertEquals(new ComponentName(from, screen), intent.getComponent());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String word(ViewGroup tile) {
        // A tile must be visible; its first child holds its label.
        assertEquals(View.VISIBLE, tile.getVisibility());
        return ((TextView) tile.getChildAt(0)).getText().toString();
    }

    @Test
    public void tilesOpenTheirScreensAlsoPastTheAdThreshold() {
        // The counter is static, so it is reset to make the click count start from zero.
        StartActivity.adClickCounter = 0;
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals("Measure Diary Info", word(start.measureLayout) + " " + word(start.diaryLayout)
                + " " + word(start.settingsLayout));

        HomeActivity home = open(start, start.measureLayout, HomeActivity.class);
        // The first tile click asks for all three permissions at once.
        assertArrayEquals(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadowOf(start).getLastRequestedPermission().requestedPermissions);
        // Only what is still missing is asked for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(start, start.diaryLayout, MyDiaryActivity.class);
        assertArrayEquals(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                shadowOf(start).getLastRequestedPermission().requestedPermissions);
        open(start, start.settingsLayout, InfoActivity.class);

        // The add screen opens at Home's defaults: 37.0 °C, 98.6 °F and pulse 72.
        BodyTemperatureActivity add = open(home, home.simulatorLayout, BodyTemperatureActivity.class);
        assertEquals(37.0f, add.celsiusSeekBar.getProgressFloat(), 0.01f);
        assertEquals(98.6f, add.fahrenheitSeekBar.getProgressFloat(), 0.01f);
        assertEquals(72f, add.pulseSeekBar.getProgressFloat(), 0.01f);
        // The fifth click onwards is past ads_counter; the ad stand-in never loads, so screens open.
        open(home, home.statisticsLayout, StatisticsActivity.class);
        open(home, home.analyzeLayout, AnalyzeDataActivity.class);
        open(start, start.measureLayout, HomeActivity.class);
        open(start, start.diaryLayout, MyDiaryActivity.class);
        // The threshold is read from the string resource, so this check follows any change to it.
        assertTrue(StartActivity.adClickCounter > Integer.parseInt(start.getString(R.string.ads_counter)));
    }

    @Test
    public void backOnStartAsksBeforeExit() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Back on Start does not close the app; it opens the exit screen.
        start.onBackPressed();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), intent.getComponent().getClassName());
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, intent).setup().get();

        // No returns to Start, checked through the intent it starts.
        open(exit, exit.findViewById(R.id.app_exit_btn_no), StartActivity.class);
        exit.findViewById(R.id.app_exit_btn_yes).performClick();
        // Yes finishes the exit screen.
        assertTrue(exit.isFinishing());
    }
}
