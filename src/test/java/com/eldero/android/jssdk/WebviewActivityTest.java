/*
 * Builds WebviewActivity from an intent carrying url, title and topType, then reads the
 * Robolectric web view's last loaded URL. It drives the web view's client directly to test error
 * handling, the back address, attachments and foreign schemes. Calling the client's callbacks by
 * hand stands in for real page loads, so each test sets the order of error and finish events it
 * needs. getValueByName is checked as a static helper, with no activity.
 */
package com.eldero.android.jssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eldero.android.jssdk.intent.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The web container started by intent as ARouter starts it ("/jssdk/WebviewActivity" with its extras),
 * and the rules of its web view client.
 */
@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    private static final String PAGE = "http://127.0.0.1/jssdk/demo.html";

    /**
     * A topType of "0" keeps the title bar and "1" hides it, as the tests below show.
     */
    private WebviewActivity start(String topType, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("url", PAGE).putExtra("title", title).putExtra("topType", topType);
        ActivityController<WebviewActivity> controller = Robolectric.buildActivity(WebviewActivity.class, intent);
        return controller.setup().get();
    }

    private WebView webView(WebviewActivity activity) {
        // The shadow of this web view records the URLs it loaded and the client it was given.
        return activity.findViewById(R.id.cordova_webview);
    }

    @Test
    public void showsThePageWithItsTitleBar() {
        WebviewActivity activity = start("0", "办事大厅");
        assertEquals(PAGE, shadowOf(webView(activity)).getLastLoadedUrl());
        assertEquals("办事大厅", ((TextView) activity.findViewById(R.id.webview_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_rl).getVisibility());
    }

    @Test
    public void topTypeOneHidesTheTitleBar() {
        WebviewActivity activity = start("1", "");
        assertEquals(View.GONE, activity.findViewById(R.id.top_rl).getVisibility());
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndRefreshRetriesTheFailedAddress() {
        WebviewActivity activity = start("0", "");
        WebView webView = webView(activity);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The error comes before onPageFinished, as in a real failed load. The error view shows
        // once the page finishes, so both calls are needed.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "host lookup", "http://127.0.0.1/jssdk/missing.html");
        client.onPageFinished(webView, "http://127.0.0.1/jssdk/missing.html");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_rl).getVisibility());

        // Refresh reloads the address that failed, not the one the activity started with. A finish
        // with no new error then hides the error view.
        activity.findViewById(R.id.top_refresh_iv).performClick();
        assertEquals("http://127.0.0.1/jssdk/missing.html", shadowOf(webView).getLastLoadedUrl());
        client.onPageFinished(webView, "http://127.0.0.1/jssdk/missing.html");
        assertEquals(View.GONE, activity.findViewById(R.id.error_rl).getVisibility());
    }

    @Test
    public void anAddressEndingInBackClosesTheContainer() {
        WebviewActivity activity = start("0", "");
        WebView webView = webView(activity);
        // A true return means the client handled the address itself, here by finishing the
        // activity.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1/app/back"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAttachmentAsksBeforeItIsOpened() {
        WebviewActivity activity = start("0", "");
        WebView webView = webView(activity);
        // The client holds a .docx address back, showing a confirm dialog and returning true
        // instead of loading it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1/files/guide.docx"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the looper so whatever the positive button posts runs before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/files/guide.docx", opened.getDataString());
    }

    @Test
    public void otherSchemesGoToTheSystem() {
        WebviewActivity activity = start("0", "");
        WebView webView = webView(activity);
        // A tel: address is handed to the system as an intent with the same data instead of being
        // loaded in the web view.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:02512345"));
        assertEquals("tel:02512345", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void getValueByNameReadsTheFirstMatchingQueryPair() {
        // Returns the value after name= in the query; a name that is absent gives an empty string,
        // not null.
        assertEquals("3", BaseWebViewClient.getValueByName("x?contentId=7&type=3", "type"));
        assertEquals("7", BaseWebViewClient.getValueByName("x?contentId=7&type=3", "contentId"));
        assertEquals("", BaseWebViewClient.getValueByName("x?contentId=7", "type"));
    }
}
