/*
 * Records one body-temperature reading with a pulse value on a form that has three seek bars
 * (pulse, Celsius and Fahrenheit), a fever badge, and date and time fields. onCreate builds lookup
 * tables of display strings and restores the last saved values from the default shared
 * preferences. It then hands click and seek events to listener objects; each listener receives
 * this activity, so it can read and change its public fields and methods. updateTemperature keeps
 * the Fahrenheit value, both table indexes and the badge in step with a Celsius value. saveEntry
 * turns the shown date, time and current values into a DiaryEntry, inserts it, and stores the
 * values for the next launch. scheduleCalendarEntry parses date and time text for
 * insertCalendarEvent, which writes a calendar event and its reminder through the calendar
 * provider.
 */
package com.VelveNia;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.listeners.ActivityTransitions;
import app.listeners.AddCalendarEntryListener;
import app.listeners.AddEntryClickListener;
import app.listeners.AppDialogUtils;
import app.listeners.BodyTemperatureSeekBarListener;
import app.listeners.CalendarPromptListener;
import app.listeners.CloseDialogListener;
import app.listeners.DatePickerListener2;
import app.listeners.DismissDialogListener;
import app.listeners.PulseSeekListener;
import app.listeners.TemperatureSeekListener;
import app.listeners.TimePickerListener2;
import app.diary.ads.AdLoader;
import app.diary.db.TemperatureDatabase;
import app.diary.model.DiaryEntry;
import app.core.util.conversion.ReadingTables;

