/*
 * Builds the live page directly from its class and the plain web page through
 * MyWebviewActivity.intentActivity. loaded finds each screen's cordova_webview and waits for the
 * URL it loads. Both tests check that URL and one piece of the screen's own chrome.
 */
package com.eldero.android.product.rgapp.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's own web screens as their routes and callers open them: the live page
 * (/rgapp/intent/LiveWebviewActivity, extras "url" and "title") and the plain web page
 * (MyWebviewActivity.intentActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    private static String loaded(Activity activity) {
        WebView webView = activity.findViewById(R.id.cordova_webview);
        // The loop polls in 20 ms steps for up to 250 rounds, which is 5 s of looper time. It
        // returns null if nothing ever loads.
        for (int i = 0; i < 250 && shadowOf(webView).getLastLoadedUrl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void livePageShowsItsAddressAndTitle() {
        String url = Backend.shared().url() + "rgapp/live/room.html?id=8";
        // The intent names LiveWebActivity by class and carries the same "url" and "title" extras
        // the route would pass.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveWebActivity.class)
                .putExtra("url", url).putExtra("title", "直播间");
        LiveWebActivity activity = Robolectric.buildActivity(LiveWebActivity.class, intent).setup().get();

        assertEquals(url, loaded(activity));
        assertEquals("直播间", ((TextView) activity.findViewById(R.id.webview_title)).getText().toString());
    }

    @Test
    public void webPageHidesTheTopBarForTypeOneAndBackClosesIt() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        String url = Backend.shared().url() + "rgapp/help.html";
        // Both trailing arguments are "1". With these values the top bar is hidden, and the back
        // icon inside it still closes the screen.
        MyWebviewActivity.intentActivity(caller, url, "帮助", "1", "1");
        Intent started = shadowOf(caller).getNextStartedActivity();
        MyWebviewActivity activity = Robolectric.buildActivity(MyWebviewActivity.class, started).setup().get();

        assertEquals(url, loaded(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.top_rl).getVisibility());
        activity.findViewById(R.id.top_back_iv).performClick();
        assertTrue(activity.isFinishing());
    }
}
