/*
 * Stores diary temperature readings in one SQLite table and reads them back as DiaryEntry objects.
 * All instances share one static helper and database handle, so open() must run before
 * insertReading, updateEntry, loadEntries or the static exportRows, and each later open() closes
 * the helper it replaces. Celsius and Fahrenheit are written as text from
 * ReadingTables.oneDecimal, pulse as whole-number text, and the date parts as integers.
 * loadEntries parses that text back, derives a fever label, matches picker indices against
 * MyDiaryActivity's value arrays and splits the stored date into display parts.
 */
package app.diary.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.listeners.ActivityTransitions;
import app.diary.model.DiaryEntry;
import app.core.util.conversion.ReadingTables;

import com.VelveNia.MyDiaryActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TemperatureDatabase {

    public Context context;
    /**
     * Static, so every TemperatureDatabase, and exportRows, uses whichever helper and handle the
     * latest open() set.
     */
    public static SQLiteOpenHelper dbHelper;
    public static SQLiteDatabase database;

    /**
     * Only stores the context; no database work happens until open().
     */
    public TemperatureDatabase(Context context) {
        this.context = context;
    }

    /**
     * Inner class, so it can only be built through an outer instance, as open() does; it uses
     * database version 1 and the name in ActivityTransitions.databaseName.
     */
    public class DiaryDatabaseHelper extends SQLiteOpenHelper {

        public DiaryDatabaseHelper(Context context) {
            super(context, ActivityTransitions.databaseName, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            // Runs only when the database file is first created. row_id is the SQLite rowid alias
            // and auto-increments when no value is given; the readings and name are VARCHAR text,
            // while day, month, year and hour are integers.
            sqLiteDatabase.execSQL("create table " +
                    "body_temp_data" + " (row_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name VARCHAR," +
                    "date VARCHAR,celsius VARCHAR," +
                    "fahrenheit VARCHAR,pulse VARCHAR," +
                    "day INTEGER,month INTEGER,year INTEGER,hour INTEGER,tags VARCHAR);");
        }

        /**
         * Does nothing, so raising the version number would leave the existing table as it is.
         */
        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            super.onOpen(db);
            // onOpen runs on every open, so each connection from this helper has write-ahead
            // logging turned off.
            db.disableWriteAheadLogging();
        }
    }

    /**
     * Replaces the shared helper and opens its database for writing; it returns this so the call
     * can be chained after the constructor.
     */
    public TemperatureDatabase open() {
        // The helper this replaces is closed first, so its connection is not left open.
        if (dbHelper != null) dbHelper.close();
        dbHelper = new DiaryDatabaseHelper(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Inserts one reading. rowId, name, dateText and tags are trimmed, so each must be non-null,
     * and DiaryEntry leaves rowId, dateText and tags null by default. Returns the new row id, or
     * -1 when nothing is written.
     */
    public long insertReading(final DiaryEntry tempReading) {
        // Re-reads the handle from the shared helper, so this still works after another instance's
        // open() replaced it.
        database = dbHelper.getWritableDatabase();

        final float celsiusText = tempReading.celsius;
        final float fahrenheitText = tempReading.fahrenheit;
        final float pulseText = tempReading.pulse;

        final String celsiusString = ReadingTables.INSTANCE.oneDecimal(celsiusText);
        final String fahrenheitString = ReadingTables.INSTANCE.oneDecimal(fahrenheitText);
        // The cast to int drops the fraction: a pulse of 72.9 is stored as "72".
        final String pulseString = String.valueOf((int) pulseText);

        final ContentValues values = new ContentValues();
        // row_id is given explicitly; a value already in the table hits the primary key, and
        // CONFLICT_IGNORE then skips the insert instead of throwing.
        values.put("row_id", tempReading.rowId.trim());
        values.put("name", tempReading.name.trim());
        values.put("date", tempReading.dateText.trim());
        values.put("celsius", celsiusString);
        values.put("fahrenheit", fahrenheitString);
        values.put("pulse", pulseString);
        values.put("day", tempReading.day);
        values.put("month", tempReading.month);
        values.put("year", tempReading.year);
        values.put("hour", tempReading.hour);
        values.put("tags", tempReading.tags.trim());

        long result = database.insertWithOnConflict("body_temp_data", null, values, SQLiteDatabase.CONFLICT_IGNORE);

        return result;
    }

    /**
     * Overwrites every column of the row whose row_id equals rowid and returns the number of rows
     * changed, 0 when no such row exists. The record's Float fields are what gets stored; its
     * celsiusText, fahrenheitText and pulseText are not read. name, dateText and tags must be
     * non-null.
     */
    public long updateEntry(final int rowid, final DiaryEntry record) {
        database = dbHelper.getWritableDatabase();

        final float celsiusText = record.celsius;
        final float fahrenheitText = record.fahrenheit;
        final float pulseText = record.pulse;

        final String celsiusString = ReadingTables.INSTANCE.oneDecimal(celsiusText);
        final String fahrenheitString = ReadingTables.INSTANCE.oneDecimal(fahrenheitText);
        // Truncated as in insertReading: 98.6 becomes "98".
        final String pulseString = String.valueOf((int) pulseText);

        final ContentValues values = new ContentValues();
        values.put("row_id", String.valueOf(rowid));
        values.put("name", record.name.trim());
        values.put("date", record.dateText.trim());
        values.put("celsius", String.valueOf(celsiusString));
        values.put("fahrenheit", String.valueOf(fahrenheitString));
        values.put("pulse", String.valueOf(pulseString));
        values.put("day", record.day);
        values.put("month", record.month);
        values.put("year", record.year);
        values.put("hour", record.hour);
        values.put("tags", record.tags.trim());

        // rowid is an int, so the where clause it is joined into holds only digits.
        long result = database.update("body_temp_data", values, "row_id" + "=" + rowid, null);

        return result;
    }

    /**
     * Static and built on the shared helper, so some instance must have called open() first.
     * Returns a header row, then one String array per table row in the header's column order; an
     * empty table gives just the header.
     */
    public static ArrayList<String[]> exportRows() {
        database = dbHelper.getReadableDatabase();
        final ArrayList<String[]> rowData = new ArrayList<String[]>();
        // There is no ORDER BY, so the row order is whatever SQLite returns.
        final Cursor cursor = database.rawQuery("SELECT * FROM " + "body_temp_data", null);

        rowData.add(new String[]{"Celsius", "Fahrenheit", "Pulse",
                "Day", "Month", "Year", "Date"});

        // On an empty cursor moveToFirst fails and isAfterLast is true, so the loop body never
        // runs.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            // getString also reads the INTEGER columns and returns their text form, so day 7 comes
            // out as "7".
            rowData.add(new String[]{cursor.getString(cursor.getColumnIndex("celsius")),
                    cursor.getString(cursor.getColumnIndex("fahrenheit")),
                    cursor.getString(cursor.getColumnIndex("pulse")),
                    cursor.getString(cursor.getColumnIndex("day")),
                    cursor.getString(cursor.getColumnIndex("month")),
                    cursor.getString(cursor.getColumnIndex("year")),
                    cursor.getString(cursor.getColumnIndex("date"))});

            cursor.moveToNext();
        }

        cursor.close();

        return rowData;
    }

    /**
     * Holds the entry being built in loadEntries; after a full run it refers to the last one
     * added, the row with the lowest row_id.
     */
    public DiaryEntry currentRecord;
    public DiaryEntry diaryEntry;
    /**
     * Returns the rows newest first, by descending row_id, as DiaryEntry objects in a raw List.
     * Any exception, such as a null column or non-numeric reading text, is printed and ends the
     * read; the entries built before it are still returned.
     */
    public List loadEntries() {

        List<DiaryEntry> diaryRecords = new ArrayList<DiaryEntry>();

        try {

            database = dbHelper.getReadableDatabase();
            final Cursor cursor = database.rawQuery("SELECT * FROM " + "body_temp_data" +
                    " ORDER BY " + "row_id" + " DESC", null);

            if (cursor != null) {

                // With a count of zero nothing is read, the log line below is written and the list
                // stays empty.
                if (cursor.getCount() > 0) {

                    if (cursor.moveToFirst()) {

                        do {
                            // Extract the data.
                            final String rowId = cursor.getString(cursor.getColumnIndex("row_id"));
                            final String rowName = cursor.getString(cursor.getColumnIndex("name"));
                            final String rowTags = cursor.getString(cursor.getColumnIndex("tags"));
                            final String rowDate = cursor.getString(cursor.getColumnIndex("date"));
                            final String rowCelsius = cursor.getString(cursor.getColumnIndex("celsius"));
                            final String rowFahrenheit = cursor.getString(cursor.getColumnIndex("fahrenheit"));
                            final String rowPulse = cursor.getString(cursor.getColumnIndex("pulse"));
                            final int rowDay = cursor.getInt(cursor.getColumnIndex("day"));
                            final int rowMonth = cursor.getInt(cursor.getColumnIndex("month"));
                            final int rowYear = cursor.getInt(cursor.getColumnIndex("year"));
                            final int rowHour = cursor.getInt(cursor.getColumnIndex("hour"));

                            currentRecord = new DiaryEntry();
                            currentRecord.rowId = rowId.trim();
                            currentRecord.name = rowName.trim();
                            currentRecord.tags = rowTags.trim();
                            // dateTime keeps the whole stored date string; dateText, timeText and
                            // monthName are split from it further down.
                            currentRecord.dateTime = rowDate.trim();
                            currentRecord.celsiusText = rowCelsius.trim();
                            currentRecord.fahrenheitText = rowFahrenheit.trim();
                            currentRecord.pulseText = rowPulse.trim();

                            // parseFloat throws NumberFormatException on non-numeric text, which
                            // reaches the outer catch and stops the read.
                            currentRecord.celsius = Float.parseFloat(rowCelsius.trim());
                            currentRecord.fahrenheit = Float.parseFloat(rowFahrenheit.trim());
                            currentRecord.pulse = Float.parseFloat(rowPulse.trim());
                            currentRecord.day = rowDay;
                            currentRecord.month = rowMonth;
                            currentRecord.year = rowYear;
                            currentRecord.hour = rowHour;

                            // For readings from 35.0 up to but not including 36.5, getFeverStatus
                            // gives the empty string.
                            currentRecord.feverStatus = getFeverStatus(Float.parseFloat(rowCelsius));

                            // Compares the untrimmed stored text without regard to case, and the
                            // last match wins. With no match the index keeps its default. When the
                            // array is null, the index comes from the ReadingTables call instead.
                            if (MyDiaryActivity.celsiusValues != null) {
                                for (int i = 0; i < MyDiaryActivity.celsiusValues.length; i++) {
                                    if (MyDiaryActivity.celsiusValues[i].equalsIgnoreCase(rowCelsius))
                                        currentRecord.celsiusIndex = i;
                                }
                            } else {
                                currentRecord.celsiusIndex = ReadingTables.INSTANCE.storedCelsiusIndex("celsius_temp", context);
                            }

                            if (MyDiaryActivity.fahrenheitValues != null) {
                                for (int i = 0; i < MyDiaryActivity.fahrenheitValues.length; i++) {

                                    if (MyDiaryActivity.fahrenheitValues[i].equalsIgnoreCase(rowFahrenheit))
                                        currentRecord.fahrenheitIndex = i;
                                }
                            } else {
                                currentRecord.fahrenheitIndex = ReadingTables.INSTANCE.storedFahrenheitIndex("fahrenheit_temp", context);
                            }

                            if (MyDiaryActivity.pulseValues != null) {
                                for (int i = 0; i < MyDiaryActivity.pulseValues.length; i++) {
                                    if (MyDiaryActivity.pulseValues[i].equalsIgnoreCase(rowPulse))
                                        currentRecord.pulseIndex = i;
                                }
                            } else {
                                currentRecord.pulseIndex = ReadingTables.INSTANCE.storedPulseIndex("pulse_rate", context);
                            }

                            try {

                                // Expects the pattern that saveEntry writes through dStr. If the
                                // parse fails, dateText stays null and timeText and monthName stay
                                // empty, and code that trims dateText, as onBindViewHolder does,
                                // then throws.
                                DateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
                                final Date date = format.parse(rowDate);
                                DateFormat formatDateOnly = new SimpleDateFormat("dd/MM/yyyy");
                                DateFormat formatTimeOnly = new SimpleDateFormat("hh:mm:ss a");
                                // MMMM gives the full month name in the device's default locale.
                                DateFormat formatMonthOnly = new SimpleDateFormat("MMMM");

                                currentRecord.dateText = formatDateOnly.format(date).trim();
                                currentRecord.timeText = formatTimeOnly.format(date).trim();
                                currentRecord.monthName = formatMonthOnly.format(date).trim();

                            } catch (ParseException parse) {
                                parse.printStackTrace();
                            }

                            diaryRecords.add(currentRecord);
                        } while (cursor.moveToNext());
                    }
                } else Log.e("Cursor ::", "Cursor null...");
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return diaryRecords;
    }

    /**
     * Maps Celsius to a label: 36.5 to 37.5 is normal, above 37.5 to 38.3 is fever, above 38.3 is
     * high fever, and below 35.0 is hypothermia. For example 37.5 is normal, 37.6 is fever and
     * 38.4 is high fever.
     */
    public final String getFeverStatus(final float currentCelsius) {

        String status = "";

        // 37.5 and 38.3 are double literals, so the float is widened before the comparison; 38.3f
        // widens to just under 38.3 and so counts as fever, not high fever.
        if (currentCelsius >= 36.5f && currentCelsius <= 37.5) {
            status = ActivityTransitions.normalLabel;
        } else if (currentCelsius > 37.5f && currentCelsius <= 38.3) {
            status = ActivityTransitions.feverLabel;
        } else if (currentCelsius > 38.3f) {
            status = ActivityTransitions.highFeverLabel;
        } else if (currentCelsius < 35.0f) {
            // Nothing matches 35.0 up to but not including 36.5, so 36.0 returns the empty string.
            status = ActivityTransitions.hypothermiaLabel;
        }

        return status;
    }
}
