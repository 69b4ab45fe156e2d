/*
 * Robolectric tests that reach the analyzer from Start through Home, as a user does, then check
 * its list and its CSV export. Readings come from MyDiaryTest.saveReading. Every export passes the
 * confirmation dialog, which answer checks by its header before pressing Yes or No. The written
 * file is then read back from external storage and compared field by field.
 */
package com.VelveNia;

import static com.VelveNia.MyDiaryTest.saveReading;
import static com.VelveNia.MyDiaryTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import app.diary.db.TemperatureDatabase;
import app.listeners.AppConfig;

import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyzeDataTest {

    /**
     * Seven quoted, semicolon-separated column names; every export starts with exactly this line.
     */
    static final String HEADER = "\"Celsius\";\"Fahrenheit\";\"Pulse\";\"Day\";\"Month\";\"Year\";\"Date\"";
    final File csv = new File(Environment.getExternalStorageDirectory(), "BodyTempDiary/BodyTempDiary.csv");

    /** Start, Measure, then the Home tile for the analyzer. */
    static AnalyzeDataActivity openFromStart() throws InterruptedException {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.start_rel_measure).performClick();
        Intent toHome = shadowOf(start).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        home.findViewById(R.id.home_rel_analyze).performClick();
        Intent toAnalyzer = shadowOf(home).getNextStartedActivity();
        // Fails here if the Home tile starts some other screen.
        assertEquals(AnalyzeDataActivity.class.getName(), toAnalyzer.getComponent().getClassName());
        AnalyzeDataActivity analyzer = Robolectric.buildActivity(AnalyzeDataActivity.class, toAnalyzer).setup().get();
        waitFor(() -> analyzer.loadingAnimation.getVisibility() == View.GONE);
        return analyzer;
    }

    /** Answers the export confirmation that the last Export trigger opened. */
    static void answer(boolean export) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checking the header fails the test if the latest dialog is not the export confirmation.
        assertEquals("Export CSV", ((TextView) dialog.findViewById(R.id.dialog_conform_txt_header)).getText().toString());
        dialog.findViewById(export ? R.id.dialog_conform_btn_yes : R.id.dialog_conform_btn_no).performClick();
    }

    @Test
    public void listsReadingsAndExportsThemUnderTheirHeaders() throws Exception {
        saveReading("Anna", 36.8f);
        saveReading("Ben", 38.6f);
        saveReading("Cara", 34.5f);
        AnalyzeDataActivity analyzer = openFromStart();
        assertEquals(View.GONE, analyzer.noDataLabel.getVisibility());
        // Cara, saved last, is the first row: the list runs newest first.
        assertEquals(3, analyzer.recyclerView.getChildCount());
        assertEquals("Cara", ((TextView) analyzer.recyclerView.getChildAt(0).findViewById(R.id.diary_row_txt_name)).getText().toString());

        analyzer.exportButton.performClick();
        answer(false);
        assertFalse(csv.exists());

        shadowOf(analyzer).clickMenuItem(R.id.action_menu_export_csv);
        answer(true);
        assertEquals("CSV export successful!", ShadowToast.getTextOfLatestToast());
        List<String> lines = Files.readAllLines(csv.toPath());
        // One header plus one line per reading; unlike the list, the file keeps the order the
        // readings were saved in.
        assertEquals(4, lines.size());
        assertEquals(HEADER, lines.get(0));
        Calendar now = Calendar.getInstance();
        String dayMonthYear = "\"" + now.get(Calendar.DAY_OF_MONTH) + "\";\"" + (now.get(Calendar.MONTH) + 1)
                + "\";\"" + now.get(Calendar.YEAR) + "\";\"";
        // Fahrenheit is Celsius times 1.8 plus 32, to one decimal: 36.8 gives 98.24, written 98.2,
        // and 38.6 gives 101.48, written 101.5. Pulse stays 72 because saveReading moves only the
        // Celsius bar.
        String[] celsiusFahrenheitPulse = {"\"36.8\";\"98.2\";\"72\";", "\"38.6\";\"101.5\";\"72\";", "\"34.5\";\"94.1\";\"72\";"};
        for (int i = 0; i < 3; i++) {
            String line = lines.get(i + 1);
            // The cut ends just after the last semicolon-quote pair, so Day, Month and Year are
            // compared exactly and the Date value is left to the pattern below.
            assertEquals(line, celsiusFahrenheitPulse[i] + dayMonthYear, line.substring(0, line.lastIndexOf(";\"") + 2));
            // Seconds are always 00, and the clock is 12-hour with AM or PM.
            assertTrue(line, line.matches(".*;\"\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:00 [AP]M\"$"));
        }

        // Deleting first proves that the button writes a fresh file.
        csv.delete();
        analyzer.exportButton.performClick();
        answer(true);
        assertEquals(4, Files.readAllLines(csv.toPath()).size());

        // With an interstitial loaded the confirmed export still writes the file.
        StartActivity.interstitialAd = new InterstitialAd(analyzer, AppConfig.adPlacementId) {
            @Override
            public boolean isAdLoaded() {
                return true;
            }
        };
        csv.delete();
        analyzer.exportButton.performClick();
        answer(true);
        assertEquals(4, Files.readAllLines(csv.toPath()).size());
    }

    @Test
    public void failedWriteIsReportedAndLeavesNoFile() throws Exception {
        saveReading("Anna", 36.8f);
        AnalyzeDataActivity analyzer = openFromStart();
        // 256 rows outgrow the writer's buffer, so a row write itself fails on a full device.
        for (int i = 0; i < 8; i++) {
            // Each pass copies every row, doubling the table: the one reading becomes 256 after
            // eight passes.
            TemperatureDatabase.dbHelper.getWritableDatabase().execSQL("INSERT INTO body_temp_data"
                    + " (name, date, celsius, fahrenheit, pulse, day, month, year, hour, tags)"
                    + " SELECT name, date, celsius, fahrenheit, pulse, day, month, year, hour, tags FROM body_temp_data");
        }
        csv.getParentFile().mkdirs();
        // Opening /dev/full succeeds, but every write to it fails for lack of space.
        Files.createSymbolicLink(csv.toPath(), Paths.get("/dev/full"));
        analyzer.exportButton.performClick();
        answer(true);
        assertEquals("CSV export failed!", ShadowToast.getTextOfLatestToast());
        // NOFOLLOW_LINKS checks that the link itself is gone; following it would find the device
        // file.
        assertFalse(Files.exists(csv.toPath(), LinkOption.NOFOLLOW_LINKS));
    }

    @Test
    public void noReadingsShowNoDataAndExportHeaderOnly() throws Exception {
        AnalyzeDataActivity analyzer = openFromStart();
        assertEquals(View.VISIBLE, analyzer.noDataLabel.getVisibility());
        // With no readings, no adapter is set.
        assertNull(analyzer.adapter);
        analyzer.exportButton.performClick();
        answer(true);
        // An empty table still writes the header line.
        assertEquals(List.of(HEADER), Files.readAllLines(csv.toPath()));
    }
}
