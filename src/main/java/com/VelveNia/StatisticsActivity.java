/*
 * Shows stored temperature and pulse readings as grouped bar charts, with one chart for each
 * period tab: today, the current month, the current year and all records. onCreate builds the
 * toolbar and banner, opens a TemperatureDatabase and gives each tab area a click listener. Only
 * when loadEntries returns at least one record does it show the tabs and load the chart picked by
 * selectedTab. Each loader queries body_temp_data for its period, turns every row into a
 * DiaryEntry, builds Celsius, Fahrenheit and Pulse bar sets, styles its chart and sets one x label
 * per record. It then calls groupBars, which reads the dataSets field and the chart's data, so a
 * loader must assign both first.
 */
package com.VelveNia;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.listeners.ActivityTransitions;
import app.listeners.AppConfig;
import app.listeners.StatisticsTabFourListener;
import app.listeners.StatisticsTabOneListener;
import app.listeners.StatisticsTabThreeListener;
import app.listeners.StatisticsTabTwoListener;
import app.diary.ads.AdLoader;
import app.diary.ads.TempMarkerView;
import app.diary.db.TemperatureDatabase;
import app.diary.model.DiaryEntry;
import app.core.util.conversion.ReadingTables;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Views and chart state are kept in public fields; the four tab listeners are each constructed
 * with this instance, and the four public load methods can be called again on it to redraw a
 * chart.
 */
public class StatisticsActivity extends AppCompatActivity {

    /**
     * Row holding the four tab areas; it is hidden together with every chart and the bottom labels
     * when onCreate finds no stored records.
     */
    public RelativeLayout tabLayout;
    /**
     * Clickable area for each tab; each gets its own listener in onCreate, in the order today,
     * month, year, all.
     */
    public RelativeLayout todayLayout;
    public RelativeLayout monthLayout;
    public RelativeLayout yearLayout;
    public RelativeLayout allLayout;

    /**
     * Font loaded from the Quicksand bold asset in onCreate; each loader hands it to its chart's
     * legend, x axis and left axis.
     */
    public Typeface typeface;

    /**
     * Text sizes handed to each chart's legend, left axis and x axis; all three start at 12 and
     * nothing in this class changes them.
     */
    public float legendTextSize = 12f;
    public float axisTextSize = 12f;
    public float xAxisTextSize = 12f;

    /**
     * Tab captions, one per period, looked up in onCreate beside the matching layouts and dots.
     */
    public TextView todayLabel;
    public TextView monthLabel;
    public TextView yearLabel;
    public TextView allLabel;

    /**
     * Markers beside the tab captions; onCreate shows only the today dot, which matches the
     * starting selectedTab of 0.
     */
    public ImageView todayDot;
    public ImageView monthDot;
    public ImageView yearDot;
    public ImageView allDot;

    /**
     * Row of labels under the charts, shown and hidden together with the tab row.
     */
    public LinearLayout bottomLabelLayout;
    /**
     * Static handle to the live activity; onCreate sets it, and onDestroy clears it only while it
     * still points at the instance being destroyed.
     */
    public static Activity activityInstance;

    /**
     * One chart per tab. A loader fills and styles only its own chart, so the others keep whatever
     * they last drew.
     */
    public BarChart todayChart;
    public BarChart monthChart;
    public BarChart yearChart;
    public BarChart allChart;

    /**
     * Opened in onCreate. Each loader reuses its currentRecord field as scratch storage for the
     * row being read, so after a load it holds the last row's entry, and each loader calls its
     * getFeverStatus for every row.
     */
    public TemperatureDatabase database;
    /**
     * Message shown when there is nothing to chart; onCreate leaves its layout text, while each
     * loader writes a message naming its own period.
     */
    public TextView noDataLabel;
    /**
     * Result of loadEntries in onCreate; only its size is used here, to choose between the charts
     * and the no-data message.
     */
    public ArrayList<DiaryEntry> records;
    /**
     * Tab index from 0 to 3 for today, month, year and all; onCreate loads the chart matching this
     * value.
     */
    public int selectedTab = 0;
    /**
     * Total stored record count from onCreate; the loaders declare a local of the same name that
     * counts only their period's rows.
     */
    public int recordCount = 0;
    /**
     * Each loader replaces this with its three bar sets before calling groupBars, and groupBars
     * sizes the bars from this list rather than from the chart's data.
     */
    public ArrayList<IBarDataSet> dataSets = new ArrayList<>();
    /**
     * Last width computed by groupBars; it stays at -1 until groupBars has run once.
     */
    public float barWidth = -1f;



    /**
     * The session is ended before finish, and the left-slide transition is played for the exit;
     * the toolbar up arrow also lands here through onOptionsItemSelected.
     */
    @Override
    public void onBackPressed() {
        SessionManager.endSession();

        finish();
        ActivityTransitions.slideInFromLeft(this);
    }

