/*
 * Shows the user's saved temperature diary in a list. onCreate sets up the toolbar and banner ad,
 * opens the database and starts a background task. That task fills the shared static Celsius,
 * Fahrenheit and pulse lookup tables, loads the entries, and then posts a message to a main-thread
 * handler. Message 0 attaches the adapter, or shows the empty label when no entries exist. Message
 * 99 reports a failure and only hides the loading animation. The database must be opened before
 * the task runs, because the task reads from it.
 */
package com.VelveNia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActivityTransitions;
import app.diary.ui.TemperatureDiaryAdapter;
import app.diary.ads.AdLoader;
import app.diary.db.TemperatureDatabase;
import app.diary.model.DiaryEntry;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

public class MyDiaryActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public TemperatureDiaryAdapter adapter;
    public ArrayList<DiaryEntry> entries;
    public LottieAnimationView animationView;
    public TemperatureDatabase dbHelper;
    public TextView emptyLabel;
    public LoadTemperatureTableTask loadTask;
    public static String[] celsiusValues, fahrenheitValues, pulseValues;

    /**
     * Static handle to the most recently created diary screen.
     */
    public static Activity instance=null;

    public MyDiaryActivity()
    {
        entries = new ArrayList<>();
    }

    @Override
    public void onBackPressed()
    {
        // Leaving the screen ends the session before the activity finishes and the slide-from-left
        // transition plays.
        SessionManager.endSession();
        MyDiaryActivity.this.finish();
        ActivityTransitions.slideInFromLeft(this);
    }
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs on the main thread and may touch views that the background task cannot.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler=new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 0:
                    //Load data
                    recyclerView.setLayoutManager(new LinearLayoutManager(MyDiaryActivity.this, LinearLayoutManager.VERTICAL, false));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    // The adapter is only created for a non-empty list. Otherwise the recycler
                    // view stays without an adapter and the empty label is shown.
                    if (entries.size() > 0)
                    {
                        emptyLabel.setVisibility(View.GONE);
                        adapter = new TemperatureDiaryAdapter(entries, MyDiaryActivity.this);
                        recyclerView.setAdapter(adapter);
                    }
                    else
                    {
                        emptyLabel.setVisibility(View.VISIBLE);
                    }
                    if (animationView != null)
                        animationView.setVisibility(View.GONE);
                    break;
                // On failure the empty label stays hidden, so the screen shows neither data nor
                // the empty message.
                case 99:
                    if (animationView != null)
                        animationView.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActivityTransitions.slideInFromRight(this);
        setContentView(R.layout.activity_my_diary);

        instance = this;

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar_actionbar);
        ((TextView)findViewById(R.id.toolbar_title)).setText("My");
        ((TextView)findViewById(R.id.toolbar_title_1)).setText("Diary");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The built-in title is hidden because the two custom toolbar text views show "My" and
        // "Diary". The up arrow uses a custom drawable and is handled in onOptionsItemSelected.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back_arrow);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_ad_layout);
        AdLoader.getInstance(this).showBanner(this, adContainer);

        AnimationUtils.loadAnimation(this, R.anim.view_push);

        dbHelper = new TemperatureDatabase(this);
        dbHelper.open();

        animationView = (LottieAnimationView) findViewById(R.id.animation_view);

        emptyLabel = (TextView) findViewById(R.id.lbl_no_data);
        // Hidden until the handler learns whether any entries were loaded.
        emptyLabel.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.diary_rv_data);
        // The database is already open here, because doInBackground reads from it.
        loadTask = new LoadTemperatureTableTask();
        loadTask.execute();
    }

    public class LoadTemperatureTableTask extends AsyncTask<Void, Integer, Void>
    {
        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            // The animation stays visible until the handler hides it on either message.
            if (animationView != null)
                animationView.setVisibility(View.VISIBLE);
        }
        @Override
        public Void doInBackground(Void... params)
        {
            try
            {
                float firstValue=0;
                // Holds 91 values, which covers 33.0 to 42.0 in steps of 0.1 Celsius.
                celsiusValues = new String[91];
                fahrenheitValues = new String[91];
                pulseValues = new String[250];
                //CELSIUS from 33.0 to 42.0
                for (int index=0; index < celsiusValues.length; index++)
                {
                    // Index i gives (i + 330) / 10. For example, i = 5 gives 33.5, and i = 90
                    // gives 42.0.
                    float temperature = firstValue + (index + 330);
                    temperature = temperature / 10;
                    celsiusValues[index] = String.valueOf(temperature);
                    float fValue = temperature * 1.8f + 32;
                    // Fahrenheit is rounded to one decimal place: 33.5 times 1.8 plus 32 is 92.3,
                    // which times 10 rounds to 923 and then divides back to 92.3.
                    fahrenheitValues[index] = String.valueOf(Math.round(fValue*10)/10.f);
                }
                for (int index=0; index < pulseValues.length; index++)
                    pulseValues[index] = String.valueOf((index+1));

                entries.clear();
                // The field is replaced by the loaded list, which is the list the handler later
                // passes to the adapter. Any exception here, including one from the cast, leads to
                // message 99.
                entries = (ArrayList<DiaryEntry>) dbHelper.loadEntries();
                handler.sendMessage(handler.obtainMessage(0));
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                handler.sendMessage(handler.obtainMessage(99));
            }

            return null;
        }
        @Override
        public void onPostExecute(Void result)
        {
            super.onPostExecute(null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume()
    {
        super.onResume();

    }
}
