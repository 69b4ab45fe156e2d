/*
 * Shows stored temperature diary entries in a list and exports them to a semicolon-separated CSV
 * file. onCreate opens the database and starts LoadDataTask, which reads the entries on a
 * background thread, replaces records and posts MESSAGE_FINISHED or MESSAGE_ERROR to the handler;
 * the handler then fills the RecyclerView or shows the empty label, and hides the loading
 * animation. The export is reached through the menu item's confirmation dialog, which can also
 * replace and load the interstitial ad held in StartActivity. The static activityInstance points
 * at the current screen from onCreate until this screen's onDestroy.
 */
package com.VelveNia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.csv.CsvWriter;
import app.listeners.ActivityTransitions;
import app.listeners.AnalyzeDataListener;
import app.listeners.AppConfig;
import app.listeners.AppDialogUtils;
import app.diary.ads.AdLoader;
import app.diary.db.TemperatureDatabase;
import app.diary.model.DiaryEntry;
import app.diary.ui.TemperatureDiaryAdapter;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class AnalyzeDataActivity extends AppCompatActivity {

    /**
     * msg.what codes that LoadDataTask sends to the handler; the handler ignores any other value.
     */
    static final int MESSAGE_FINISHED = 0;
    static final int MESSAGE_ERROR = 99;
    /**
     * Cleared in onDestroy only while it still refers to this instance, so a screen destroyed
     * after a newer one was created leaves the newer reference in place.
     */
    public static Activity activityInstance;
    public TemperatureDiaryAdapter adapter;
    public RecyclerView recyclerView;
    public TextView noDataLabel;
    public Button exportButton;
    /**
     * doInBackground replaces this list with the one the database returns, and the handler reads
     * it only after MESSAGE_FINISHED arrives.
     */
    public ArrayList<DiaryEntry> records = new ArrayList<>();
    public LottieAnimationView loadingAnimation;
    public LoadDataTask loadTask;
    public TemperatureDatabase dbHelper;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_FINISHED:
                    recyclerView.setLayoutManager(new LinearLayoutManager(AnalyzeDataActivity.this, LinearLayoutManager.VERTICAL, false));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    // The layout manager is set even when nothing loaded; an adapter is attached
                    // only for a non-empty list, otherwise the empty label shows.
                    if (records.size() > 0) {
                        noDataLabel.setVisibility(View.GONE);
                        adapter = new TemperatureDiaryAdapter(records, AnalyzeDataActivity.this);
                        recyclerView.setAdapter(adapter);
                    } else {
                        noDataLabel.setVisibility(View.VISIBLE);
                    }
                    if (loadingAnimation != null)
                        loadingAnimation.setVisibility(View.GONE);
                    break;
                // On error only the spinner is hidden; noDataLabel stays GONE from onCreate and
                // the list stays empty.
                case MESSAGE_ERROR:
                    if (loadingAnimation != null)
                        loadingAnimation.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        finish();
        ActivityTransitions.slideInFromLeft(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityTransitions.slideInFromRight(this);
        // content
        setContentView(R.layout.activity_analyze_data);

        activityInstance = this;

        //TOOLBAR
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        TextView textview = (TextView) findViewById(R.id.toolbar_title);
        // The toolbar title is split over two TextViews, "Analyzer" and "Data".
        textview.setText("Analyzer");
        TextView textview_new = (TextView) findViewById(R.id.toolbar_title_1);
        textview_new.setText("Data");


        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // The built-in title is hidden because the custom TextViews show it, and the up arrow is
        // handled as android.R.id.home below.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back_arrow);

        AnimationUtils.loadAnimation(this, R.anim.view_push);

        // Open the database
        dbHelper = new TemperatureDatabase(this);
        // The database must be open before LoadDataTask starts, since doInBackground reads through
        // dbHelper.
        dbHelper.open();

        // UI inits
        loadingAnimation = findViewById(R.id.animation_view);
        noDataLabel = findViewById(R.id.lbl_no_data);
        noDataLabel.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.analyze_data_recycler);
        exportButton = findViewById(R.id.analyze_data_btn_csv_export);

        // An AsyncTask instance can execute only once, so a reload would need a new LoadDataTask.
        loadTask = new LoadDataTask();
        loadTask.execute();

        exportButton.setOnClickListener(new AnalyzeDataListener(this));

        // Banner Ad...
        LinearLayout col = (LinearLayout) findViewById(R.id.banner_ad_layout);
        AdLoader.getInstance(this).showBanner(this, col);
    }

    /**
     * Export data as CSV; using ';' as separator..
     */
    public void exportCsv() {
        try {
            File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "BodyTempDiary");
            if (!folder.exists()) {
                // The mkdirs result is not checked; if the folder is still missing, FileWriter
                // throws and the outer catch reports failure.
                folder.mkdirs();
            }
            String csv = folder.getAbsolutePath() + File.separator + "BodyTempDiary.csv";
            new File(csv);
            CsvWriter csvWriter = new CsvWriter(new FileWriter(csv), ';');
            // One buffer is reused for every row; 1024 is only its starting capacity.
            StringBuilder result = new StringBuilder(1024);
            ArrayList<String[]> data = TemperatureDatabase.exportRows();
            try {
                for (String[] writeData : data) {
                    csvWriter.writeNext(writeData, true, result);
                    // Reset after each row so the next writeNext call starts with an empty buffer.
                    result.setLength(0);
                }
            } catch (IOException e) {
                // A failed write drops the partial file and ends in the failure message below.
                csvWriter.close();
                new File(csv).delete();
                throw e;
            }
            // The success toast is shown only after every row was written and the writer closed.
            csvWriter.close();
            AppDialogUtils.showShortToast(this, "CSV export successful!");
        } catch (Exception ex) {
            ex.printStackTrace();
            AppDialogUtils.showShortToast(this, "CSV export failed!");
        }
    }

    // add export item to main menu (actionbar)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.export_menu, menu);
        // The export item comes from R.menu.export_menu and is handled as action_menu_export_csv
        // below.
        return super.onCreateOptionsMenu(menu);
    }

    // listen to menu-item clicks
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids not matched here go only to the superclass call.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_menu_export_csv:
                showExportDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The screen's database connection and static handle end with it.
        SessionManager.endSession();
        if (activityInstance == this) activityInstance = null;
    }

    /**
     * Reuses the dialog_rate layout and relabels its header, message and two buttons. Export runs
     * exportCsv and then dismisses; Cancel only dismisses.
     */
    public void showExportDialog() {
        final Dialog dialog = new Dialog(this, R.style.TransparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate);
        final Button yesBtn = (Button) dialog.findViewById(R.id.dialog_conform_btn_yes);
        final Button noBtn = (Button) dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView headerTxt = (TextView) dialog.findViewById(R.id.dialog_conform_txt_header);
        headerTxt.setText("Export CSV");
        TextView msgTxt = (TextView) dialog.findViewById(R.id.dialog_conform_txt_message);
        msgTxt.setText("Do you want to export data as CSV file?");
        yesBtn.setText("Export");
        noBtn.setText("Cancel");
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // The export runs either way. When an interstitial is loaded, a new one
                    // replaces the shared StartActivity instance and is shown from onAdLoaded.
                    if (StartActivity.interstitialAd.isAdLoaded()) {
                        exportCsv();
                        String adPlacementId = AppConfig.adPlacementId;
                        // The placement id comes from AppConfig, and the new instance is tied to
                        // this activity as its context.
                        StartActivity.interstitialAd = new InterstitialAd(AnalyzeDataActivity.this, adPlacementId);
                        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {

                                // Show the ad
                                StartActivity.interstitialAd.show();

                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        };

                        com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig loadAdConfig = StartActivity.interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build();
                        // Loading is asynchronous; of the listener's callbacks, only onAdLoaded
                        // acts, and it shows the ad later.
                        StartActivity.interstitialAd.loadAd(loadAdConfig);
                    } else {
                        exportCsv();
                    }

                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
                // Reached after either branch and after a caught ActivityNotFoundException, so the
                // dialog always closes on Export.
                dialog.dismiss();
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    // AsyncTask to load data in background
    public class LoadDataTask extends AsyncTask<Void, Void, Void> {

        public LoadDataTask() {
            super();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (loadingAnimation != null)
                loadingAnimation.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                // The list is cleared and then replaced by the returned list cast to ArrayList; a
                // different List type would throw here and take the error path.
                records.clear();
                records = (ArrayList<DiaryEntry>) dbHelper.loadEntries();
                // Sent from the worker thread, so the handler builds the list on the main thread.
                handler.sendMessage(handler.obtainMessage(MESSAGE_FINISHED));
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while loading, including the cast, posts MESSAGE_ERROR so the
                // spinner still gets hidden.
                handler.sendMessage(handler.obtainMessage(MESSAGE_ERROR));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }
}
