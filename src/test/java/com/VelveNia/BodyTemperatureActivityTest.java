/*
 * Robolectric tests for the add-temperature screen, reached from Start through Home as a user
 * does. They move the Celsius, Fahrenheit and pulse bars, which stay linked through index-aligned
 * value tables. They then check the fever badge, the saved database row and the defaults the next
 * screen starts from. Further tests fill the calendar dialog through the platform date and time
 * pickers and inspect the events and reminders the content resolver records. The last test covers
 * the device-calendar prompt and the info dialog.
 */
package com.VelveNia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.widget.Button;
import android.widget.TextView;

import app.diary.db.TemperatureDatabase;
import app.core.util.conversion.ReadingTables;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BodyTemperatureActivityTest {

    @Before
    public void grantPermissions() {
        // Every test starts with the calendar and storage permissions already granted, so none
        // depends on a permission prompt.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Start, Measure, then Home's Add Temperature tile, as a user goes. */
    private static BodyTemperatureActivity openScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.start_rel_measure).performClick();
        Intent toHome = shadowOf(start).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        home.findViewById(R.id.home_rel_simulator).performClick();
        Intent toScreen = shadowOf(home).getNextStartedActivity();
        // Fails here if the Add Temperature tile starts some other screen.
        assertEquals(BodyTemperatureActivity.class.getName(), toScreen.getComponent().getClassName());
        return Robolectric.buildActivity(BodyTemperatureActivity.class, toScreen).setup().get();
    }

    private static Button button(Dialog dialog, int id) {
        return (Button) dialog.findViewById(id);
    }

    @Test
    public void savesReadingFromTheScreen() throws Exception {
        BodyTemperatureActivity screen = openScreen();
        screen.nameField.setText("Anna");
        screen.celsiusSeekBar.dragTo(38.5f);
        // 38.5 times 1.8 plus 32 is 101.3, so moving one bar moves the other.
        assertEquals(101.3f, screen.fahrenheitSeekBar.getProgressFloat(), 0.001f);
        screen.pulseSeekBar.dragTo(80f);

        // Saving goes through the confirmation dialog; pressing Yes is what writes the row.
        screen.addEntryLayout.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        button(confirm, R.id.dialog_conform_btn_yes).performClick();

        assertEquals("Data saved successfully!", ShadowToast.getTextOfLatestToast());
        Cursor cursor = TemperatureDatabase.dbHelper.getReadableDatabase()
                .rawQuery("SELECT name, date, day, month, year, hour, celsius, fahrenheit, pulse, tags FROM body_temp_data", null);
        // Exactly one row: one confirmation writes one reading.
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        String shown = screen.dateText.getText() + " " + screen.timeText.getText();
        Calendar when = Calendar.getInstance();
        // The shown date and time stop at minutes, so parsing them back gives 00 seconds, which
        // the stored date string must carry too.
        when.setTime(new SimpleDateFormat("dd/MM/yyyy hh:mm aa").parse(shown));
        assertEquals("Anna", cursor.getString(0));
        assertEquals(new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa").format(when.getTime()), cursor.getString(1));
        assertEquals(when.get(Calendar.DAY_OF_MONTH), cursor.getInt(2));
        // Calendar months count from 0, so the stored month is one more; the hour column uses the
        // 24-hour clock.
        assertEquals(when.get(Calendar.MONTH) + 1, cursor.getInt(3));
        assertEquals(when.get(Calendar.YEAR), cursor.getInt(4));
        assertEquals(when.get(Calendar.HOUR_OF_DAY), cursor.getInt(5));
        assertEquals("38.5", cursor.getString(6));
        assertEquals("101.3", cursor.getString(7));
        assertEquals("80", cursor.getString(8));
        // The tags column holds the entered name.
        assertEquals("Anna", cursor.getString(9));
        cursor.close();

        // A fresh screen starts from the saved reading, not from the Home defaults of 37.0, 98.6
        // and 72.
        BodyTemperatureActivity again = openScreen();
        assertEquals(38.5f, again.celsiusSeekBar.getProgressFloat(), 0.001f);
        assertEquals(101.3f, again.fahrenheitSeekBar.getProgressFloat(), 0.001f);
        assertEquals(80, again.pulseSeekBar.getProgress());
    }

    @Test
    public void emptyNameOpensNoDialog() {
        BodyTemperatureActivity screen = openScreen();
        // A name made only of spaces counts as empty.
        screen.nameField.setText("   ");
        screen.addEntryLayout.performClick();
        // No confirmation dialog opens; the field shows the error instead.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Please enter name!", screen.nameField.getError().toString());
    }

    @Test
    public void barsMoveTheFeverBadgeAndEachOther() {
        BodyTemperatureActivity screen = openScreen();
        assertEquals(37.0f, screen.celsiusSeekBar.getProgressFloat(), 0.001f);
        assertEquals(98.6f, screen.fahrenheitSeekBar.getProgressFloat(), 0.001f);
        assertEquals(72, screen.pulseSeekBar.getProgress());
        assertEquals("Normal", screen.feverStatusText.getText().toString());

        // The band edges traced below: Normal up to 37.5, Fever from 37.6 to 38.3, High Fever from
        // 38.4, and Hypothermia below 35.0.
        screen.celsiusSeekBar.dragTo(37.5f);
        assertEquals("Normal", screen.feverStatusText.getText().toString());
        screen.celsiusSeekBar.dragTo(37.6f);
        assertEquals("Fever", screen.feverStatusText.getText().toString());
        screen.celsiusSeekBar.dragTo(38.3f);
        assertEquals("Fever", screen.feverStatusText.getText().toString());
        screen.celsiusSeekBar.dragTo(38.4f);
        assertEquals("High Fever", screen.feverStatusText.getText().toString());
        screen.celsiusSeekBar.dragTo(34.9f);
        assertEquals("Hypothermia", screen.feverStatusText.getText().toString());
        // From 35.0 up to 36.5 no band matches: the badge is cleared.
        screen.celsiusSeekBar.dragTo(36.0f);
        assertEquals("", screen.feverStatusText.getText().toString());
        // Clearing the badge also removes its background, not just its text.
        assertNull(screen.feverStatusLayout.getBackground());

        // The Fahrenheit bar moves the Celsius bar back through the tables.
        screen.fahrenheitSeekBar.dragTo(100.4f);
        // 100.4 sits at index 50 in the Fahrenheit table, and the same index in the Celsius table
        // holds 38.0, since 38.0 times 1.8 plus 32 is 100.4.
        assertEquals(38.0f, screen.celsiusSeekBar.getProgressFloat(), 0.001f);
        assertEquals(50, screen.celsiusIndex);
        assertEquals(50, screen.fahrenheitIndex);
        assertEquals("Fever", screen.feverStatusText.getText().toString());
    }

    @Test
    public void tableRulesMatchTheScreensTables() {
        BodyTemperatureActivity screen = openScreen();
        // Walks every index to prove the two tables stay aligned: the Fahrenheit entry at each
        // index must equal the converted Celsius entry, which is what lets one bar move the other
        // by index.
        for (int index = 0; index < screen.celsiusValues.length; index++) {
            float celsius = Float.parseFloat(screen.celsiusValues[index]);
            assertEquals(screen.celsiusValues[index], ReadingTables.INSTANCE.oneDecimal(celsius));
            assertEquals(screen.fahrenheitValues[index], ReadingTables.INSTANCE.oneDecimal(ReadingTables.INSTANCE.toFahrenheit(celsius)));
        }
        // Defaults written by Home: 37.0, 98.6 and 72 sit at 40, 40 and 71.
        assertEquals(40, ReadingTables.INSTANCE.storedCelsiusIndex("celsius_temp", screen));
        assertEquals(40, ReadingTables.INSTANCE.storedFahrenheitIndex("fahrenheit_temp", screen));
        assertEquals(71, ReadingTables.INSTANCE.storedPulseIndex("pulse_rate", screen));
        // The indexes follow the table steps. Celsius rises 0.1 per index from 33.0, so 37.0 is
        // index 40 and 42.0 is index 90. Fahrenheit 91.4 is 33.0 °C, so it is index 0. The pulse
        // index here is the rate minus one, so 250 gives 249. commit writes synchronously, so the
        // lookups below read the new values.
        screen.getSharedPreferences(screen.getPackageName(), 0).edit()
                .putFloat("celsius_temp", 42.0f).putFloat("fahrenheit_temp", 91.4f).putFloat("pulse_rate", 250f).commit();
        assertEquals(90, ReadingTables.INSTANCE.storedCelsiusIndex("celsius_temp", screen));
        assertEquals(0, ReadingTables.INSTANCE.storedFahrenheitIndex("fahrenheit_temp", screen));
        assertEquals(249, ReadingTables.INSTANCE.storedPulseIndex("pulse_rate", screen));
    }

    private static Dialog openCalendarDialog(BodyTemperatureActivity screen) {
        screen.calendarEntryLayout.performClick();
        // The dialog is returned from the screen's own field; the pickers it opens are what
        // ShadowDialog reports as the latest dialog.
        return screen.calendarEntryDialog;
    }

    /** Fills the calendar dialog's date and time, ticks "every day" if asked, and inserts. */
    private static Dialog insertCalendarEntry(BodyTemperatureActivity screen, boolean everyDay) {
        Dialog dialog = openCalendarDialog(screen);
        button(dialog, R.id.dialog_cal_entry_btn_date).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from 0, so month 2 shows as 3 in the dialog text, which puts the day first
        // and is unpadded.
        datePicker.updateDate(2027, 2, 5);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets any work posted by the OK click run before the dialog text
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        button(dialog, R.id.dialog_cal_entry_btn_time).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(14, 5);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5/3/2027", ((TextView) dialog.findViewById(R.id.dialog_cal_entry_txt_date)).getText().toString());
        // The time shows as hour:minute on a 24-hour clock without zero padding, so 14:05 reads
        // 14:5.
        assertEquals("14:5", ((TextView) dialog.findViewById(R.id.dialog_cal_entry_txt_time)).getText().toString());
        if (everyDay) {
            dialog.findViewById(R.id.dialog_cal_entry_chk_every_day).performClick();
        }
        button(dialog, R.id.dialog_cal_entry_btn_insert).performClick();
        return dialog;
    }

    @Test
    public void insertsCalendarEventWithReminder() {
        BodyTemperatureActivity screen = openScreen();
        Dialog dialog = insertCalendarEntry(screen, true);
        insertCalendarEntry(screen, false);

        ShadowContentResolver resolver = shadowOf(screen.getContentResolver());
        // Only event inserts count here; reminders go to a separate table and are counted below.
        List<ContentValues> events = resolver.getInsertStatements().stream()
                .filter(s -> s.getUri().equals(CalendarContract.Events.CONTENT_URI))
                .map(s -> s.getContentValues()).collect(java.util.stream.Collectors.toList());
        assertEquals(2, events.size());
        // The box ticked before Insert makes the first event daily; the next dialog's unticked
        // box leaves the second a single event.
        assertEquals("FREQ=DAILY", events.get(0).getAsString(CalendarContract.Events.RRULE));
        assertNull(events.get(1).getAsString(CalendarContract.Events.RRULE));
        ContentValues event = events.get(0);
        assertEquals(screen.getString(R.string.cal_entry_title), event.getAsString(CalendarContract.Events.TITLE));
        assertTrue(event.getAsString(CalendarContract.Events.DESCRIPTION).startsWith(screen.getString(R.string.cal_entry_desc)));
        Calendar start = Calendar.getInstance();
        // DTSTART is epoch milliseconds; read back in the default time zone, it must give the
        // local date and time picked above.
        start.setTimeInMillis(event.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(2027, start.get(Calendar.YEAR));
        assertEquals(2, start.get(Calendar.MONTH));
        assertEquals(5, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(14, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, start.get(Calendar.MINUTE));
        assertEquals(2, resolver.getInsertStatements().stream()
                .filter(s -> s.getUri().equals(CalendarContract.Reminders.CONTENT_URI)).count());
        assertEquals(screen.getString(R.string.cal_entry_success), ShadowToast.getTextOfLatestToast());
        // A successful insert closes the dialog.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void insertWithoutDateOrTimeInsertsNothing() {
        BodyTemperatureActivity screen = openScreen();
        Dialog dialog = openCalendarDialog(screen);
        button(dialog, R.id.dialog_cal_entry_btn_insert).performClick();
        assertEquals(screen.getString(R.string.invalid_date_time), ShadowToast.getTextOfLatestToast());
        // Neither an event nor a reminder is written.
        assertTrue(shadowOf(screen.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void opensDeviceCalendarAndInfoDialog() {
        BodyTemperatureActivity screen = openScreen();
        screen.openCalendarLayout.performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The confirm layout is reused, with Yes relabelled Open.
        assertEquals("Open", button(prompt, R.id.dialog_conform_btn_yes).getText().toString());
        button(prompt, R.id.dialog_conform_btn_yes).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        Uri uri = view.getData();
        assertEquals(CalendarContract.AUTHORITY, uri.getAuthority());
        // A VIEW intent on the calendar provider's time path, which calendar apps open at a given
        // moment.
        assertEquals("time", uri.getPathSegments().get(0));

        shadowOf(screen).clickMenuItem(R.id.action_menu_info);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.app_temp_info),
                ((TextView) info.findViewById(R.id.dialog_conform_txt_message)).getText().toString());
        assertEquals("OK", button(info, R.id.dialog_conform_btn_yes).getText().toString());
        // The info dialog reuses the same layout as a single-button notice: Yes becomes OK and No
        // is hidden.
        assertEquals(android.view.View.GONE, button(info, R.id.dialog_conform_btn_no).getVisibility());
    }
}
