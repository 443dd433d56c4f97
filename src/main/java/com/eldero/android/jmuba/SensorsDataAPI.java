/*
 * Counts started activities from lifecycle callbacks, and the moments the count leaves and returns
 * to zero drive the session logic. Leaving schedules $AppEnd for 30 seconds later. Returning
 * cancels that, then uses the paused time and end flag kept in the content provider to decide
 * whether to record $AppStart. track serialises each event and stores it via AnalyticsModel, and
 * provider calls fall back to defaults when the provider can't be reached.
 */
package com.eldero.android.jmuba;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

/**
 * The app's own event tracking, started once the privacy policy is accepted: it records when the app
 * comes to the front ($AppStart) and when it leaves it ($AppEnd), and events the app tracks itself. Each
 * event is kept in the local analytics store (AnalyticsModel.insertSensors). Whether the app is started,
 * ended and when it paused is shared between the app's processes through SensorsDataContentProvider.
 */
public class SensorsDataAPI {

    /** Back within this time after leaving, the app counts as not having ended. */
    private static final long SESSION_INTERVAL_MILLIS = 30 * 1000;

    /**
     * Volatile for double-checked locking; it stays null until init, and getInstance returns it as
     * is.
     */
    private static volatile SensorsDataAPI instance;

    private final Application application;
    private final AnalyticsModel analyticsModel = new AnalyticsModel();
    /**
     * Activities started and not yet stopped; only the lifecycle callbacks, which run on the main
     * thread, change it.
     */
    private int startedActivities;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String stoppedScreenName;
    /**
     * Runs on the main looper 30 seconds after the last activity stopped, unless a start cancels
     * it. It sets the end flag so that a later start records $AppStart.
     */
    private final Runnable appEnd = () -> {
        JSONObject properties = new JSONObject();
        properties.put("$screen_name", stoppedScreenName);
        track("$AppEnd", properties);
        write(SensorsDataTable.APP_END_STATE, true);
    };

    private SensorsDataAPI(Application application) {
        this.application = application;
    }

    public static SensorsDataAPI init(Application application) {
        if (instance == null) {
            synchronized (SensorsDataAPI.class) {
                if (instance == null) {
                    instance = new SensorsDataAPI(application);
                    // Callbacks are registered only with the first instance, so repeated init
                    // calls don't count activities twice.
                    instance.registerLifecycle();
                }
            }
        }
        return instance;
    }

    public static SensorsDataAPI getInstance() {
        return instance;
    }

    /** Records one event with its properties and the time it happened. */
    public void track(String eventName, JSONObject properties) {
        // true makes fastjson keep insertion order, so the stored text lists event, time and
        // properties in that order.
        JSONObject event = new JSONObject(true);
        event.put("event", eventName);
        event.put("time", System.currentTimeMillis());
        event.put("properties", properties == null ? new JSONObject() : properties);
        // The insert's result is ignored; a failure only prints its stack trace.
        analyticsModel.insertSensors(event.toJSONString()).subscribe(saved -> {
        }, Throwable::printStackTrace);
    }

    private void registerLifecycle() {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Acts only on the 0→1 change, when the app comes to the front.
                if (startedActivities++ == 0) {
                    // If the app returns within the interval in this process, the pending $AppEnd
                    // is dropped.
                    handler.removeCallbacks(appEnd);
                    long pausedAt = readLong(SensorsDataTable.APP_PAUSED_TIME, 0);
                    boolean ended = readBoolean(SensorsDataTable.APP_END_STATE, true);
                    // Left at t and back at t+10s: $AppEnd was cancelled, the end flag is false
                    // and the gap is 10s, so no $AppStart. Back at t+40s: $AppEnd ran at t+30s and
                    // set the flag, so $AppStart is recorded. Without the provider the fallbacks
                    // (0 and true) record $AppStart on every return.
                    if (ended || System.currentTimeMillis() - pausedAt > SESSION_INTERVAL_MILLIS) {
                        JSONObject properties = new JSONObject();
                        properties.put("$screen_name", activity.getClass().getName());
                        track("$AppStart", properties);
                    }
                    write(SensorsDataTable.APP_STARTED, true);
                    write(SensorsDataTable.APP_END_STATE, false);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Only the 1→0 change, when no activity remains started, starts the interval.
                if (--startedActivities == 0) {
                    stoppedScreenName = activity.getClass().getName();
                    write(SensorsDataTable.APP_PAUSED_TIME, System.currentTimeMillis());
                    handler.postDelayed(appEnd, SESSION_INTERVAL_MILLIS);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private Uri uri(SensorsDataTable table) {
        // One path per table under the provider's authority, which is the package name followed by
        // .SensorsDataContentProvider.
        return Uri.parse("content://" + application.getPackageName() + ".SensorsDataContentProvider/" + table.getName());
    }

    private void write(SensorsDataTable table, Object value) {
        ContentValues values = new ContentValues();
        // Stored under "$" plus the table name. The value must be a Boolean or a Long; anything
        // else fails the cast.
        String key = "$" + table.getName();
        if (value instanceof Boolean) {
            values.put(key, (Boolean) value);
        } else {
            values.put(key, (Long) value);
        }
        try {
            application.getContentResolver().insert(uri(table), values);
        } catch (RuntimeException noProvider) {
            // without the provider the state is not shared; the events are still recorded
        }
    }

    private long readLong(SensorsDataTable table, long fallback) {
        // Reads the first column of the first row; no cursor or no row gives the fallback.
        // try-with-resources closes the cursor and skips a null one.
        try (Cursor cursor = application.getContentResolver().query(uri(table), null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : fallback;
        } catch (RuntimeException noProvider) {
            return fallback;
        }
    }

    private boolean readBoolean(SensorsDataTable table, boolean fallback) {
        try (Cursor cursor = application.getContentResolver().query(uri(table), null, null, null, null)) {
            // Booleans come back as integers, with 1 meaning true.
            return cursor != null && cursor.moveToFirst() ? cursor.getInt(0) == 1 : fallback;
        } catch (RuntimeException noProvider) {
            return fallback;
        }
    }
}
