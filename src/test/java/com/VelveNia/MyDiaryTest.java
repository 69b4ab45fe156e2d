/*
 * Robolectric tests for the diary list, plus helpers that the other test classes share.
 * saveReading writes a reading straight through the add screen's saveEntry. waitFor idles the main
 * looper until a background load shows its result. open and reopened use it to wait out the
 * loading animation, including after an edit or a delete restarts the screen. The tests check row
 * order and fields, the edit dialog, the badge reset on recycled rows, and deletion.
 */
package com.VelveNia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.diary.ui.TemperatureDiaryAdapter;

import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MyDiaryTest {

    /** Saves one reading the way the Add Temperature screen does after its Celsius bar moves. */
    static void saveReading(String name, float celsius) {
        // The screen is built without an intent and saved by calling saveEntry directly, so the
        // confirmation dialog is skipped; the pulse keeps its default of 72.
        BodyTemperatureActivity add = Robolectric.buildActivity(BodyTemperatureActivity.class).setup().get();
        add.celsiusSeekBar.dragTo(celsius);
        add.nameField.setText(name);
        add.saveEntry(name);
    }

    /** Idles the main looper until cond holds, as the screens load on AsyncTask threads. */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, before the final assertion fails the
        // test instead of returning.
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cond.getAsBoolean());
    }

    static MyDiaryActivity open(Intent intent) throws InterruptedException {
        MyDiaryActivity diary = Robolectric.buildActivity(MyDiaryActivity.class, intent).setup().get();
        // The animation hides once the load has finished, so the rows are in place when this
        // returns.
        waitFor(() -> diary.animationView.getVisibility() == View.GONE);
        return diary;
    }

    static MyDiaryActivity openFromStart() throws InterruptedException {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.start_rel_diary).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(MyDiaryActivity.class.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Follows adapter.restartActivity() into the fresh diary screen. */
    static MyDiaryActivity reopened(Activity from) throws InterruptedException {
        // The restart shows up as a started intent, which is built into a new diary screen here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MyDiaryActivity.class.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    @Test
    public void listsReadingsNewestFirstAndNoDataWhenEmpty() throws Exception {
        MyDiaryActivity diary = openFromStart();
        assertEquals(View.VISIBLE, diary.emptyLabel.getVisibility());
        assertEquals(0, diary.recyclerView.getChildCount());

        // Reopening after saving is needed because the list is loaded when the screen opens.
        saveReading("Anna", 36.8f);
        saveReading("Ben", 38.6f);
        diary = openFromStart();
        assertEquals(View.GONE, diary.emptyLabel.getVisibility());
        ViewGroup rows = diary.recyclerView;
        assertEquals(2, rows.getChildCount());
        // Ben, saved last, comes first: the list runs newest first.
        View ben = rows.getChildAt(0);
        assertEquals("Ben", text(ben, R.id.diary_row_txt_name));
        assertEquals("38.6°C", text(ben, R.id.diary_row_txt_celsius));
        // 38.6 times 1.8 plus 32 is 101.48, shown as 101.5; 38.6 is at least 38.4, so the badge
        // reads High Fever.
        assertEquals("101.5°F", text(ben, R.id.diary_row_txt_fahrenheit));
        assertEquals("72", text(ben, R.id.diary_row_txt_pulse));
        assertEquals("High Fever", text(ben, R.id.diary_row_txt_fever_status));
        Calendar now = Calendar.getInstance();
        // Saved rows carry today's date, so the check reads the clock instead of a fixed value.
        assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), text(ben, R.id.diary_row_txt_day));
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), text(ben, R.id.diary_row_txt_year));
        View anna = rows.getChildAt(1);
        assertEquals("Anna", text(anna, R.id.diary_row_txt_name));
        assertEquals("36.8°C", text(anna, R.id.diary_row_txt_celsius));
        assertEquals("Normal", text(anna, R.id.diary_row_txt_fever_status));
    }

    @Test
    public void editRewritesOnlyThatRow() throws Exception {
        saveReading("Anna", 36.8f);
        saveReading("Ben", 38.6f);
        MyDiaryActivity diary = openFromStart();
        // Row 1 is Anna, the older reading; her time is kept to show that the edit leaves it
        // alone.
        String time = text(diary.recyclerView.getChildAt(1), R.id.diary_row_txt_time);
        diary.recyclerView.getChildAt(1).findViewById(R.id.diary_row_rel_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.edit_entry_rel_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January; only the date is picked, so the time must stay as it was.
        picker.updateDate(2024, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText name = dialog.findViewById(R.id.edit_entry_et_name);
        // The dialog opens filled with the row's current name.
        assertEquals("Anna", name.getText().toString());
        name.setText("Cara");
        ((BubbleSeekBar) dialog.findViewById(R.id.edit_entry_bubble_seek_cel)).dragTo(38.0f);
        // 38.0 converts to exactly 100.4, and 38.0 falls in the Fever band.
        assertEquals(100.4f, ((BubbleSeekBar) dialog.findViewById(R.id.edit_entry_bubble_seek_fah)).getProgressFloat(), 0.01f);
        assertEquals("Fever", ((TextView) dialog.findViewById(R.id.edit_entry_txt_fever_status)).getText().toString());
        // Save restarts the screen, which reopened follows.
        dialog.findViewById(R.id.edit_entry_btn_save).performClick();

        ViewGroup rows = reopened(diary).recyclerView;
        assertEquals(2, rows.getChildCount());
        // Ben is untouched and stays first.
        assertEquals("Ben", text(rows.getChildAt(0), R.id.diary_row_txt_name));
        assertEquals("38.6°C", text(rows.getChildAt(0), R.id.diary_row_txt_celsius));
        View cara = rows.getChildAt(1);
        assertEquals("Cara", text(cara, R.id.diary_row_txt_name));
        assertEquals("38.0°C", text(cara, R.id.diary_row_txt_celsius));
        assertEquals("100.4°F", text(cara, R.id.diary_row_txt_fahrenheit));
        assertEquals("Fever", text(cara, R.id.diary_row_txt_fever_status));
        assertEquals("5", text(cara, R.id.diary_row_txt_day));
        // The month text ends with a comma.
        assertEquals("January,", text(cara, R.id.diary_row_txt_month));
        assertEquals("2024", text(cara, R.id.diary_row_txt_year));
        assertEquals(time, text(cara, R.id.diary_row_txt_time));
    }

    @Test
    public void recycledRowDropsTheBadgeOfItsEarlierRecord() throws Exception {
        saveReading("Anna", 34.5f);
        saveReading("Ben", 36.0f);
        MyDiaryActivity diary = openFromStart();
        // A holder is created and bound by hand so that one view can be rebound to a second
        // record.
        TemperatureDiaryAdapter.DiaryRowHolder row = diary.adapter.onCreateViewHolder(diary.recyclerView, 0);
        // Position 1 is Anna at 34.5, below 35.0, so the badge reads Hypothermia.
        diary.adapter.onBindViewHolder(row, 1);
        assertEquals("Hypothermia", row.feverStatusText.getText().toString());
        diary.adapter.onBindViewHolder(row, 0);
        assertEquals("Ben", row.nameText.getText().toString());
        // Ben's 36.0 matches no band, so binding must clear both the text and the background left
        // by Anna.
        assertEquals("", row.feverStatusText.getText().toString());
        assertNull(row.feverStatusLayout.getBackground());
    }

    @Test
    public void deleteAfterYesRemovesTheRow() throws Exception {
        saveReading("Anna", 36.8f);
        saveReading("Ben", 38.6f);
        MyDiaryActivity diary = openFromStart();
        // Row 0 is Ben, the newest reading.
        diary.recyclerView.getChildAt(0).findViewById(R.id.diary_row_rel_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_yes).performClick();

        // Confirming the delete restarts the screen, and only Anna remains.
        ViewGroup rows = reopened(diary).recyclerView;
        assertEquals(1, rows.getChildCount());
        assertEquals("Anna", text(rows.getChildAt(0), R.id.diary_row_txt_name));
    }
}
