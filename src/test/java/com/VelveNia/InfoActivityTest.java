/*
 * Robolectric tests for the info screen, opened from Start's settings tile. Each test clicks one
 * row and checks the intent or dialog it produces. These are the version text, a share chooser, a
 * rating prompt that leads to the store page, the privacy page loaded into a WebView, and a
 * notices dialog whose HTML must list every entry of the raw notices resource.
 */
package com.VelveNia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import java.io.InputStream;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    /**
     * The share text and the rating prompt both point at this store page for the app's package.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.VelveNia";

    /** Start, then the Info tile, as a user would. */
    private InfoActivity openInfo() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.start_rel_settings).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
    }

    @Test
    public void showsManifestVersion() {
        // The shown version must match the manifest's version name.
        assertEquals("1.0", openInfo().versionText.getText().toString());
    }

    @Test
    public void shareSendsStoreLinkThroughChooser() {
        InfoActivity info = openInfo();
        info.shareAppLayout.performClick();
        Intent chooser = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The check uses contains rather than equals, because the share text may wrap the link in
        // other words.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_LINK));
    }

    @Test
    public void rateNowOpensStoreLink() {
        InfoActivity info = openInfo();
        info.rateUsLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_conform_btn_yes).performClick();
        Intent view = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(STORE_LINK), view.getData());
        // Yes both opens the page and dismisses the prompt.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void privacyPolicyLoadsPolicyPage() {
        InfoActivity info = openInfo();
        info.privacyLayout.performClick();
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        assertEquals("https://sites.google.com/view/example-app-policy/home",
                shadowOf(policy.webView).getLastLoadedUrl());
    }

    @Test
    public void licenseListsEveryNotice() throws Exception {
        InfoActivity info = openInfo();
        info.licenseLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(info.getString(R.string.notices_title), shadowOf(dialog).getTitle().toString());
        // The dialog's view is a WebView filled with loadDataWithBaseURL; its last data string is
        // the rendered notices HTML.
        String html = shadowOf((WebView) shadowOf(dialog).getView()).getLastLoadDataWithBaseURL().data;
        try (InputStream in = info.getResources().openRawResource(R.raw.notices)) {
            // The \A delimiter makes the whole resource one token, so every name in the file is
            // scanned.
            Matcher names = Pattern.compile("<name>(.*?)</name>").matcher(new Scanner(in).useDelimiter("\\A").next());
            int count = 0;
            for (; names.find(); count++) {
                // Each notice name must appear in bold in the HTML.
                assertTrue(names.group(1), html.contains("<b>" + names.group(1) + "</b>"));
            }
            // Splitting on <li> yields one more piece than there are list items, so three names
            // need exactly three items and four pieces; any extra or missing item fails.
            assertEquals(count, html.split("<li>").length - 1);
        }
    }
}