    /**
     * Setup runs in a fixed order: toolbar, banner, fonts, database, view lookups, tab listeners
     * and then the first load. The load has to come last because it touches the charts, labels and
     * database set up before it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entry transition is requested right after super.onCreate, before the layout is set.
        ActivityTransitions.slideInFromRight(this);
        setContentView(R.layout.activity_statistics);

        activityInstance = StatisticsActivity.this;

        //Toolbar
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        TextView titleText = (TextView) findViewById(R.id.toolbar_title);
        // The toolbar shows two custom title views, so the action bar's own title is switched off
        // below.
        titleText.setText("Data");
        TextView titleText1 = (TextView) findViewById(R.id.toolbar_title_1);
        titleText1.setText("Statistics");
        setSupportActionBar(myToolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        // The up arrow uses a custom back icon; pressing it reaches onOptionsItemSelected as
        // android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back_arrow);

        LinearLayout banner = ( LinearLayout ) findViewById( R.id.banner_ad_layout );
        // AdLoader fills the banner container for this activity before any data is read.
        AdLoader.getInstance(this).showBanner(StatisticsActivity.this, banner);

        AnimationUtils.loadAnimation(this, R.anim.view_push);
        Typeface.createFromAsset(getAssets(), AppConfig.fontRobotoRegular);
        // Only the Quicksand bold typeface is kept in a field; it is the one handed to every
        // chart.
        typeface = Typeface.createFromAsset(getAssets(), AppConfig.fontQuicksandBold);

        // The database is opened before any loader runs. The loaders query through
        // TemperatureDatabase's static helper but store rows in this instance's currentRecord and
        // call its getFeverStatus.
        this.database = new TemperatureDatabase(this);
        this.database.open();

        this.noDataLabel = findViewById(R.id.lbl_no_data);
        // Starts hidden; it becomes visible later only if onCreate finds no records or a loader
        // finds none for its period.
        this.noDataLabel.setVisibility(View.GONE);

        this.tabLayout = findViewById(R.id.statistics_rel_tab);
        this.todayLayout = findViewById(R.id.statistics_rel_today);
        this.monthLayout = findViewById(R.id.statistics_rel_monthly);
        this.yearLayout = findViewById(R.id.statistics_rel_yearly);
        this.allLayout = findViewById(R.id.statistics_rel_all);

        this.todayLabel = findViewById(R.id.statistics_lbl_today);
        this.monthLabel = findViewById(R.id.statistics_lbl_month);
        this.yearLabel = findViewById(R.id.statistics_lbl_yearly);
        this.allLabel = findViewById(R.id.statistics_lbl_all);

        // The dot images mark the selected tab; the lookups must succeed before the visibility
        // calls just below.
        this.todayDot = findViewById(R.id.statistics_img_dot_today);
        this.monthDot = findViewById(R.id.statistics_img_dot_month);
        this.yearDot = findViewById(R.id.statistics_img_dot_yearly);
        this.allDot = findViewById(R.id.statistics_img_dot_all);

        this.todayDot.setVisibility(View.VISIBLE);
        this.monthDot.setVisibility(View.GONE);
        this.yearDot.setVisibility(View.GONE);
        this.allDot.setVisibility(View.GONE);

        // Chart lookups; each loader later reads its chart through these fields.
        this.todayChart = findViewById(R.id.statistics_bar_chart_today);
        this.monthChart = findViewById(R.id.statistics_bar_chart_month);
        this.yearChart = findViewById(R.id.statistics_bar_chart_year);
        this.allChart = findViewById(R.id.statistics_bar_chart_all);

        this.todayChart.setVisibility(View.VISIBLE);
        this.todayChart.setVisibility(View.GONE);
        this.todayChart.setVisibility(View.GONE);
        this.todayChart.setVisibility(View.GONE);

        // Bottom label row, shown or hidden together with the tab row in the branch below.
        this.bottomLabelLayout = findViewById(R.id.diagram_lin_bottom_label);

        // Each tab area gets its own listener, and each listener is constructed with this
        // activity.
        this.todayLayout.setOnClickListener(new StatisticsTabOneListener(this));
        this.monthLayout.setOnClickListener(new StatisticsTabTwoListener(this));
        this.yearLayout.setOnClickListener(new StatisticsTabThreeListener(this));
        this.allLayout.setOnClickListener(new StatisticsTabFourListener(this));

        // The cast relies on loadEntries returning an ArrayList; any other List type would throw
        // ClassCastException here.
        this.records = (ArrayList<DiaryEntry>)this.database.loadEntries();
        // This count only decides which branch below runs; the loaders run their own queries and
        // do not use records.
        this.recordCount = this.records.size();

        // With at least one stored record, the tab row and bottom labels appear, and exactly one
        // chart is made visible before its loader fills it.
        if(this.recordCount > 0){
            this.noDataLabel.setVisibility(View.GONE);
            this.tabLayout.setVisibility(View.VISIBLE);
            this.bottomLabelLayout.setVisibility(View.VISIBLE);

            // selectedTab starts at 0, so unless it changes before this point the today branch
            // runs. Each branch hides the other three charts so that only the loaded one shows.
            if(this.selectedTab == 0){
                this.todayChart.setVisibility(View.VISIBLE);
                this.monthChart.setVisibility(View.GONE);
                this.yearChart.setVisibility(View.GONE);
                this.allChart.setVisibility(View.GONE);

                this.loadTodayData();

            }else if(this.selectedTab == 1){
                this.todayChart.setVisibility(View.GONE);
                this.monthChart.setVisibility(View.VISIBLE);
                this.yearChart.setVisibility(View.GONE);
                this.allChart.setVisibility(View.GONE);

                this.loadMonthData();

            }else if(this.selectedTab == 2){
                this.todayChart.setVisibility(View.GONE);
                this.monthChart.setVisibility(View.GONE);
                this.yearChart.setVisibility(View.VISIBLE);
                this.allChart.setVisibility(View.GONE);

                this.loadYearData();

            }else if(this.selectedTab == 3){
                this.todayChart.setVisibility(View.GONE);
                this.monthChart.setVisibility(View.GONE);
                this.yearChart.setVisibility(View.GONE);
                this.allChart.setVisibility(View.VISIBLE);

                this.loadAllData();
            }

        }else{
            // With no stored records nothing is loaded: the no-data label keeps its layout text,
            // and every chart, the tab row and the bottom labels are hidden.
            this.noDataLabel.setVisibility(View.VISIBLE);
            this.tabLayout.setVisibility(View.GONE);
            this.todayChart.setVisibility(View.GONE);
            this.monthChart.setVisibility(View.GONE);
            this.yearChart.setVisibility(View.GONE);
            this.allChart.setVisibility(View.GONE);
            this.bottomLabelLayout.setVisibility(View.GONE);
        }
    }



    @Override
    public void onResume() {
        // Nothing is reloaded on resume, so the charts keep whatever a loader last drew.
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check stops an older instance's destroy from clearing the reference after a
        // newer instance has replaced it.
        if (activityInstance == this) activityInstance = null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // blank_menu is inflated into the toolbar menu before the default handling runs.
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow arrives as android.R.id.home and is handled like the back key; the
        // call still falls through to super afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Loads today's readings, shows or hides the no-data label for them and redraws todayChart as
     * grouped Celsius, Fahrenheit and Pulse bars, with one x label per reading giving its time of
     * day.
     */
    public void loadTodayData(){
        // The current date is read once, so all three parts of the filter come from the same
        // moment.
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date());

