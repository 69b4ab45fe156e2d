/*
 * Shows the app information screen: it fills in the installed version name, wires the share, rate,
 * privacy and license rows to listeners that receive this activity, and asks the shared ad loader
 * for a native ad. showNotices turns the raw notices XML into HTML and shows it in a WebView
 * inside an alert dialog. Here a LicensesDialog object carries the HTML, title, close label and
 * theme id, and it receives the alert dialog's click, show and dismiss callbacks. The static
 * instance field points at the live activity from onCreate until onDestroy.
 */
package com.VelveNia;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Xml;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import app.listeners.ActivityTransitions;
import app.core.InfoLicenseListener;
import app.listeners.InfoPrivacyListener;
import app.listeners.InfoRateAppListener;
import app.listeners.InfoShareClickListener;
import app.diary.ads.AdLoader;

import com.facebook.ads.NativeAdLayout;

import de.psdev.licensesdialog.LicensesDialog;
import de.psdev.licensesdialog.LinkOpeningWebChromeClient;
import de.psdev.licensesdialog.NoticesHtmlBuilder;
import de.psdev.licensesdialog.NoticesXmlParser;
import de.psdev.licensesdialog.model.Notices;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public class InfoActivity extends Activity {

    public TextView versionText;
    public RelativeLayout shareAppLayout, rateUsLayout, privacyLayout, licenseLayout;
    public View divider;

    public static Activity instance = null;

    /**
     * Builds and shows the licenses dialog. Any failure while reading or parsing the notices
     * becomes an unchecked IllegalStateException thrown to the caller, and in that case no dialog
     * is shown.
     */
    public void showNotices()
    {
        String noticesTitle = getString(R.string.notices_title);
        String noticesClose = getString(R.string.notices_close);
        String noticesDefaultStyle = getString(R.string.notices_default_style);
        Integer noticesRaw = R.raw.notices;
        if (noticesRaw == null) {
            throw new IllegalStateException("Notices have to be provided, see setNotices");
        }
        final Notices notices;
        try {
            Resources resources = getResources();
            // Rejects an id whose resource type is not raw before any stream is opened.
            if (!"raw".equals(resources.getResourceTypeName(noticesRaw))) {
                throw new IllegalStateException("not a raw resource");
            }
            InputStream inputStream = resources.openRawResource(noticesRaw);
            try {
                XmlPullParser parser = Xml.newPullParser();
                // Namespace processing is turned off, so elements are matched by their plain tag
                // names.
                parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                // A null encoding lets the pull parser detect the encoding from the XML itself.
                parser.setInput(inputStream, null);
                // Moves to the root start tag, which is where NoticesXmlParser expects to begin.
                parser.nextTag();
                notices = NoticesXmlParser.parse(parser);
            } finally {
                inputStream.close();
            }
        } catch (Exception e) {
            // I/O, XML and resource-type errors all end up here, wrapped in one runtime exception.
            throw new IllegalStateException(e);
        }

        // Both flags are false, so the HTML is built in the light, non-material form, using the
        // default style string from resources.
        final boolean dark = false;
        final boolean matDesign = false;
        String noticesHtml = NoticesHtmlBuilder.build(this, notices, dark, matDesign, noticesDefaultStyle);

        // The dialog object is not shown itself. The code below reads its fields and passes its
        // handlers to a separately built AlertDialog.
        LicensesDialog dialog = new LicensesDialog(this, noticesHtml, noticesTitle, noticesClose, 0, 0, null);

        // Build the licenses dialog around a WebView showing the notices HTML
        Context dialogContext = dialog.mContext;
        WebView webView = new WebView(dialogContext);
        // Multiple-window support lets links that ask for a new window reach the chrome client's
        // window callback instead of loading inside this view.
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setWebChromeClient(new LinkOpeningWebChromeClient(dialogContext));
        webView.loadDataWithBaseURL(null, dialog.mLicensesText, "text/html", "utf-8", null);
        int themeResId = dialog.mThemeResourceId;
        // A theme id of 0 means no theme wrapper, so the builder uses the dialog's context as it
        // is.
        AlertDialog.Builder builder = themeResId != 0 ? new AlertDialog.Builder(new ContextThemeWrapper(dialog.mContext, themeResId)) : new AlertDialog.Builder(dialog.mContext);
        String title = dialog.mTitleText;
        AlertController.AlertParams params = builder.P;
        params.mTitle = title;
        // Setting the view object with a layout id of 0 makes the dialog show this WebView rather
        // than inflate a layout.
        params.mView = webView;
        params.mViewLayoutResId = 0;
        params.mViewSpacingSpecified = false;
        builder.setPositiveButton(dialog.mCloseText, LicensesDialog::onCloseClick);
        AlertDialog alertDialog = builder.create();
        // Dismiss and show events are forwarded to the LicensesDialog object so its own callbacks
        // run.
        alertDialog.setOnDismissListener(dialog::onDismiss);
        alertDialog.setOnShowListener(dialogInterface -> dialog.onShow(alertDialog, dialogInterface));
        alertDialog.show();
    }
    @Override
    public void onBackPressed() {
        InfoActivity.this.finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTransitions.slideInFromRight(this);
        // The transition is requested before the content view is set.
        setContentView(R.layout.activity_info);

        // Static handle to the most recently created InfoActivity; each onCreate replaces it and
        // onDestroy clears it.
        instance = this;

        versionText = (TextView) findViewById(R.id.setting_txt_version);
        shareAppLayout = (RelativeLayout) findViewById(R.id.setting_rel_share_app);
        rateUsLayout = (RelativeLayout) findViewById(R.id.setting_rel_rate_us);
        privacyLayout = (RelativeLayout) findViewById(R.id.setting_rel_privacy);
        licenseLayout = (RelativeLayout) findViewById(R.id.setting_rel_license);
        divider = findViewById(R.id.setting_view_3);

        // If the package lookup fails, the stack trace is printed and the version text keeps its
        // layout default.
        PackageInfo pInfo = null;
        try {
            pInfo = InfoActivity.this.getPackageManager().getPackageInfo(InfoActivity.this.getPackageName(), 0);
            String version = pInfo.versionName;
            versionText.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        shareAppLayout.setOnClickListener(new InfoShareClickListener(this));
        rateUsLayout.setOnClickListener(new InfoRateAppListener(this));
        privacyLayout.setOnClickListener(new InfoPrivacyListener(this));
        licenseLayout.setOnClickListener(new InfoLicenseListener(this));

        NativeAdLayout nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
        AdLoader.getInstance(this).showNativeAd(this);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Clears the handle only while it still points here, so a newer instance that has already
        // replaced it is left in place.
        if (instance == this) instance = null;
    }
    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

}
