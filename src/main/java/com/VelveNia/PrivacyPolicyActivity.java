/*
 * Shows the privacy policy web page in a zoomable WebView that keeps all navigation inside itself.
 * While each page loads, a full-screen loading dialog with a fixed message is shown; it is created
 * when a page starts and dismissed when a page finishes. The dialog and its text view are kept in
 * static fields, which the client's start and finish callbacks share.
 */
package com.VelveNia;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.listeners.ActivityTransitions;

public class PrivacyPolicyActivity extends Activity
{
    public WebView webView;
    public String loadingText="Fetching Privacy & Policy";
    public static TextView loadingMessage;
    public static Dialog loadingDialog;


    @Override
    public void onBackPressed() {
        PrivacyPolicyActivity.this.finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActivityTransitions.slideInFromRight(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy_policy);


        webView = (WebView)findViewById(R.id.webView);
        // The client is set before loading starts, so the first page start already shows the
        // loading dialog.
        webView.setWebViewClient(new PolicyPageClient());

        // A wide viewport together with overview mode makes the page load zoomed out to fit the
        // screen width, and the built-in controls let the user zoom back in.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.loadUrl("https://sites.google.com/view/example-app-policy/home");
    }

    public class PolicyPageClient extends WebViewClient
    {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Dismisses the dialog stored by the latest page start. The null check covers the case
            // where no dialog has been created.
            if (loadingDialog!=null) loadingDialog.dismiss();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            String message = loadingText;
            // Each page start (a redirect starts another) dismisses the dialog before and stores
            // a new one in the static field, which onPageFinished dismisses.
            if (loadingDialog != null) loadingDialog.dismiss();
            // The transparent style lets the loading layout float over the page.
            loadingDialog = new Dialog(PrivacyPolicyActivity.this, R.style.TransparentBackground);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.dialog_loading);

            loadingMessage = (TextView) loadingDialog.findViewById(R.id.dialog_loading_txt_message);
            loadingMessage.setText(message);

            loadingDialog.show();

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Keep navigation inside this WebView.
            view.loadUrl(url);
            // Returning true stops the WebView from also handling the URL, since loadUrl above has
            // already started it.
            return true;
        }
    }
}
