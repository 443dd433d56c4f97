/*
 * Checks the analytics module in two ways. A reading event sent through the AnalyticsService route
 * must reach the gateway with the expected fields and also be saved in the device database. The
 * content provider's app-started flag must read 1 before any write and 0 after false is inserted,
 * and an unknown path must give no cursor. The sent event is found in the backend's "stats" array
 * by itemId. The saved one is found by querying all rows through the database's DAO on a worker
 * thread.
 */
package com.eldero.android.jmuba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.channel.ModuleScreens;
import com.eldero.android.service.AnalyticsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** Analytics: a reading event is kept on the device and sent to the statistics gateway; the shared start flags. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Scans the stats array in order and returns the first event with the item id, or null, so
     * waitFor can poll until the event arrives.
     */
    private static JSONObject sent(String itemId) {
        JSONArray stats = Backend.shared().data("modules").getJSONArray("stats");
        for (Object stat : stats) {
            if (itemId.equals(((JSONObject) stat).getString("itemId"))) {
                return (JSONObject) stat;
            }
        }
        return null;
    }

    @Test
    public void aReadingEventIsKeptAndSent() throws Exception {
        AnalyticsService analytics = (AnalyticsService) ARouter.getInstance().build("/jmuba/AnalyticsModel").navigation();

        // Of the twelve positional arguments, readTime 42, action "read" and itemId "item-77" are
        // the ones checked below.
        analytics.reqeustAnalytics(42, "web-1", "ch-1", "col-1", "cat-1", "read", "item-77", "", "Old Town", "lin", "", "County news");
        ModuleScreens.waitFor(() -> sent("item-77") != null);

        JSONObject event = sent("item-77");
        assertEquals(42, event.getIntValue("readTime"));
        assertEquals("read", event.getString("action"));
        // "2" is not among the arguments, so trench is filled in on the way to the gateway.
        assertEquals("2", event.getString("trench"));
        // no user id: the device's id stands in for it
        assertEquals(event.getString("userId"), event.getString("userid"));
        assertTrue(event.containsKey("eid") && event.containsKey("version"));

        // the local save is not awaited by the send: wait for its row
        ModuleScreens.waitFor(() -> kept("item-77"));
    }

    /**
     * Queries every saved row on a new single-thread executor, waits at most ten seconds, then
     * parses each row's JSON data and looks for the item id. Any query failure becomes an
     * AssertionError, so the test stops rather than polling again.
     */
    private static boolean kept(String itemId) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        List<SensorsData> kept;
        try {
            kept = executor.submit(() ->
                    SensorsDatabase.getInstance(RuntimeEnvironment.getApplication()).sensorsDao().queryAll()).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            // Shutting down in finally means no worker thread outlives a call, including one that
            // timed out.
            executor.shutdown();
        }
        boolean found = false;
        for (SensorsData data : kept) {
            // With |=, found stays true once any row has matched.
            found |= JSONObject.parseObject(data.getData()).getString("itemId").equals(itemId);
        }
        return found;
    }

    @Test
    public void theStartFlagsReadTrueUntilWrittenAndUnknownPathsGiveNoCursor() {
        String authority = RuntimeEnvironment.getApplication().getPackageName() + ".SensorsDataContentProvider";
        // Robolectric creates the provider and registers it under the package-based authority that
        // the URIs below are built on.
        SensorsDataContentProvider provider = Robolectric.setupContentProvider(SensorsDataContentProvider.class, authority);
        Uri started = Uri.parse("content://" + authority + "/" + SensorsDataTable.APP_STARTED.getName());

        // Before any write, column 0 reads 1, so the flag counts as started by default.
        Cursor before = provider.query(started, null, null, null, null);
        before.moveToFirst();
        assertEquals(1, before.getInt(0));

        ContentValues values = new ContentValues();
        // The insert reads the "$app_started" key; false is stored and reads back as 0.
        values.put("$app_started", false);
        provider.insert(started, values);
        Cursor after = provider.query(started, null, null, null, null);
        after.moveToFirst();
        assertEquals(0, after.getInt(0));

        // A path that names no table gives null rather than an empty cursor.
        assertNull(provider.query(Uri.parse("content://" + authority + "/unknown"), null, null, null, null));
    }
}
