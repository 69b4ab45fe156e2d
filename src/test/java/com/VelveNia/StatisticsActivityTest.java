/*
 * Robolectric tests of the statistics screen, fed with readings written straight into
 * TemperatureDatabase and reached by clicking Start's Measure tile and then Home's Statistics
 * tile. Each tab (today, month, year, all) must show only its own chart and dot, with three bar
 * sets, Celsius, Fahrenheit and pulse, and one group per reading. The fixture saves two readings
 * today, one in another month of this year and one a year ago, so each wider tab gains one group.
 * Empty periods and an empty database must show the no-data text instead. groupBars is also called
 * directly with sets of unequal length.
 */
package com.VelveNia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.diary.db.TemperatureDatabase;
import app.diary.model.DiaryEntry;
import app.listeners.ActivityTransitions;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {

    /**
     * The expected bar width, 0.7 / 3 − 0.02 ≈ 0.2133. Within a group, each set's bar sits WIDTH +
     * 0.02 ≈ 0.2333 after the previous set's bar.
     */
    private static final float WIDTH = 0.7f / 3 - 0.02f;

    private final Calendar today = Calendar.getInstance();
    /** Another month of this year (February in January), and the same day last year. */
    private final Calendar otherMonth = Calendar.getInstance();
    private final Calendar lastYear = Calendar.getInstance();
    /**
     * Counts up on every save, so the fixture readings get row ids 1 to 4 in save order. It starts
     * at 0 in each test, since JUnit makes a new instance per test method.
     */
    private int rowId;

    {
        otherMonth.set(Calendar.DAY_OF_MONTH, 1);
        // In January this is the next month, otherwise the previous one, so the date always stays
        // in this year but never falls in this month.
        otherMonth.add(Calendar.MONTH, today.get(Calendar.MONTH) == Calendar.JANUARY ? 1 : -1);
        // The same date a year back, which only the all tab should show.
        lastYear.add(Calendar.YEAR, -1);
    }

    private static java.util.Date at(Calendar day, int hour) {
        // Cloned so the shared fixture calendars keep their own time. For example, at(today, 21)
        // is today at 21:30:00.
        Calendar at = (Calendar) day.clone();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, 30);
        at.set(Calendar.SECOND, 0);
        return at.getTime();
    }

    private static String format(String pattern, Calendar day, int hour) {
        // Uses the default locale and the 12-hour hh field, so format("hh:mm:ss a", today, 21)
        // gives 09:30:00 PM.
        return new SimpleDateFormat(pattern).format(at(day, hour));
    }

    /** Saves a reading as BodyTemperatureActivity.saveEntry fills it. */
    private void save(Calendar day, int hour, float celsius, float fahrenheit, int pulse) {
        DiaryEntry entry = new DiaryEntry();
        entry.rowId = String.valueOf(++rowId);
        entry.name = "Me";
        entry.dateText = format("dd/MM/yyyy hh:mm:ss aa", day, hour);
        entry.celsius = celsius;
        entry.fahrenheit = fahrenheit;
        entry.pulse = pulse;
        entry.day = day.get(Calendar.DAY_OF_MONTH);
        // Calendar counts months from 0, while the entry counts them from 1.
        entry.month = day.get(Calendar.MONTH) + 1;
        entry.year = day.get(Calendar.YEAR);
        entry.hour = hour;
        entry.tags = "";
        new TemperatureDatabase(RuntimeEnvironment.getApplication()).open().insertReading(entry);
    }

    private void saveAll() {
        // Celsius values 37, 38, 39 and 34 give the normal, fever, high-fever and hypothermia
        // labels that the all tab expects, in that order.
        save(today, 8, 37.0f, 98.6f, 72);
        save(today, 21, 38.0f, 100.4f, 90);
        save(otherMonth, 10, 39.0f, 102.2f, 100);
        save(lastYear, 10, 34.0f, 93.2f, 60);
    }

    /** Start, the Measure tile, then the Home tile for statistics, as a user would. */
    private StatisticsActivity openStatistics() {
        // setup runs create, start and resume. Each click's started intent is fed to the next
        // screen, so any extras passed along the way reach StatisticsActivity.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.start_rel_measure).performClick();
        Intent home = shadowOf(start).getNextStartedActivity();
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        homeActivity.findViewById(R.id.home_rel_statistics).performClick();
        Intent statistics = shadowOf(homeActivity).getNextStartedActivity();
        return Robolectric.buildActivity(StatisticsActivity.class, statistics).setup().get();
    }

    /** The chart is the only one shown, with the tab's dot, and holds these y values per set. */
    private static void assertChart(StatisticsActivity activity, BarChart chart, View dot,
                                    float[][] values, List<String> labels) {
        for (BarChart each : Arrays.asList(activity.todayChart, activity.monthChart, activity.yearChart, activity.allChart)) {
            // Exactly one chart and one dot may be visible; the others must be GONE, not
            // INVISIBLE.
            assertEquals(each == chart ? View.VISIBLE : View.GONE, each.getVisibility());
        }
        for (View each : Arrays.asList(activity.todayDot, activity.monthDot, activity.yearDot, activity.allDot)) {
            assertEquals(each == dot ? View.VISIBLE : View.GONE, each.getVisibility());
        }
        assertEquals(View.GONE, activity.noDataLabel.getVisibility());
        BarData data = chart.getBarData();
        assertEquals(WIDTH, data.j, 1e-4);
        assertEquals(3, data.i.size());
        for (int set = 0; set < 3; set++) {
            assertEquals(values[set].length, data.i.get(set).H());
            for (int group = 0; group < values[set].length; group++) {
                Entry entry = data.i.get(set).M(group);
                // The expected x is group + 0.2667 + set × 0.2333. In group 1, set 0 sits at
                // 1.2667 and set 2 at 1.7333.
                assertEquals(group + 0.2667f + set * 0.2333f, entry.x, 1e-3);
                assertEquals(values[set][group], entry.y, 1e-3);
            }
        }
        // One label per reading, in group order.
        assertEquals(labels, chart.getXAxis().mAxisValueFormatter.labels);
    }

    @Test
    public void todayTabOpensWithTodaysReadings() {
        saveAll();
        StatisticsActivity activity = openStatistics();
        List<String> labels = new ArrayList<>();
        for (IBarDataSet set : activity.todayChart.getBarData().i) {
            labels.add(((BarDataSet) set).label);
        }
        // The set order decides each set's slot: Celsius comes first and pulse last.
        assertEquals(Arrays.asList("Celsius", "Fahrenheit", "Pulse"), labels);
        // The today tab holds only today's two readings, labelled by time, for example 08:30:00
        // AM.
        assertChart(activity, activity.todayChart, activity.todayDot,
                new float[][]{{37f, 38f}, {98.6f, 100.4f}, {72f, 90f}},
                Arrays.asList(format("hh:mm:ss a", today, 8), format("hh:mm:ss a", today, 21)));
    }

    @Test
    public void monthTabShowsThisMonth() {
        saveAll();
        StatisticsActivity activity = openStatistics();
        activity.monthLayout.performClick();
        // The month tab leaves out otherMonth, which by construction is never this month.
        assertChart(activity, activity.monthChart, activity.monthDot,
                new float[][]{{37f, 38f}, {98.6f, 100.4f}, {72f, 90f}},
                Arrays.asList(format("dd-MM hh:mm a", today, 8), format("dd-MM hh:mm a", today, 21)));
    }

    @Test
    public void yearTabShowsThisYear() {
        saveAll();
        StatisticsActivity activity = openStatistics();
        activity.yearLayout.performClick();
        // The year tab adds otherMonth but not lastYear. otherMonth comes third even though it
        // falls before today except in January, so the groups follow save order, not date order.
        assertChart(activity, activity.yearChart, activity.yearDot,
                new float[][]{{37f, 38f, 39f}, {98.6f, 100.4f, 102.2f}, {72f, 90f, 100f}},
                Arrays.asList(format("dd-MM-yyyy", today, 8), format("dd-MM-yyyy", today, 21),
                        format("dd-MM-yyyy", otherMonth, 10)));
    }

    @Test
    public void allTabShowsEveryReadingWithFeverStatus() {
        saveAll();
        StatisticsActivity activity = openStatistics();
        activity.allLayout.performClick();
        // Every reading is shown, labelled by fever status instead of by date.
        assertChart(activity, activity.allChart, activity.allDot,
                new float[][]{{37f, 38f, 39f, 34f}, {98.6f, 100.4f, 102.2f, 93.2f}, {72f, 90f, 100f, 60f}},
                Arrays.asList(ActivityTransitions.normalLabel, ActivityTransitions.feverLabel,
                        ActivityTransitions.highFeverLabel, ActivityTransitions.hypothermiaLabel));
    }

    @Test
    public void emptyPeriodShowsItsNoDataText() {
        // Only a reading in otherMonth exists, so the today and month tabs are empty while the
        // year tab is not.
        save(otherMonth, 10, 39.0f, 102.2f, 100);
        StatisticsActivity activity = openStatistics();
        assertEquals(View.VISIBLE, activity.noDataLabel.getVisibility());
        assertEquals("No data available for Today!", activity.noDataLabel.getText().toString());
        // The tabs stay visible because only the period is empty, not the database.
        assertEquals(View.VISIBLE, activity.tabLayout.getVisibility());
        assertEquals(0, activity.todayChart.getBarData().i.get(0).H());
        activity.monthLayout.performClick();
        assertEquals("No Monthly data available!", activity.noDataLabel.getText().toString());
        activity.yearLayout.performClick();
        // The year tab holds the reading, so the label hides again.
        assertEquals(View.GONE, activity.noDataLabel.getVisibility());
    }

    @Test
    public void emptyDatabaseHidesTabsAndShowsLabel() {
        StatisticsActivity activity = openStatistics();
        assertEquals(View.VISIBLE, activity.noDataLabel.getVisibility());
        // With no readings at all, the tabs, the bottom labels and all four charts are hidden.
        for (View view : Arrays.asList(activity.tabLayout, activity.bottomLabelLayout, activity.todayChart,
                activity.monthChart, activity.yearChart, activity.allChart)) {
            assertEquals(View.GONE, view.getVisibility());
        }
    }

    /** Sets of unequal length: groups follow the longest set and a short set leaves its slot empty. */
    @Test
    public void groupBarsPlacesEachSetInItsSlotPerGroup() {
        // Built without HomeActivity's intent, since this test sets the chart data itself.
        StatisticsActivity activity = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        ArrayList<DiaryEntry> records = new ArrayList<>();
        for (int index = 0; index < 3; index++) {
            records.add(new DiaryEntry());
            // Three records make three groups; only celsiusText is filled in.
            records.get(index).celsiusText = "37.0";
        }
        activity.dataSets = new ArrayList<>();
        // Set 1 has only two entries, so its slot in group 2 stays empty.
        int[] sizes = {3, 2, 3};
        for (int size : sizes) {
            List<BarEntry> entries = new ArrayList<>();
            for (int index = 0; index < size; index++) {
                entries.add(new BarEntry(index, 1f));
            }
            activity.dataSets.add(new BarDataSet(entries, "set"));
        }
        BarData data = new BarData(activity.dataSets);
        activity.todayChart.setData(data);
        activity.groupBars(activity.todayChart, data, records, records.size());

        assertEquals(WIDTH, activity.barWidth, 1e-6);
        // The x axis ends at 3, one unit per record.
        assertEquals(3f, activity.todayChart.getXAxis().maximum, 1e-4);
        float[] centres = {0.2667f, 0.5f, 0.7333f};
        for (int set = 0; set < 3; set++) {
            // Loops only over each set's own entries, so the absent third entry of set 1 is never
            // read.
            for (int group = 0; group < sizes[set]; group++) {
                assertEquals(group + centres[set], data.i.get(set).M(group).x, 1e-3);
            }
        }
    }
}
