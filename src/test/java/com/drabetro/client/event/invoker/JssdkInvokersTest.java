/*
 * Calls jssdk invokers that open a page from a link in the argument JSON and checks the intent
 * each one starts. That intent is either an ACTION_VIEW for viewing outside the app, or the app's
 * WebviewActivity with the link as its url extra. The WebView is only passed along and never
 * shown. Malformed and null arguments are checked to start nothing.
 */
package com.drabetro.client.event.invoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.eldero.android.jssdk.intent.WebviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The page's jssdk calls that open a link, a live page, a political page and a document. */
@RunWith(RobolectricTestRunner.class)
public class JssdkInvokersTest {

    private Activity activity;
    private WebView webView;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
    }

    /**
     * Idling first runs posted work. The next started intent is then taken off the queue, so each
     * read sees only the starts made since the previous read.
     */
    private Intent next() {
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void openLinkViewsTheLinkOutsideTheApp() {
        // An ACTION_VIEW intent with the link as its data leaves the choice of viewer to the
        // system.
        new jssdkOpenLinkEntity().invoke(activity, webView, "{\"link\":\"https://town.example/notice/4\"}", "cb");
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://town.example/notice/4", intent.getDataString());
    }

    @Test
    public void liveDetailOpensTheLivePageInTheWebPage() {
        new jssdkOpenLiveDetailEntity().invoke(activity, webView, "{\"liveDetailUrl\":\"https://town.example/live/8\"}", "cb");
        Intent intent = next();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://town.example/live/8", intent.getStringExtra("url"));
    }

    @Test
    public void politicalAndDocumentPagesOpenTheirContentLink() {
        new jssdkOpenPoliticalEntity().invoke(activity, webView, "{\"content_link\":\"https://town.example/ask/2\"}", "cb");
        assertEquals("https://town.example/ask/2", next().getStringExtra("url"));

        // Series and id are passed along, but only the content link reaches the url extra checked
        // here.
        new jssdkOpenDocDetailEntity().invoke(activity, webView,
                "{\"content_link\":\"https://town.example/doc/5\",\"series\":\"article\",\"id\":\"5\"}", "cb");
        Intent intent = next();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://town.example/doc/5", intent.getStringExtra("url"));
    }

    @Test
    public void theApplyFormOpensTheFormOfTheH5Server() {
        new jssdkOpenApplyFormEntity().invoke(activity, webView, "{}", "cb");
        Intent intent = next();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        // The form address is the current H5 domain from SwitchServerUtils plus a fixed path, so
        // it follows whichever server is selected.
        assertEquals(com.drabetro.client.utils.SwitchServerUtils.getH5Domain(activity) + "/davmu/apply/form", intent.getStringExtra("url"));
    }

    @Test
    public void argumentsThatAreNoJsonOpenNothing() {
        new jssdkOpenLinkEntity().invoke(activity, webView, "not json", "cb");
        new jssdkOpenLiveDetailEntity().invoke(activity, webView, "{", "cb");
        new jssdkOpenPoliticalEntity().invoke(activity, webView, null, "cb");
        // One check after all three calls is enough, because any start would leave an intent in
        // the queue.
        assertNull(next());
    }
}