        int currentYear = currentCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added: in March it returns 2 and the query
        // compares month with 3.
        int currentMonth = currentCalendar.get(Calendar.MONTH) + 1;
        int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);

        ArrayList<DiaryEntry> temperatureRecords = new ArrayList<>();
        try{
            // Replaces the static readable handle on TemperatureDatabase before querying. The
            // query keeps only rows whose day, month and year match today, in ascending row_id
            // order, so bars and labels follow insertion order.
            TemperatureDatabase.database = TemperatureDatabase.dbHelper.getReadableDatabase();
            Cursor cursor = TemperatureDatabase.database.rawQuery("SELECT * FROM body_temp_data WHERE day = " + currentDay + " AND month = "
                    + currentMonth + " AND year = " + currentYear + " ORDER BY row_id ASC;", null);
            if(cursor != null){
                // An empty result is only logged; temperatureRecords stays empty, and the no-data
                // handling further down deals with it.
                if(cursor.getCount() <= 0){
                    Log.e("Cursor ::", "Cursor null...");
                }else if(cursor.moveToFirst()){
                    do{
                        // Column indices are looked up by name on every row, so the column order
                        // returned by SELECT * does not matter.
                        String rowId = cursor.getString(cursor.getColumnIndex("row_id"));
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String tags = cursor.getString(cursor.getColumnIndex("tags"));
                        String date = cursor.getString(cursor.getColumnIndex("date"));
                        String celsius = cursor.getString(cursor.getColumnIndex("celsius"));
                        String fahrenheit = cursor.getString(cursor.getColumnIndex("fahrenheit"));
                        String pulse = cursor.getString(cursor.getColumnIndex("pulse"));
                        // day, month, year and hour are read as integers, while the readings
                        // themselves come back as text and are parsed below.
                        int day = cursor.getInt(cursor.getColumnIndex("day"));
                        int month = cursor.getInt(cursor.getColumnIndex("month"));
                        int year = cursor.getInt(cursor.getColumnIndex("year"));
                        int hour = cursor.getInt(cursor.getColumnIndex("hour"));
                        // A new DiaryEntry goes into the shared currentRecord field for each row.
                        // The list keeps each reference, so overwriting the field on the next row
                        // leaves earlier entries unchanged.
                        this.database.currentRecord = new DiaryEntry();
                        rowId.trim();
                        // The name column is stored in monthName and the pulse text in name.
                        // pulseEntries later parses name, so this mapping is what feeds the Pulse
                        // bars.
                        this.database.currentRecord.monthName = name.trim();
                        this.database.currentRecord.tags = tags.trim();
                        this.database.currentRecord.dateTime = date.trim();
                        this.database.currentRecord.celsiusText = celsius.trim();
                        this.database.currentRecord.fahrenheitText = fahrenheit.trim();
                        this.database.currentRecord.name = pulse.trim();
                        // A null column makes trim throw and non-numeric text makes parseFloat
                        // throw. Either one is caught by the outer catch, which stops reading and
                        // keeps the rows already added.
                        this.database.currentRecord.celsius = Float.parseFloat(celsius.trim());
                        this.database.currentRecord.fahrenheit = Float.parseFloat(fahrenheit.trim());
                        this.database.currentRecord.pulse = Float.parseFloat(pulse.trim());
                        this.database.currentRecord.day = day;
                        this.database.currentRecord.month = month;
                        this.database.currentRecord.year = year;
                        this.database.currentRecord.hour = hour;
                        // Fever status comes from getFeverStatus applied to the Celsius reading;
                        // loadAllData later uses it as the x label.
                        this.database.currentRecord.feverStatus = this.database.getFeverStatus(Float.parseFloat(celsius));
                        if(MyDiaryActivity.celsiusValues != null){
                            // Matching ignores case and has no break, so the last matching index
                            // wins. If nothing matches, celsiusIndex keeps whatever value
                            // DiaryEntry starts with.
                            for(int index = 0; index < MyDiaryActivity.celsiusValues.length; index++){
                                // The raw column text is compared here, whereas celsiusText holds
                                // the trimmed copy.
                                if(MyDiaryActivity.celsiusValues[index].equalsIgnoreCase(celsius)){
                                    this.database.currentRecord.celsiusIndex = index;
                                }
                            }
                        }else{
                            // When the celsiusValues array is null, the index comes from
                            // ReadingTables under the celsius_temp key, using the database's
                            // context.
                            this.database.currentRecord.celsiusIndex = ReadingTables.INSTANCE.storedCelsiusIndex("celsius_temp", this.database.context);
                        }
                        if(MyDiaryActivity.fahrenheitValues != null){
                            // Same last-match lookup as for Celsius, this time against
                            // fahrenheitValues.
                            for(int index = 0; index < MyDiaryActivity.fahrenheitValues.length; index++){
                                if(MyDiaryActivity.fahrenheitValues[index].equalsIgnoreCase(fahrenheit)){
                                    this.database.currentRecord.fahrenheitIndex = index;
                                }
                            }
                        }else{
                            // Without fahrenheitValues, the index stored by ReadingTables under
                            // fahrenheit_temp is used.
                            this.database.currentRecord.fahrenheitIndex = ReadingTables.INSTANCE.storedFahrenheitIndex("fahrenheit_temp", this.database.context);
                        }
                        if(MyDiaryActivity.pulseValues != null){
                            // Pulse text is matched against pulseValues in the same way, with the
                            // pulse_rate entry as the fallback when the array is null.
                            for(int index = 0; index < MyDiaryActivity.pulseValues.length; index++){
                                if(MyDiaryActivity.pulseValues[index].equalsIgnoreCase(pulse)){
                                    this.database.currentRecord.pulseIndex = index;
                                }
                            }
                        }else{
                            this.database.currentRecord.pulseIndex = ReadingTables.INSTANCE.storedPulseIndex("pulse_rate", this.database.context);
                        }
                        try{
                            // The stored date must match dd/MM/yyyy hh:mm:ss a: a 12-hour clock
                            // with an AM/PM marker read in the default locale. If it does not
                            // match, the entry is still added, but dateText and timeText stay
                            // unset.
                            Date recordDate = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").parse(date);
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");
                            this.database.currentRecord.dateText = dateFormat.format(recordDate).trim();
                            this.database.currentRecord.timeText = timeFormat.format(recordDate).trim();
                        }catch(ParseException e){
                            e.printStackTrace();
                        }
                        // A record reaches the list only after its three readings have parsed, so
                        // the entry builders can parse celsiusText, fahrenheitText and name again
                        // without failing.
                        temperatureRecords.add(this.database.currentRecord);
                    }while(cursor.moveToNext());
                }
                cursor.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        // This local counts today's rows only and shadows the field, which still holds the total
        // from onCreate.
        int recordCount = temperatureRecords.size();
        if(recordCount == 0){
            this.noDataLabel.setVisibility(View.VISIBLE);
            // The chart is still built below from empty sets, so this message is shown while
            // todayChart is configured with no bars.
            this.noDataLabel.setText("No data available for Today!");

        }else{
            this.noDataLabel.setVisibility(View.GONE);
        }

        // Each list has one BarEntry per record, placed at x equal to the record's index;
        // groupBars moves these x values later.
        List dataCelsiusEntries = this.celsiusEntries(temperatureRecords);
        List dataFahrenheitEntries = this.fahrenheitEntries(temperatureRecords);
        List dataHeartEntries = this.pulseEntries(temperatureRecords);

        // A fresh list replaces the field because groupBars sizes the bars from this.dataSets.
        this.dataSets = new ArrayList<IBarDataSet>();

        // The three sets share index positions, so record k gets one Celsius, one Fahrenheit and
        // one Pulse bar for groupBars to place together. The Celsius set calls R where the other
        // two call S, each with its own colour resource.
        BarDataSet set1 = new BarDataSet(dataCelsiusEntries, "Celsius");
        set1.R(getResources().getColor(R.color.celsius_bar_color));
        set1.T(getResources().getColor(R.color.celsius_bar_color));
        set1.U(10f);

        BarDataSet set2 = new BarDataSet(dataFahrenheitEntries, "Fahrenheit");
        set2.S(getResources().getColor(R.color.fahrenheit_bar_color));
        set2.T(getResources().getColor(R.color.fahrenheit_bar_color));
        set2.U(10f);

        BarDataSet set3 = new BarDataSet(dataHeartEntries, "Pulse");
        set3.S(getResources().getColor(R.color.pulse_bar_color));
        set3.T(getResources().getColor(R.color.pulse_bar_color));
        set3.U(10f);

        this.dataSets.add(set1);
        this.dataSets.add(set2);
        this.dataSets.add(set3);

        // The data must be on the chart before groupBars runs, because groupBars reads it back
        // through getBarData and throws if none is set.
        BarData data = new BarData(this.dataSets);
        this.todayChart.setData(data);

        YAxis axisLeft = todayChart.getAxisLeft();
        // Both y axes start at zero, so bar heights are measured from a zero baseline.
        axisLeft.setAxisMinimum(0f);

        todayChart.getDescription().a_4 = false;

        YAxis axisRight = todayChart.getAxisRight();
        axisRight.setAxisMinimum(0f);

        // Bar shadows, grid background, borders and pinch zoom are turned off; value text is
        // placed above the bars, and the visible value count is capped at 10.
        todayChart.setDrawBarShadow(false);
        todayChart.setDrawValueAboveBar(true);
        todayChart.setMaxVisibleValueCount(10);
        todayChart.setPinchZoom(false);
        todayChart.setDrawGridBackground(false);
        // An extra bottom offset of 5 is used here; the month chart uses 20, where labels carry
        // both day and time.
        todayChart.setExtraBottomOffset(5);
        todayChart.setDrawBorders(false);

        // Each load builds a new TempMarkerView bound to this chart and installs it as the chart's
        // marker.
        TempMarkerView mv = new TempMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(todayChart);
        todayChart.setMarker(mv);

        // The legend gets the shared typeface and legendTextSize and is placed at the top centre,
        // laid out horizontally with circle shapes.
        Legend legend = todayChart.getLegend();
        legend.d = typeface;
        legend.y = true;
        legend.a(this.legendTextSize);
        legend.mVerticalAlignment = Legend.LegendVerticalAlignment.TOP;
        legend.mHorizontalAlignment = Legend.LegendHorizontalAlignment.CENTER;
        legend.mOrientation = Legend.LegendOrientation.HORIZONTAL;
        legend.l = true;
        legend.mShape = Legend.LegendForm.CIRCLE;
        legend.c(0f);
        legend.b(10f);
        legend.s = 0f;

        // The x axis gets the shared typeface, xAxisTextSize and the white colour resource, and is
        // placed at the bottom.
        XAxis xAxis = todayChart.getXAxis();

        xAxis.d = typeface;
        xAxis.k(1f);
        xAxis.w = true;
        xAxis.t = false;
        xAxis.N = 0f;
        xAxis.a(this.xAxisTextSize);
        xAxis.f = getResources().getColor(R.color.white);

        // pulseEntries returns one entry per record, so this count equals
        // temperatureRecords.size(); it is passed to i on the x axis.
        List entries = this.pulseEntries(temperatureRecords);
        int recordCount1 = entries.size();
        xAxis.mPosition = XAxis.XAxisPosition.BOTTOM;
        xAxis.i(recordCount1);

        ArrayList<String> pulseRecords = new ArrayList<String>();
        // Only the time part of each reading's dateTime becomes its label, since every reading in
        // this query falls on today's date.
        for(int i = 0; i < temperatureRecords.size(); i++){

            String dateTime = "";
            try{
                SimpleDateFormat databaseDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
                Date currentDate = databaseDateFormat.parse(String.valueOf(temperatureRecords.get(i).dateTime));

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss a");
                dateTime = simpleDateFormat.format(currentDate).trim();
                pulseRecords.add(dateTime);

            }catch(ParseException e){
                // A dateTime that fails to parse adds no label, so each later label shifts one
                // index earlier than its record.
                e.printStackTrace();
            }
        }

        // IndexAxisValueFormatter picks each label by its position in the list, so label k is
        // meant for record k.
        this.todayChart.getXAxis().mAxisValueFormatter = new IndexAxisValueFormatter(pulseRecords);
        YAxis leftAxis = todayChart.getAxisLeft();
        // z on the left axis is cleared, then its labels are moved outside the chart and styled
        // with the same typeface, size and white colour as the x axis.
        leftAxis.z.clear();
        leftAxis.mPosition = YAxis.YAxisLabelPosition.OUTSIDE_CHART;

        leftAxis.d = typeface;
        leftAxis.a(this.axisTextSize);
        leftAxis.f = getResources().getColor(R.color.white);
        leftAxis.t = false;

        this.todayChart.getAxisRight().a_4 = false;

        // groupBars runs last so that it can rewrite the x of every entry already on the chart;
        // invalidate then redraws todayChart.
        this.groupBars(this.todayChart, data, temperatureRecords, recordCount);
        this.todayChart.invalidate();

    }


    /**
     * Same pipeline as loadTodayData, but for every reading in the current month and year. It
     * draws on monthChart with labels that give the day, month and time.
     */
    public void loadMonthData(){
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date());

        int currentYear = currentCalendar.get(Calendar.YEAR);
        // One is added to the zero-based Calendar.MONTH, exactly as in loadTodayData, so the query
        // compares against a 1-based month.
        int currentMonth = currentCalendar.get(Calendar.MONTH) + 1;
        int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);

        ArrayList<DiaryEntry> temperatureRecords = new ArrayList<>();
        try{
            TemperatureDatabase.database = TemperatureDatabase.dbHelper.getReadableDatabase();
            // The filter uses month and year only, so readings from every day of the month come
            // back in ascending row_id order.
            Cursor cursor = TemperatureDatabase.database.rawQuery("SELECT * FROM body_temp_data WHERE month = " + currentMonth + " AND year = "
                    + currentYear + " ORDER BY row_id ASC;", null);
            if(cursor != null){
                if(cursor.getCount() <= 0){
                    Log.e("Cursor ::", "Cursor null...");
                }else if(cursor.moveToFirst()){
                    // The result of moveToNext is held in a variable, and the loop stops once the
                    // cursor passes the last row.
                    boolean moveToNext;
                    do{
                        String rowId = cursor.getString(cursor.getColumnIndex("row_id"));
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String tags = cursor.getString(cursor.getColumnIndex("tags"));
                        String date = cursor.getString(cursor.getColumnIndex("date"));
                        String celsius = cursor.getString(cursor.getColumnIndex("celsius"));
                        String fahrenheit = cursor.getString(cursor.getColumnIndex("fahrenheit"));
                        String pulse = cursor.getString(cursor.getColumnIndex("pulse"));
                        int day = cursor.getInt(cursor.getColumnIndex("day"));
                        int month = cursor.getInt(cursor.getColumnIndex("month"));
                        int year = cursor.getInt(cursor.getColumnIndex("year"));
                        int hour = cursor.getInt(cursor.getColumnIndex("hour"));
                        // Each row is mapped exactly as in loadTodayData: the name column goes
                        // into monthName and the pulse text into name, which pulseEntries later
                        // reads.
                        this.database.currentRecord = new DiaryEntry();
                        rowId.trim();
                        this.database.currentRecord.monthName = name.trim();
                        this.database.currentRecord.tags = tags.trim();
                        this.database.currentRecord.dateTime = date.trim();
                        this.database.currentRecord.celsiusText = celsius.trim();
                        this.database.currentRecord.fahrenheitText = fahrenheit.trim();
                        this.database.currentRecord.name = pulse.trim();
                        // A failed parse ends reading at the outer catch, keeping the rows already
                        // gathered for this month.
                        this.database.currentRecord.celsius = Float.parseFloat(celsius.trim());
                        this.database.currentRecord.fahrenheit = Float.parseFloat(fahrenheit.trim());
                        this.database.currentRecord.pulse = Float.parseFloat(pulse.trim());
                        this.database.currentRecord.day = day;
                        this.database.currentRecord.month = month;
                        this.database.currentRecord.year = year;
                        this.database.currentRecord.hour = hour;
                        this.database.currentRecord.feverStatus = this.database.getFeverStatus(Float.parseFloat(celsius));
                        // Index lookup for Celsius, Fahrenheit and Pulse follows the same
                        // last-match rule with ReadingTables fallbacks as in loadTodayData.
                        if(MyDiaryActivity.celsiusValues != null){
                            for(int index = 0; index < MyDiaryActivity.celsiusValues.length; index++){
                                if(MyDiaryActivity.celsiusValues[index].equalsIgnoreCase(celsius)){
                                    this.database.currentRecord.celsiusIndex = index;
                                }
                            }
                        }else{
                            this.database.currentRecord.celsiusIndex = ReadingTables.INSTANCE.storedCelsiusIndex("celsius_temp", this.database.context);
                        }
                        if(MyDiaryActivity.fahrenheitValues != null){
                            for(int index = 0; index < MyDiaryActivity.fahrenheitValues.length; index++){
                                if(MyDiaryActivity.fahrenheitValues[index].equalsIgnoreCase(fahrenheit)){
                                    this.database.currentRecord.fahrenheitIndex = index;
                                }
                            }
                        }else{
                            this.database.currentRecord.fahrenheitIndex = ReadingTables.INSTANCE.storedFahrenheitIndex("fahrenheit_temp", this.database.context);
                        }
                        if(MyDiaryActivity.pulseValues != null){
                            for(int index = 0; index < MyDiaryActivity.pulseValues.length; index++){
                                if(MyDiaryActivity.pulseValues[index].equalsIgnoreCase(pulse)){
                                    this.database.currentRecord.pulseIndex = index;
                                }
                            }
                        }else{
                            this.database.currentRecord.pulseIndex = ReadingTables.INSTANCE.storedPulseIndex("pulse_rate", this.database.context);
                        }
                        try{
                            // Same date parsing as the other loaders; a mismatch leaves dateText
                            // and timeText unset without dropping the entry.
                            Date recordDate = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").parse(date);
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");
                            this.database.currentRecord.dateText = dateFormat.format(recordDate).trim();
                            this.database.currentRecord.timeText = timeFormat.format(recordDate).trim();
                        }catch(ParseException e){
                            e.printStackTrace();
                        }
                        temperatureRecords.add(this.database.currentRecord);
                        moveToNext = cursor.moveToNext();
                    }while(moveToNext);
                }
                cursor.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        // An empty month shows its own message while the chart is still configured from empty
        // sets.
        int recordCount = temperatureRecords.size();
        if(recordCount == 0){
            this.noDataLabel.setVisibility(View.VISIBLE);
            this.noDataLabel.setText("No Monthly data available!");

        }else{
            this.noDataLabel.setVisibility(View.GONE);
        }

        // Entry lists are built as in loadTodayData, one entry per record at x equal to its index.
        List dataCelsiusEntries = this.celsiusEntries(temperatureRecords);
        List dataFahrenheitEntries = this.fahrenheitEntries(temperatureRecords);
        List dataHeartEntries = this.pulseEntries(temperatureRecords);

        this.dataSets = new ArrayList<IBarDataSet>();

        BarDataSet set1 = new BarDataSet(dataCelsiusEntries, "Celsius");
        set1.R(getResources().getColor(R.color.celsius_bar_color));
        set1.T(getResources().getColor(R.color.celsius_bar_color));
        set1.U(10f);

        BarDataSet set2 = new BarDataSet(dataFahrenheitEntries, "Fahrenheit");
        set2.S(getResources().getColor(R.color.fahrenheit_bar_color));
        set2.T(getResources().getColor(R.color.fahrenheit_bar_color));
        set2.U(10f);

        BarDataSet set3 = new BarDataSet(dataHeartEntries, "Pulse");
        set3.S(getResources().getColor(R.color.pulse_bar_color));
        set3.T(getResources().getColor(R.color.pulse_bar_color));
        set3.U(10f);

        this.dataSets.add(set1);
        this.dataSets.add(set2);
        this.dataSets.add(set3);

        BarData data = new BarData(this.dataSets);
        // Data goes on monthChart before groupBars, which reads it back and throws if it is
        // missing.
        this.monthChart.setData(data);

        YAxis axisLeft = monthChart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);

        monthChart.getDescription().a_4 = false;

        YAxis axisRight = monthChart.getAxisRight();
        axisRight.setAxisMinimum(0f);

        monthChart.setDrawBarShadow(false);
        monthChart.setDrawValueAboveBar(true);
        monthChart.setMaxVisibleValueCount(10);
        monthChart.setPinchZoom(false);
        monthChart.setDrawGridBackground(false);
        // The month chart uses an extra bottom offset of 20 and passes 20 to b on the legend,
        // where the other charts use 5 and 10.
        monthChart.setExtraBottomOffset(20);
        monthChart.setDrawBorders(false);

        TempMarkerView mv = new TempMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(monthChart);
        monthChart.setMarker(mv);

        Legend legend = monthChart.getLegend();
        legend.d = typeface;
        legend.y = true;
        legend.a(this.legendTextSize);
        legend.mVerticalAlignment = Legend.LegendVerticalAlignment.TOP;
        legend.mHorizontalAlignment = Legend.LegendHorizontalAlignment.CENTER;
        legend.mOrientation = Legend.LegendOrientation.HORIZONTAL;
        legend.l = true;
        legend.mShape = Legend.LegendForm.CIRCLE;
        legend.c(0f);
        legend.b(20f);
        legend.s = 0f;

        XAxis xAxis = monthChart.getXAxis();

        xAxis.d = typeface;
        xAxis.k(1f);
        xAxis.w = true;
        xAxis.t = false;
        xAxis.N = 0f;
        xAxis.a(this.xAxisTextSize);
        xAxis.f = getResources().getColor(R.color.white);

        // This count equals the month's record count and is passed to i on the x axis, as in the
        // other loaders.
        List entries = this.pulseEntries(temperatureRecords);
        int recordCount1 = entries.size();
        xAxis.mPosition = XAxis.XAxisPosition.BOTTOM;
        xAxis.i(recordCount1);

        // ln is a raw ArrayList that collects the label strings for IndexAxisValueFormatter.
        ArrayList ln = new ArrayList<String>();
        String message = "";
        String pulseRecord = "";
        for(int i = 0; i < temperatureRecords.size(); i++){

            try{
                String monthName = temperatureRecords.get(i).monthName.trim();

                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
                Date d = formatter.parse(String.valueOf(temperatureRecords.get(i).dateTime));

                // Labels use the dd-MM and hh:mm a patterns joined by a space, so a 14:05 reading
                // is labelled with its day and month followed by 02:05 PM.
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd-MM");
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("hh:mm a");
                String currentDateStr = simpleDateFormat1.format(d).trim();
                String currentTimeStr = simpleDateFormat2.format(d).trim();
                message = currentDateStr+" "+ currentTimeStr+"\n"+monthName;

                SpannableString ss1=  new SpannableString(message);

                pulseRecord = currentDateStr+" "+ currentTimeStr;
                // Only the date-and-time text becomes a label; a record whose dateTime fails to
                // parse adds none, which moves later labels one index earlier.
                ln.add(pulseRecord);

            }catch(ParseException e){
                e.printStackTrace();
            }
        }

        // The label list replaces the x axis value formatter, so label k is shown for index k.
        this.monthChart.getXAxis().mAxisValueFormatter = new IndexAxisValueFormatter(ln);
        YAxis leftAxis = monthChart.getAxisLeft();
        leftAxis.z.clear();
        leftAxis.mPosition = YAxis.YAxisLabelPosition.OUTSIDE_CHART;

        leftAxis.d = typeface;
        leftAxis.a(this.axisTextSize);
        leftAxis.f = getResources().getColor(R.color.white);
        leftAxis.t = false;

        this.monthChart.getAxisRight().a_4 = false;

        // groupBars rewrites the entries' x positions before monthChart is redrawn.
        this.groupBars(this.monthChart, data, temperatureRecords, recordCount);
        this.monthChart.invalidate();

    }


    /**
     * Same pipeline for every reading in the current year, drawn on yearChart with one
     * day-month-year label per reading and no time.
     */
    public void loadYearData(){
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date());

        int currentYear = currentCalendar.get(Calendar.YEAR);
        int currentMonth = currentCalendar.get(Calendar.MONTH) + 1;
        int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);

        ArrayList<DiaryEntry> temperatureRecords = new ArrayList<>();
        try{
            TemperatureDatabase.database = TemperatureDatabase.dbHelper.getReadableDatabase();
            // Only the year is filtered on, so readings from every month of the year come back in
            // ascending row_id order.
            Cursor cursor = TemperatureDatabase.database.rawQuery("SELECT * FROM body_temp_data WHERE year = " + currentYear
                    + " ORDER BY row_id ASC;", null);
            if(cursor != null){
                if(cursor.getCount() <= 0){
                    Log.e("Cursor ::", "Cursor null...");
                }else if(cursor.moveToFirst()){
                    do{
                        String rowId = cursor.getString(cursor.getColumnIndex("row_id"));
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String tags = cursor.getString(cursor.getColumnIndex("tags"));
                        String date = cursor.getString(cursor.getColumnIndex("date"));
                        String celsius = cursor.getString(cursor.getColumnIndex("celsius"));
                        String fahrenheit = cursor.getString(cursor.getColumnIndex("fahrenheit"));
                        String pulse = cursor.getString(cursor.getColumnIndex("pulse"));
                        int day = cursor.getInt(cursor.getColumnIndex("day"));
                        int month = cursor.getInt(cursor.getColumnIndex("month"));
                        int year = cursor.getInt(cursor.getColumnIndex("year"));
                        int hour = cursor.getInt(cursor.getColumnIndex("hour"));
                        // Rows are mapped into currentRecord and appended exactly as in
                        // loadTodayData.
                        this.database.currentRecord = new DiaryEntry();
                        rowId.trim();
                        this.database.currentRecord.monthName = name.trim();
                        this.database.currentRecord.tags = tags.trim();
                        this.database.currentRecord.dateTime = date.trim();
                        this.database.currentRecord.celsiusText = celsius.trim();
                        this.database.currentRecord.fahrenheitText = fahrenheit.trim();
                        this.database.currentRecord.name = pulse.trim();
                        this.database.currentRecord.celsius = Float.parseFloat(celsius.trim());
                        this.database.currentRecord.fahrenheit = Float.parseFloat(fahrenheit.trim());
                        this.database.currentRecord.pulse = Float.parseFloat(pulse.trim());
                        this.database.currentRecord.day = day;
                        this.database.currentRecord.month = month;
                        this.database.currentRecord.year = year;
                        this.database.currentRecord.hour = hour;
                        // Fever status and the three index lookups use the same rules as in the
                        // today loader.
                        this.database.currentRecord.feverStatus = this.database.getFeverStatus(Float.parseFloat(celsius));
                        if(MyDiaryActivity.celsiusValues != null){
                            for(int index = 0; index < MyDiaryActivity.celsiusValues.length; index++){
                                if(MyDiaryActivity.celsiusValues[index].equalsIgnoreCase(celsius)){
                                    this.database.currentRecord.celsiusIndex = index;
                                }
                            }
                        }else{
                            this.database.currentRecord.celsiusIndex = ReadingTables.INSTANCE.storedCelsiusIndex("celsius_temp", this.database.context);
                        }
                        if(MyDiaryActivity.fahrenheitValues != null){
                            for(int index = 0; index < MyDiaryActivity.fahrenheitValues.length; index++){
                                if(MyDiaryActivity.fahrenheitValues[index].equalsIgnoreCase(fahrenheit)){
                                    this.database.currentRecord.fahrenheitIndex = index;
                                }
                            }
                        }else{
                            this.database.currentRecord.fahrenheitIndex = ReadingTables.INSTANCE.storedFahrenheitIndex("fahrenheit_temp", this.database.context);
                        }
                        if(MyDiaryActivity.pulseValues != null){
                            for(int index = 0; index < MyDiaryActivity.pulseValues.length; index++){
                                if(MyDiaryActivity.pulseValues[index].equalsIgnoreCase(pulse)){
                                    this.database.currentRecord.pulseIndex = index;
                                }
                            }
                        }else{
                            this.database.currentRecord.pulseIndex = ReadingTables.INSTANCE.storedPulseIndex("pulse_rate", this.database.context);
                        }
                        try{
                            Date recordDate = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").parse(date);
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");
                            this.database.currentRecord.dateText = dateFormat.format(recordDate).trim();
                            this.database.currentRecord.timeText = timeFormat.format(recordDate).trim();
                        }catch(ParseException e){
                            e.printStackTrace();
                        }
                        temperatureRecords.add(this.database.currentRecord);
                    }while(cursor.moveToNext());
                }
                cursor.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        // An empty year shows its own message while yearChart is still configured.
        int recordCount = temperatureRecords.size();
        if(recordCount == 0){
            this.noDataLabel.setVisibility(View.VISIBLE);
            this.noDataLabel.setText("No Yearly data available!");

        }else{
            this.noDataLabel.setVisibility(View.GONE);
        }

        List dataCelsiusEntries = this.celsiusEntries(temperatureRecords);
        List dataFahrenheitEntries = this.fahrenheitEntries(temperatureRecords);
        List dataHeartEntries = this.pulseEntries(temperatureRecords);

        this.dataSets = new ArrayList<IBarDataSet>();

        BarDataSet set1 = new BarDataSet(dataCelsiusEntries, "Celsius");
        set1.R(getResources().getColor(R.color.celsius_bar_color));
        set1.T(getResources().getColor(R.color.celsius_bar_color));
        set1.U(10f);

        BarDataSet set2 = new BarDataSet(dataFahrenheitEntries, "Fahrenheit");
        set2.S(getResources().getColor(R.color.fahrenheit_bar_color));
        set2.T(getResources().getColor(R.color.fahrenheit_bar_color));
        set2.U(10f);

        BarDataSet set3 = new BarDataSet(dataHeartEntries, "Pulse");
        set3.S(getResources().getColor(R.color.pulse_bar_color));
        set3.T(getResources().getColor(R.color.pulse_bar_color));
        set3.U(10f);

        this.dataSets.add(set1);
        this.dataSets.add(set2);
        this.dataSets.add(set3);

        BarData data = new BarData(this.dataSets);
        // Data is set on yearChart before groupBars reads it back.
        this.yearChart.setData(data);

        YAxis axisLeft = yearChart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);

        yearChart.getDescription().a_4 = false;

        YAxis axisRight = yearChart.getAxisRight();
        axisRight.setAxisMinimum(0f);

        yearChart.setDrawBarShadow(false);
        yearChart.setDrawValueAboveBar(true);
        yearChart.setMaxVisibleValueCount(10);
        yearChart.setPinchZoom(false);
        yearChart.setDrawGridBackground(false);
        // The year chart uses the same bottom offset of 5 and legend value of 10 as the today
        // chart.
        yearChart.setExtraBottomOffset(5);
        yearChart.setDrawBorders(false);

        TempMarkerView mv = new TempMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(yearChart);
        yearChart.setMarker(mv);

        Legend legend = yearChart.getLegend();
        legend.d = typeface;
        legend.y = true;
        legend.a(this.legendTextSize);
        legend.mVerticalAlignment = Legend.LegendVerticalAlignment.TOP;
        legend.mHorizontalAlignment = Legend.LegendHorizontalAlignment.CENTER;
        legend.mOrientation = Legend.LegendOrientation.HORIZONTAL;
        legend.l = true;
        legend.mShape = Legend.LegendForm.CIRCLE;
        legend.c(0f);
        legend.b(10f);
        legend.s = 0f;

        XAxis xAxis = yearChart.getXAxis();

        xAxis.d = typeface;
        xAxis.k(1f);
        xAxis.w = true;
        xAxis.t = false;
        xAxis.N = 0f;
        xAxis.a(this.xAxisTextSize);
        xAxis.f = getResources().getColor(R.color.white);

        List entries = this.pulseEntries(temperatureRecords);
        int recordCount1 = entries.size();
        xAxis.mPosition = XAxis.XAxisPosition.BOTTOM;
        xAxis.i(recordCount1);

        ArrayList ln = new ArrayList<String>();
        String message = "";
        for(int i = 0; i < temperatureRecords.size(); i++){

            try{
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
                Date d = formatter.parse(String.valueOf(temperatureRecords.get(i).dateTime));

                // Labels carry only the date in dd-MM-yyyy form, so several readings on one day
                // get identical labels.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
                String currentDateStr = dateFormat.format(d).trim();
                String currentTimeStr = timeFormat.format(d).trim();

                message = currentDateStr;

                ln.add(message);


            }catch(ParseException e){
                // A parse failure skips the label, so later labels shift one index earlier than
                // their records.
                e.printStackTrace();
            }
        }

        // The date labels are indexed by position, like the other charts.
        this.yearChart.getXAxis().mAxisValueFormatter = new IndexAxisValueFormatter(ln);
        YAxis leftAxis = yearChart.getAxisLeft();
        leftAxis.z.clear();
        leftAxis.mPosition = YAxis.YAxisLabelPosition.OUTSIDE_CHART;

        leftAxis.d = typeface;
        leftAxis.a(this.axisTextSize);
        leftAxis.f = getResources().getColor(R.color.white);
        leftAxis.t = false;

        this.yearChart.getAxisRight().a_4 = false;

        // groupBars places each record's three bars side by side before yearChart is redrawn.
        this.groupBars(this.yearChart, data, temperatureRecords, recordCount);
        this.yearChart.invalidate();

    }


    /**
     * Same pipeline over every stored reading with no date filter, drawn on allChart and labelled
     * with each reading's fever status instead of a time.
     */
    public void loadAllData(){
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date());

        int currentYear = currentCalendar.get(Calendar.YEAR);
        int currentMonth = currentCalendar.get(Calendar.MONTH) + 1;
        int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);

        ArrayList<DiaryEntry> temperatureRecords = new ArrayList<>();
        try{
            // The static handle is assigned and queried in one expression; with no WHERE clause,
            // every row of body_temp_data is read in ascending row_id order.
            Cursor cursor = (TemperatureDatabase.database = TemperatureDatabase.dbHelper.getReadableDatabase())
                    .rawQuery("SELECT * FROM body_temp_data ORDER BY row_id ASC ", null);
            if(cursor != null){
                if(cursor.getCount() <= 0){
                    Log.e("Cursor ::", "Cursor null...");
                }else if(cursor.moveToFirst()){
                    do{
                        String rowId = cursor.getString(cursor.getColumnIndex("row_id"));
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String tags = cursor.getString(cursor.getColumnIndex("tags"));
                        String date = cursor.getString(cursor.getColumnIndex("date"));
                        String celsius = cursor.getString(cursor.getColumnIndex("celsius"));
                        String fahrenheit = cursor.getString(cursor.getColumnIndex("fahrenheit"));
                        String pulse = cursor.getString(cursor.getColumnIndex("pulse"));
                        int day = cursor.getInt(cursor.getColumnIndex("day"));
                        int month = cursor.getInt(cursor.getColumnIndex("month"));
                        int year = cursor.getInt(cursor.getColumnIndex("year"));
                        int hour = cursor.getInt(cursor.getColumnIndex("hour"));
                        // Each row gets a fresh DiaryEntry in currentRecord, filled exactly as in
                        // the other loaders.
                        this.database.currentRecord = new DiaryEntry();
                        rowId.trim();
                        this.database.currentRecord.monthName = name.trim();
                        this.database.currentRecord.tags = tags.trim();
                        this.database.currentRecord.dateTime = date.trim();
                        this.database.currentRecord.celsiusText = celsius.trim();
                        this.database.currentRecord.fahrenheitText = fahrenheit.trim();
                        this.database.currentRecord.name = pulse.trim();
                        this.database.currentRecord.celsius = Float.parseFloat(celsius.trim());
                        this.database.currentRecord.fahrenheit = Float.parseFloat(fahrenheit.trim());
                        this.database.currentRecord.pulse = Float.parseFloat(pulse.trim());
                        this.database.currentRecord.day = day;
                        this.database.currentRecord.month = month;
                        this.database.currentRecord.year = year;
                        this.database.currentRecord.hour = hour;
                        // The fever status computed here is the only field the x labels of this
                        // chart use.
                        this.database.currentRecord.feverStatus = this.database.getFeverStatus(Float.parseFloat(celsius));
                        if(MyDiaryActivity.celsiusValues != null){
                            for(int index = 0; index < MyDiaryActivity.celsiusValues.length; index++){
                                if(MyDiaryActivity.celsiusValues[index].equalsIgnoreCase(celsius)){
                                    this.database.currentRecord.celsiusIndex = index;
                                }
                            }
                        }else{
                            this.database.currentRecord.celsiusIndex = ReadingTables.INSTANCE.storedCelsiusIndex("celsius_temp", this.database.context);
                        }
                        if(MyDiaryActivity.fahrenheitValues != null){
                            for(int index = 0; index < MyDiaryActivity.fahrenheitValues.length; index++){
                                if(MyDiaryActivity.fahrenheitValues[index].equalsIgnoreCase(fahrenheit)){
                                    this.database.currentRecord.fahrenheitIndex = index;
                                }
                            }
                        }else{
                            this.database.currentRecord.fahrenheitIndex = ReadingTables.INSTANCE.storedFahrenheitIndex("fahrenheit_temp", this.database.context);
                        }
                        if(MyDiaryActivity.pulseValues != null){
                            for(int index = 0; index < MyDiaryActivity.pulseValues.length; index++){
                                if(MyDiaryActivity.pulseValues[index].equalsIgnoreCase(pulse)){
                                    this.database.currentRecord.pulseIndex = index;
                                }
                            }
                        }else{
                            this.database.currentRecord.pulseIndex = ReadingTables.INSTANCE.storedPulseIndex("pulse_rate", this.database.context);
                        }
                        try{
                            Date recordDate = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").parse(date);
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");
                            this.database.currentRecord.dateText = dateFormat.format(recordDate).trim();
                            this.database.currentRecord.timeText = timeFormat.format(recordDate).trim();
                        }catch(ParseException e){
                            e.printStackTrace();
                        }
                        temperatureRecords.add(this.database.currentRecord);
                    }while(cursor.moveToNext());
                }
                cursor.close();
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        // The local count covers every row read, which can be fewer than the onCreate total if
        // reading stopped early at the outer catch.
        int recordCount = temperatureRecords.size();
        if(recordCount == 0){
            this.noDataLabel.setVisibility(View.VISIBLE);
            this.noDataLabel.setText("No data available for All!");

        }else{
            this.noDataLabel.setVisibility(View.GONE);
        }

        List dataCelsiusEntries = this.celsiusEntries(temperatureRecords);
        List dataFahrenheitEntries = this.fahrenheitEntries(temperatureRecords);
        List dataHeartEntries = this.pulseEntries(temperatureRecords);

        this.dataSets = new ArrayList<IBarDataSet>();

        BarDataSet set1 = new BarDataSet(dataCelsiusEntries, "Celsius");
        set1.R(getResources().getColor(R.color.celsius_bar_color));
        set1.T(getResources().getColor(R.color.celsius_bar_color));
        set1.U(10f);

        BarDataSet set2 = new BarDataSet(dataFahrenheitEntries, "Fahrenheit");
        set2.S(getResources().getColor(R.color.fahrenheit_bar_color));
        set2.T(getResources().getColor(R.color.fahrenheit_bar_color));
        set2.U(10f);

        BarDataSet set3 = new BarDataSet(dataHeartEntries, "Pulse");
        set3.S(getResources().getColor(R.color.pulse_bar_color));
        set3.T(getResources().getColor(R.color.pulse_bar_color));
        set3.U(10f);

        this.dataSets.add(set1);
        this.dataSets.add(set2);
        this.dataSets.add(set3);

        BarData data = new BarData(this.dataSets);
        // Data is set on allChart before groupBars reads it back.
        this.allChart.setData(data);

        YAxis axisLeft = allChart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);

        allChart.getDescription().a_4 = false;

        YAxis axisRight = allChart.getAxisRight();
        axisRight.setAxisMinimum(0f);

        allChart.setDrawBarShadow(false);
        allChart.setDrawValueAboveBar(true);
        allChart.setMaxVisibleValueCount(10);
        allChart.setPinchZoom(false);
        allChart.setDrawGridBackground(false);
        allChart.setExtraBottomOffset(5);
        allChart.setDrawBorders(false);


        TempMarkerView mv = new TempMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(allChart);
        allChart.setMarker(mv);

        Legend legend = allChart.getLegend();
        legend.d = typeface;
        legend.y = true;
        legend.a(this.legendTextSize);
        legend.mVerticalAlignment = Legend.LegendVerticalAlignment.TOP;
        legend.mHorizontalAlignment = Legend.LegendHorizontalAlignment.CENTER;
        legend.mOrientation = Legend.LegendOrientation.HORIZONTAL;
        legend.l = true;
        legend.mShape = Legend.LegendForm.CIRCLE;
        legend.c(0f);
        legend.b(10f);
        legend.s = 0f;

        XAxis xAxis = allChart.getXAxis();

        xAxis.d = typeface;
        xAxis.k(1f);
        xAxis.w = true;
        xAxis.t = false;
        xAxis.N = 0f;
        xAxis.a(this.xAxisTextSize);
        xAxis.f = getResources().getColor(R.color.white);

        // This count equals the number of records read and is passed to i on the x axis.
        List entries = this.pulseEntries(temperatureRecords);
        int recordCount1 = entries.size();
        xAxis.mPosition = XAxis.XAxisPosition.BOTTOM;
        xAxis.i(recordCount1);

        ArrayList<String> pulseRecords = new ArrayList<String>();
        // Labels come from feverStatus, so no date parsing happens and no record is skipped; label
        // k stays with record k. A null feverStatus would make trim throw, and this loop has no
        // catch.
        for(int i = 0; i < temperatureRecords.size(); i++){

            String statusVal = temperatureRecords.get(i).feverStatus.trim();
            pulseRecords.add(statusVal);
        }

        this.allChart.getXAxis().mAxisValueFormatter = new IndexAxisValueFormatter(pulseRecords);
        YAxis leftAxis = allChart.getAxisLeft();
        leftAxis.z.clear();
        leftAxis.mPosition = YAxis.YAxisLabelPosition.OUTSIDE_CHART;

        leftAxis.d = typeface;
        leftAxis.a(this.axisTextSize);
        leftAxis.f = getResources().getColor(R.color.white);
        leftAxis.t = false;

        this.allChart.getAxisRight().a_4 = false;

        // groupBars runs before the final redraw of allChart.
        this.groupBars(this.allChart, data, temperatureRecords, recordCount);
        this.allChart.invalidate();

    }



    /**
     * Builds one BarEntry per record, with x equal to the list index and y parsed from
     * celsiusText. The loaders add a record only after this text has parsed once, so these parses
     * succeed for their lists.
     */
    public final List celsiusEntries(ArrayList<DiaryEntry> records) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            DiaryEntry currentRecord = records.get(i);

            BarEntry newEntry = new BarEntry(i, Float.parseFloat(currentRecord.celsiusText));
            entries.add(newEntry);
        }
        // A subList spanning the full length gives a view of the whole list; for example, 4
        // records give entries at x 0 to 3.
        return entries.subList(0, records.size());
    }

    /**
     * Same construction as celsiusEntries, with y parsed from fahrenheitText.
     */
    public final List fahrenheitEntries(ArrayList<DiaryEntry> records) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            DiaryEntry currentRecord = records.get(i);

            BarEntry newEntry = new BarEntry(i, Float.parseFloat(currentRecord.fahrenheitText));
            entries.add(newEntry);
        }
        return entries.subList(0, records.size());
    }

    /**
     * y is parsed from the name field, which the loaders fill with the pulse column's text; an
     * empty record list gives an empty result.
     */
    public final List pulseEntries(ArrayList<DiaryEntry> records) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            DiaryEntry currentRecord = records.get(i);

            BarEntry newEntry = new BarEntry(i, Float.parseFloat(currentRecord.name));
            entries.add(newEntry);
        }
        return entries.subList(0, records.size());
    }



    // Places the bars of all data sets side by side for each entry index
    public final void groupBars(BarChart barChart, BarData data, ArrayList<DiaryEntry> tempRecords, int recordCount) {

        // Grouping runs only when this.dataSets holds more than one set; each loader adds three,
        // so grouping runs after every load.
        if(this.dataSets.size() > 1){

            float groupSpace = 0.3f;
            float barSpace = 0.02f;
            // Bars share 0.7 of each unit-wide group among the sets, less a 0.02 gap each: with 3
            // sets, 0.7 / 3 − 0.02 ≈ 0.2133.
            float barWidth = (0.7f / this.dataSets.size()) - barSpace;

            // The field keeps the computed width even when it is negative, so the toast below can
            // show it.
            this.barWidth = barWidth;
            // The width turns negative only beyond 35 sets (0.7 / 36 − 0.02 < 0); then a toast
            // shows it and data.j keeps its previous value.
            if(barWidth < 0){
                Toast.makeText(getApplicationContext(), "Default Bar Width " +this.barWidth, Toast.LENGTH_SHORT).show();
            }else{
                // data.j receives the width; the axis value, groupWidth and barWidthHalf below
                // read it back through the chart's data.
                data.j = barWidth;
            }

            // Counts the Celsius entries, which equals the record count; for example, 5.
            int recordCount1 = this.celsiusEntries(tempRecords).size();
            if(recordCount1 != -1){
                barChart.getXAxis().setAxisMinimum(0f);
                BarData chartData = barChart.getBarData();
                float setCount = chartData.i.size();
                // Passes ((j + 0.02) × set count + 0.3) × entry count to i on the x axis. With 3
                // sets and j ≈ 0.2133, each group is 1.0 wide, so 5 records give 5.0.
                barChart.getXAxis().i((((chartData.j + barSpace) * setCount) + groupSpace) * recordCount1 + 0f);
                barChart.getXAxis().w = true;
            }

            // Throws if the chart holds no data, which is why each loader calls setData before
            // calling this.
            if (barChart.getBarData() == null) {
                throw new RuntimeException("You need to set data for the chart before grouping bars.");
            } else {

                BarData groupData = barChart.getBarData();

                // A chart holding fewer than two sets throws in the else branch rather than being
                // grouped.
                if (groupData.i.size() > 1) {

                    // Finds the set whose H() is largest so the loop below covers every index any
                    // set has; for shorter sets, the i < set.H() check skips indices past their
                    // end.
                    IDataSet maxEntryCountSet;
                    if (groupData.i != null && !groupData.i.isEmpty()) {
                        maxEntryCountSet = groupData.i.get(0);
                        for (IDataSet set : groupData.i) {
                            if (set.H() > maxEntryCountSet.H()) {
                                maxEntryCountSet = set;
                            }
                        }
                    } else {
                        maxEntryCountSet = null;
                    }
                    int maxEntryCount = maxEntryCountSet.H();
                    // Half the bar width, used to step from a bar's left edge to its centre and
                    // then on to its right edge.
                    float barWidthHalf = groupData.j / 2f;
                    float setCount = groupData.i.size();
                    // One group's full span, (j + barSpace) × setCount + groupSpace; with three
                    // sets of width 0.2133 this is 1.0.
                    float groupWidth = (groupData.j + barSpace) * setCount + groupSpace;

                    // fromX walks left to right across all groups, starting at 0 to match the x
                    // axis minimum set above.
                    float fromX = 0f;
                    for (int i = 0; i < maxEntryCount; i++) {
                        // Trace of the first group with three sets: fromX goes from 0 to 0.15
                        // (half the group space), to 0.2667 (first bar centre), 0.3833, 0.5
                        // (second centre), 0.6167, 0.7333 (third centre), 0.85, and ends at 1.0
                        // after the closing half group space.
                        float groupStart = fromX;
                        fromX = fromX + groupSpace / 2f;

                        for (IDataSet set : groupData.i) {
                            // Steps past half the bar gap and half the bar, so fromX lands on this
                            // bar's centre before the entry is moved.
                            fromX = fromX + barSpace / 2f + barWidthHalf;

                            if (i < set.H()) {
                                // The Entry from M(i) has its x overwritten in place with this
                                // bar's centre, moving it from x = i to its grouped position.
                                Entry toBarEntry = set.M(i);
                                if (toBarEntry != null){
                                    toBarEntry.x = fromX;
                                }
                            }

                            // Steps past the other half of the bar and of the gap, ready for the
                            // next set's bar.
                            fromX = fromX + barWidthHalf + barSpace / 2f;
                        }

                        fromX = fromX + groupSpace / 2f;
                        // Any gap between the intended groupWidth and the span actually walked,
                        // such as float rounding, is added so the next group starts at groupStart
                        // + groupWidth.
                        float groupSpaceDifference = groupWidth - (fromX - groupStart);
                        if (groupSpaceDifference > 0 || groupSpaceDifference < 0) {
                            fromX = fromX + groupSpaceDifference;
                        }
                    }

                    // After the positions change, a() is called on the data, k() on the chart and
                    // then invalidate, in that order; the loaders invalidate once more after this
                    // returns.
                    groupData.a();
                    barChart.k();
                    barChart.invalidate();

                } else {
                    // Reached when this.dataSets holds more than one set but the chart's data
                    // holds fewer than two, so the two lists disagree.
                    throw new RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.");
                }

            }
        }
    }

}
