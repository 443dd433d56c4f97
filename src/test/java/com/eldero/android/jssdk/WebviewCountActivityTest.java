/*
 * Starts WebviewCountActivity and watches it through JssdkRoutes.STATISTICS, a shared static list
 * of reported forms. The tests clear it before each run and read it under its lock. loaded and
 * statistics poll for up to 250 rounds, each advancing the main looper 20 ms and sleeping 20 ms,
 * because the settings request and the reports finish on other threads. The plugin switches the
 * activity changes are static, so the After method turns all three back on.
 */
package com.eldero.android.jssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.JssdkRoutes;
import com.eldero.android.jssdk.intent.WebviewCountActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The counting web container: it asks the server for the page's app settings, switches the plugins the
 * app may use, loads the page and reports its use.
 */
@RunWith(RobolectricTestRunner.class)
public class WebviewCountActivityTest {

    private static final String REGISTERED = "http://127.0.0.1/jssdk/demo.html";

    @Before
    public void clearStatistics() {
        // Locks the list as the reads below do, since reports may be added from another thread.
        synchronized (JssdkRoutes.STATISTICS) {
            JssdkRoutes.STATISTICS.clear();
        }
    }

    @After
    public void restoreSwitches() {
        JssdkConfig.GOT_SHARE_PLUGIN = true;
        JssdkConfig.GOT_REQUEST_PLUGIN = true;
        JssdkConfig.GOT_DEVICE_PLUGIN = true;
    }

    private ActivityController<WebviewCountActivity> start(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewCountActivity.class)
                .putExtra("url", url).putExtra("title", "统计页");
        return Robolectric.buildActivity(WebviewCountActivity.class, intent).setup();
    }

    private static String loaded(WebviewCountActivity activity) {
        WebView webView = activity.findViewById(R.id.cordova_webview);
        // Polls until the web view has loaded anything, for about ten seconds at most, and returns
        // null if nothing loaded in time.
        for (int i = 0; i < 250 && shadowOf(webView).getLastLoadedUrl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            sleep();
        }
        return shadowOf(webView).getLastLoadedUrl();
    }

    private static List<JSONObject> statistics(String type) {
        List<JSONObject> found = new ArrayList<>();
        // Stops at the first round that finds any form of the given statisticsType and keeps all
        // of them. An empty list means none arrived within the wait.
        for (int i = 0; i < 250 && found.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            synchronized (JssdkRoutes.STATISTICS) {
                for (JSONObject form : JssdkRoutes.STATISTICS) {
                    if (type.equals(form.getString("statisticsType"))) {
                        found.add(form);
                    }
                }
            }
            if (found.isEmpty()) {
                sleep();
            }
        }
        return found;
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Test
    public void aRegisteredPageGetsItsPluginsAndItsUseIsCounted() {
        ActivityController<WebviewCountActivity> controller = start(REGISTERED);
        assertEquals(REGISTERED, loaded(controller.get()));
        // The registered page's settings turn sharing off and leave requests on.
        assertFalse(JssdkConfig.GOT_SHARE_PLUGIN);
        assertTrue(JssdkConfig.GOT_REQUEST_PLUGIN);

        // Type "1" is the report expected when the page opens; exactly one must arrive, carrying
        // the app's key and secret.
        List<JSONObject> use = statistics("1");
        assertEquals(1, use.size());
        assertEquals("demo-app-key", use.get(0).getString("key"));
        assertEquals("demo-app-secret", use.get(0).getString("secret"));

        // Running the lifecycle through destroy is what brings the type "2" exit report, whose
        // pageNumber reflects the single page shown.
        controller.pause().stop().destroy();
        List<JSONObject> exit = statistics("2");
        assertEquals(1, exit.size());
        assertEquals("1", exit.get(0).getString("pageNumber"));
    }

    @Test
    public void anUnknownPageIsLoadedWithoutCounting() {
        String page = "http://127.0.0.1/jssdk/other.html";
        ActivityController<WebviewCountActivity> controller = start(page);
        assertEquals(page, loaded(controller.get()));
        // An unknown page leaves the share switch at its default of true.
        assertTrue(JssdkConfig.GOT_SHARE_PLUGIN);
        controller.pause().stop().destroy();
        // Gives any report time to be posted before checking that none was sent.
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        synchronized (JssdkRoutes.STATISTICS) {
            assertTrue(JssdkRoutes.STATISTICS.isEmpty());
        }
    }
}