import com.xw.repo.BubbleConfigBuilder;
import com.xw.repo.BubbleSeekBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class BodyTemperatureActivity extends AppCompatActivity
{
	/**
	 * onCreate gives these bars the ranges in the min/max fields below and then restores their
	 * stored positions.
	 */
	public BubbleSeekBar pulseSeekBar, celsiusSeekBar, fahrenheitSeekBar;
	public int pulseValue = 72;
	/**
	 * The bar ranges line up with the lookup tables: Celsius 33.0–42.0 spans celsiusValues[0..90],
	 * pulse 1–250 spans pulseValues[0..249], and Fahrenheit 91–108 brackets the table's 91.4 (from
	 * 33.0) to 107.6 (from 42.0).
	 */
	public float celsiusValue = 37, fahrenheitValue = 0.0f,
			pulseMin = 1.0f, pulseMax = 250.0f,
			celsiusMin = 33.0f, celsiusMax = 42.0f,
			fahrenheitMin = 91.0f, fahrenheitMax = 108.0f;
	public Context context;
	public TemperatureDatabase dbHelper;
	/**
	 * Entry i of celsiusValues and entry i of fahrenheitValues describe the same reading;
	 * pulseValues holds pulse text.
	 */
	public String[] celsiusValues, fahrenheitValues, pulseValues;
	public Dialog dialog;
	public Animation clickAnimation;
	public EditText nameField;
	public TextView dateText, timeText, feverStatusText;
	public String rowIdText = "";
	/**
	 * This is a position in celsiusValues, like fahrenheitIndex and pulseIndex in theirs;
	 * saveEntry reads the table text at these positions and stores the indexes so the next
	 * onCreate can restore them.
	 */
	public int celsiusIndex = 0;
	public String dateTimeText = "";
	public int fahrenheitIndex = 0, pulseIndex = 0;
	public int lastCelsiusIndex, lastFahrenheitIndex, pendingCelsiusIndex,
			pendingFahrenheitIndex, pendingPulseIndex, pendingDayIndex,
			pendingMonthIndex, pendingYearIndex, pendingHourIndex,
			pendingMinuteIndex;
	public RelativeLayout addEntryLayout, calendarEntryLayout, openCalendarLayout,
			dateLayout, timeLayout, feverStatusLayout;
	public int selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute;
	public float linkedProgress;
	public Dialog calendarEntryDialog;
	public String recurrenceRule = "";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ActivityTransitions.slideInFromRight(this);
		setContentView(R.layout.activity_body_temp_data);

		// The info dialog in onOptionsItemSelected is built on this context.
		context = this;
		clickAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);

		// Toolbar Settings
		Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
		final TextView title = findViewById(R.id.toolbar_title);
		title.setText("Add Temperature");
		final TextView titleSuffix = findViewById(R.id.toolbar_title_1);
		titleSuffix.setText("Data");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back_arrow);

		LinearLayout adLayout = findViewById(R.id.banner_ad_layout);
		AdLoader.getInstance(this).showBanner(this, adLayout);

		// Initializing Database
		dbHelper = new TemperatureDatabase(this);
		// The helper must be open before saveEntry calls insertReading on it.
		dbHelper.open();

		// Index i maps to (330 + i) / 10 degrees Celsius, so 0 is 33.0, 40 is 37.0 and 90 is 42.0;
		// the Fahrenheit entry is 1.8·C + 32 rounded to one decimal, so 37.0 gives 98.6.
		celsiusValues = new String[91];
		fahrenheitValues = new String[91];
		pulseValues = new String[250];

		for (int i = 0; i < celsiusValues.length; i++)
		{
			celsiusValues[i] = String.valueOf((float) (330 + (i * 1)) / 10);
			fahrenheitValues[i] = String.valueOf((float) Math.round((1.8f * Float.parseFloat(celsiusValues[i]) + 32) * 10) / 10);
		}

		for (int i = 0; i < pulseValues.length; i++)
		{
			// pulseValues[i] is i + 1, so index 71 is "72".
			pulseValues[i] = String.valueOf(i + 1);
		}

		nameField = (EditText) findViewById(R.id.add_entry_et_name);
		feverStatusLayout = (RelativeLayout) findViewById(R.id.add_temp_rel_fever_status);
		feverStatusText = (TextView) findViewById(R.id.add_temp_txt_fever_status);
		addEntryLayout = (RelativeLayout) findViewById(R.id.add_temp_rel_add_entry);
		calendarEntryLayout = (RelativeLayout) findViewById(R.id.add_temp_rel_cal_entry);
		openCalendarLayout = (RelativeLayout) findViewById(R.id.add_temp_rel_open_cal);
		dateLayout = (RelativeLayout) findViewById(R.id.add_temp_rel_date);
		dateText = (TextView) findViewById(R.id.add_temp_txt_date);
		timeLayout = (RelativeLayout) findViewById(R.id.add_temp_rel_time);
		timeText = (TextView) findViewById(R.id.add_temp_txt_time);

		pulseSeekBar = (BubbleSeekBar) findViewById(R.id.add_temp_bubble_seek_pulse);
		celsiusSeekBar = (BubbleSeekBar) findViewById(R.id.add_temp_bubble_seek_cel);
		fahrenheitSeekBar = (BubbleSeekBar) findViewById(R.id.add_temp_bubble_seek_fah);

		// These keys are the same ones saveEntry writes the indexes under.
		celsiusIndex = ReadingTables.INSTANCE
				.storedCelsiusIndex("celsius_temp", BodyTemperatureActivity.this);
		fahrenheitIndex = ReadingTables.INSTANCE
				.storedFahrenheitIndex("fahrenheit_temp", BodyTemperatureActivity.this);
		pulseIndex = ReadingTables.INSTANCE
				.storedPulseIndex("pulse_rate", BodyTemperatureActivity.this);

		// The defaults 37.0, 98.6 and 72 apply until saveEntry has committed values at least once.
		celsiusValue = PreferenceManager.getDefaultSharedPreferences(
				BodyTemperatureActivity.this).getFloat("celsius_value", 37.0f);
		fahrenheitValue = PreferenceManager.getDefaultSharedPreferences(
				BodyTemperatureActivity.this).getFloat("fahrenheit_value", 98.6f);
		pulseValue = PreferenceManager.getDefaultSharedPreferences(
				BodyTemperatureActivity.this).getInt("pulse_value", 72);

		BubbleConfigBuilder builder1 = pulseSeekBar.getConfigBuilder();
		// The chained assignment sets both progress and min; build applies the config, and
		// setProgress below moves each bar to its restored value.
		builder1.progress = builder1.min = pulseMin;
		builder1.max = pulseMax;
		builder1.build();
		BubbleConfigBuilder builder2 = celsiusSeekBar.getConfigBuilder();
		builder2.progress = builder2.min = celsiusMin;
		builder2.max = celsiusMax;
		builder2.build();
		BubbleConfigBuilder builder3 = fahrenheitSeekBar.getConfigBuilder();
		builder3.progress = builder3.min = fahrenheitMin;
		builder3.max = fahrenheitMax;
		builder3.build();

		// Fahrenheit is recomputed from Celsius, so the two bars agree even when the stored
		// fahrenheit_value differs.
		fahrenheitValue = ReadingTables.INSTANCE.toFahrenheit(celsiusValue);
		pulseSeekBar.setProgress((int) pulseValue);
		celsiusSeekBar.setProgress(celsiusValue);
		fahrenheitSeekBar.setProgress(fahrenheitValue);
		// The listeners are attached after the initial setProgress calls, so those calls cannot
		// reach them.
		pulseSeekBar.setOnProgressChangedListener(new PulseSeekListener(BodyTemperatureActivity.this));
		celsiusSeekBar.setOnProgressChangedListener(new TemperatureSeekListener(BodyTemperatureActivity.this));
		fahrenheitSeekBar.setOnProgressChangedListener(new BodyTemperatureSeekBarListener(BodyTemperatureActivity.this));

		// The badge is drawn for the restored reading before any user input.
		updateFeverStatus(celsiusValue);

		// Set Current Date Time
		Date date = null;
		try
		{
			java.util.Calendar cal = java.util.Calendar.getInstance();
			SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyy hh:mm:ss aa");
			dateTimeText = sdf2.format(cal.getTime());
			date = sdf2.parse(dateTimeText);
			sdf2 = new SimpleDateFormat("dd/MM/yyyy");
			SimpleDateFormat sdf3 = new SimpleDateFormat("hh:mm aa");

			// saveEntry later joins the shown date and time and parses them with "dd/MM/yyyy hh:mm
			// aa", so these display formats must stay compatible with that pattern.
			String currentDate = sdf2.format(date);
			String currentTime = sdf3.format(date);

			// This replaces the time formatted above with text built from a fresh Calendar
			// instance.
			currentTime = (String) DateFormat.format("hh:mm aaa", java.util.Calendar.getInstance().getTime());
			Log.e("Current Date Time:", dateTimeText);
			dateText.setText(currentDate);
			timeText.setText(currentTime);
		}
		catch (ParseException e)
		{
			// On a parse failure only the stack trace is printed, and the date and time views keep
			// their layout text.
			e.printStackTrace();
		}
		// Each listener gets this activity and acts on its fields and methods.
		addEntryLayout.setOnClickListener(new AddEntryClickListener(this));
		calendarEntryLayout.setOnClickListener(new AddCalendarEntryListener(this));
		openCalendarLayout.setOnClickListener(new CalendarPromptListener(this));
		dateLayout.setOnClickListener(new DatePickerListener2(this));
		timeLayout.setOnClickListener(new TimePickerListener2(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.info_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Handle item selection
		switch (item.getItemId())
		{
			case android.R.id.home:
				// The Up arrow goes through onBackPressed, so the seek-bar hook and the slide
				// transition run the same way as for Back.
				onBackPressed();
				break;
			case R.id.action_menu_info:
				Dialog dialog = new Dialog(context, R.style.TransparentBackground);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialog_rate);
				Button btnYes = (Button) dialog.findViewById(R.id.dialog_conform_btn_yes);
				Button btnNo = (Button) dialog.findViewById(R.id.dialog_conform_btn_no);
				TextView header = (TextView) dialog.findViewById(R.id.dialog_conform_txt_header);
				TextView message = (TextView) dialog.findViewById(R.id.dialog_conform_txt_message);
				String infoText = getResources().getString(R.string.app_temp_info);
				header.setText("Body Temperature");
				message.setText(infoText);
				btnYes.setText("OK");
				btnNo.setText("Cancel");
				// Only OK stays visible; Cancel is hidden but still wired.
				btnNo.setVisibility(View.GONE);
				btnYes.setOnClickListener(new CloseDialogListener(this, dialog));
				btnNo.setOnClickListener(new DismissDialogListener(this, dialog));

				dialog.show();
				break;
			default:
				break;
		}
		// Super's result is returned even for items handled above.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	/**
	 * Date is split on "/" as day, month, year, and time is split on ":" as hour, minute. One is
	 * subtracted from the month because java.util.Calendar months run 0–11, so "05/03/…" becomes
	 * day 5 and Calendar month 2. A missing part or a non-number lands in the catch, which shows
	 * the invalid date/time toast and inserts nothing.
	 */
	public void scheduleCalendarEntry(String date, String time, String name, String rrule)
	{
		int day = 0, month = 0, year = 0, hour = 0, minute = 0;
		String[] sepDate = null, sepTime = null;
		try
		{
			sepDate = date.split("/");
			sepTime = time.split(":");
			day = Integer.parseInt(sepDate[0]);
			month = Integer.parseInt(sepDate[1]) - 1;
			year = Integer.parseInt(sepDate[2]);
			hour = Integer.parseInt(sepTime[0]);
			minute = Integer.parseInt(sepTime[1]);
			// The description is the name followed directly by the fixed text.
			insertCalendarEvent(getResources().getString(R.string.cal_entry_title), name + "Body Temperature Info", year, month, day, hour, minute, rrule);
		}
		catch (Exception e)
		{
			AppDialogUtils.showLongToast(this, getResources().getString(R.string.invalid_date_time));
		}
	}

	public void insertCalendarEvent(String calTitle, String description,
	                                int year, int month, int day,
	                                int hour, int minute, String rrule)
	{
		long calID = 0;

		try
		{
			ContentValues calEvent = new ContentValues();
			Calendar calendar = Calendar.getInstance();

			// This five-argument set leaves seconds and milliseconds at the values from the
			// current time.
			calendar.set(year, month, day, hour, minute);

			calEvent.put(CalendarContract.Events.CALENDAR_ID, 1);
			calEvent.put(CalendarContract.Events.TITLE, calTitle);
			calEvent.put(CalendarContract.Events.DESCRIPTION, description);
			// DTSTART and DTEND are the same instant, so the event has zero length.
			calEvent.put(CalendarContract.Events.DTSTART, calendar.getTimeInMillis());
			calEvent.put(CalendarContract.Events.DTEND, calendar.getTimeInMillis());
			calEvent.put(CalendarContract.Events.HAS_ALARM, true);

			// The calendar provider requires a time zone when an event is inserted.
			calEvent.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone
					.getDefault().getID());

			// A null rrule throws here and ends in the failure toast.
			if (!rrule.equals(""))
			{
				calEvent.put(CalendarContract.Events.RRULE, rrule);
			}

			calEvent.put(CalendarContract.Events.CUSTOM_APP_PACKAGE, getPackageName());
			calEvent.put(CalendarContract.Events.CUSTOM_APP_URI, "myAppointment://1");

			// Without WRITE_CALENDAR granted, nothing is inserted and no toast appears.
			if (ContextCompat.checkSelfPermission(
					this, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED)
			{
				Uri uri = getContentResolver().insert(CalendarContract.Events.CONTENT_URI, calEvent);
				// The last segment of the returned URI is the new event's id, and the reminder is
				// linked to it; a null URI throws and ends in the failure toast.
				calID = Long.parseLong(uri.getLastPathSegment());

				// Insert Reminder Event Now
				ContentValues values = new ContentValues();
				values.put(CalendarContract.Reminders.EVENT_ID,calID);
				// Zero minutes means the alert fires at the event start.
				values.put(CalendarContract.Reminders.MINUTES,0); // Notify at Time.

				values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
				getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, values);

				AppDialogUtils.showShortToast(this, getResources().getString(R.string.cal_entry_success));
			}
		}
		catch (Exception e)
		{
			AppDialogUtils.showLongToast(this, getResources().getString(R.string.cal_entry_failed));
		}
	}


	/**
	 * Builds and inserts a DiaryEntry from the current fields and the shown date and time, then
	 * stores the values in preferences. The query also assigns a readable handle to the shared
	 * static TemperatureDatabase.database. If anything throws before insertReading, nothing is
	 * saved and no toast is shown.
	 */
	public void saveEntry(String name)
	{
		try
		{
			// The new row id is one past the highest stored row id
			Cursor cursor = (TemperatureDatabase.database = TemperatureDatabase.dbHelper.getReadableDatabase())
					.rawQuery("SELECT row_id FROM body_temp_data ORDER BY row_id DESC;", null);
			int lastRowId = -1;
			try
			{
				// On an empty table moveToFirst fails and getInt throws, so lastRowId stays -1 and
				// the first row gets id 0; if the highest id is 7, the new id is 8.
				cursor.moveToFirst();
				lastRowId = cursor.getInt(0);
			}
			catch (Exception e)
			{
				// No stored rows yet
			}
			cursor.close();
			lastRowId++;
			String rowID = String.valueOf(lastRowId).trim();
			// An index of -1 from updateTemperature throws here, so the catch below skips the
			// save.
			String celsiusText = String.valueOf(celsiusValues[celsiusIndex]).trim();
			String fahrenheitText = String.valueOf(fahrenheitValues[fahrenheitIndex]).trim();
			String pulseText = String.valueOf(pulseValues[pulseIndex]).trim();

			Date date = null;
			final String datePat = "dd/MM/yyyy";
			final SimpleDateFormat sdf1 = new SimpleDateFormat(datePat);
			final String timePat = "hh:mm:ss aa";
			final SimpleDateFormat sdf2 = new SimpleDateFormat(timePat);
			String allDate = dateText.getText().toString().trim() + " "
					+ timeText.getText().toString().trim();
			String cDate = "";
			int day = 0, month = 0, year = 0, hour = 0;
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
			// A time of "08:30 PM" gives "08:30:00 PM" in cDate; the seconds are always 00 because
			// the parse pattern has no seconds field.
			date = sdf.parse(allDate);
			sdf1.applyPattern(datePat);
			sdf2.applyPattern(timePat);
			cDate = sdf1.format(date) + " " + sdf2.format(date);

			sdf1.applyPattern("dd");
			day = Integer.parseInt(sdf1.format(date));
			sdf1.applyPattern("MM");
			// "MM" yields a month from 1 to 12, unlike the 0-based Calendar month used in
			// scheduleCalendarEntry.
			month = Integer.parseInt(sdf1.format(date));
			sdf1.applyPattern("yyyy");
			year = Integer.parseInt(sdf1.format(date));
			sdf2.applyPattern("HH");
			// "HH" is the 24-hour clock, so 8 AM stores hour 8 and 8 PM stores hour 20.
			hour = Integer.parseInt(sdf2.format(date));

			String finalDateTime = cDate.trim();

			DiaryEntry bodyTempData = new DiaryEntry();

			bodyTempData.name = name.trim();
			bodyTempData.dateText = finalDateTime.trim();

			Log.e("Cel :", String.valueOf(celsiusValue));

			Log.e("Fah :", String.valueOf(fahrenheitValue));

			Log.e("Pulse :", String.valueOf(pulseValue));

			// The stored readings come from the float and int fields, not from the table text.
			bodyTempData.celsius = celsiusValue;

			bodyTempData.fahrenheit = fahrenheitValue;

			bodyTempData.pulse = pulseValue;

			bodyTempData.rowId = rowID;

			Log.e("Row ID:", rowID.trim());

			celsiusText.equals("");
			fahrenheitText.equals("");
			pulseText.equals("");
			bodyTempData.name = name.trim();
			bodyTempData.day = day;
			bodyTempData.month = month;
			bodyTempData.year = year;
			bodyTempData.hour = hour;
			bodyTempData.tags = name.trim();
			// The insert happens before the preferences are written, so a failure in the commits
			// below still leaves the row saved.
			dbHelper.insertReading(bodyTempData);
			Log.e("Saved Data:", String.valueOf(bodyTempData));

			AppDialogUtils.showShortToast(this, "Data saved successfully!");
			// The name field is cleared for the next entry; the bars keep their positions.
			nameField.setText("");

			float celsiusTemp = celsiusValue; // Storing float
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
					BodyTemperatureActivity.this).edit();
			// Each commit writes synchronously, under the keys onCreate reads back on the next
			// launch.
			editor.putFloat("celsius_value", celsiusTemp);
			editor.commit();

			float fahrenheitTemp = fahrenheitValue; // Storing float
			editor = PreferenceManager.getDefaultSharedPreferences(
					BodyTemperatureActivity.this).edit();
			editor.putFloat("fahrenheit_value", fahrenheitTemp);
			editor.commit();

			int pulseRate = pulseValue; // Storing integer
			editor = PreferenceManager.getDefaultSharedPreferences(
					BodyTemperatureActivity.this).edit();
			editor.putInt("pulse_value", pulseRate);
			editor.commit();

			int currentCelsiusIndex = celsiusIndex; // Storing integer
			editor = PreferenceManager.getDefaultSharedPreferences(
					BodyTemperatureActivity.this).edit();
			editor.putInt("celsius_temp", currentCelsiusIndex);
			editor.commit();

			int currentFahrenheitIndex = fahrenheitIndex; // Storing integer
			editor = PreferenceManager.getDefaultSharedPreferences(
					BodyTemperatureActivity.this).edit();
			editor.putInt("fahrenheit_temp", currentFahrenheitIndex);
			editor.commit();

			int currentPulseIndex = pulseIndex; // Storing integer
			editor = PreferenceManager.getDefaultSharedPreferences(
					BodyTemperatureActivity.this).edit();
			editor.putInt("pulse_rate", currentPulseIndex);
			editor.commit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed()
	{
		// The seek-bar listener's static hook runs before the activity finishes.
		BodyTemperatureSeekBarListener.onScreenClosed();
		finish();
		// The slide-out transition is applied after finish so it animates this exit.
		ActivityTransitions.slideInFromLeft(this);
	}

	/**
	 * Takes a new Celsius reading: its Fahrenheit value, both table indexes and the fever badge.
	 */
	public void updateTemperature(float celsius)
	{
		fahrenheitValue = ReadingTables.INSTANCE.toFahrenheit(celsius);
		// indexOf compares strings, so an index is found only when oneDecimal's text exactly
		// equals a table entry; otherwise it is -1.
		celsiusIndex = Arrays.asList(celsiusValues).indexOf(ReadingTables.INSTANCE.oneDecimal(celsius));
		fahrenheitIndex = Arrays.asList(fahrenheitValues).indexOf(ReadingTables.INSTANCE.oneDecimal(fahrenheitValue));
		updateFeverStatus(celsius);
	}

	/**
	 * Normal is 36.5 to 37.5, Fever is above 37.5 up to 38.3, High Fever is above 38.3, and
	 * Hypothermia is below 35.0. From 35.0 up to 36.5 (36.0, for example) the badge is cleared.
	 */
	public void updateFeverStatus(float temp)
	{
		if (temp >= 36.5f && temp <= 37.5)
		{
			feverStatusText.setText("Normal");
			feverStatusLayout.setBackgroundResource(R.drawable.rel_normal_bg);
		}
		else if (temp > 37.5f && temp <= 38.3)
		{
			feverStatusText.setText("Fever");
			feverStatusLayout.setBackgroundResource(R.drawable.rel_fever_bg);
		}
		else if (temp > 38.3f)
		{
			feverStatusText.setText("High Fever");
			feverStatusLayout.setBackgroundResource(R.drawable.rel_high_fever_bg);
		}
		else if (temp < 35.0f)
		{
			feverStatusText.setText("Hypothermia");
			feverStatusLayout.setBackgroundResource(R.drawable.rel_hypothermia_bg);
		}
		else
		{
			feverStatusText.setText("");
			// Resource id 0 removes the background, so the badge shows nothing.
			feverStatusLayout.setBackgroundResource(0);
		}
	}
}
