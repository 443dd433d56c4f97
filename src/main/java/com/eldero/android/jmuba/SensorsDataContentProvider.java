/*
 * Shares three app-lifecycle values between processes through a ContentProvider backed by one
 * private SharedPreferences file. The values are a started flag, an end-state flag and a paused
 * time. onCreate registers one URI path per value and opens the static preferences and editor, so
 * it must run before insert or query. insert writes the matched value and commits it. query reads
 * the matched value back as a one-column, one-row MatrixCursor.
 */
package com.eldero.android.jmuba;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 功能描述: 多进程数据共享Provider
 */

public class SensorsDataContentProvider extends ContentProvider {

    /**
     * Match codes returned by uriMatcher for the paths registered in onCreate; insert and query
     * both switch on them.
     */
    private static final int APP_START = 1;
    private static final int APP_END_STATE = 2;
    private static final int APP_PAUSED_TIME = 3;

    private ContentResolver mContentResolver;
    /**
     * Static, so every provider instance in the process shares this editor and these preferences;
     * they stay null if onCreate found no context.
     */
    private static SharedPreferences.Editor mEditor;
    private static SharedPreferences sharedPreferences;
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // With null values nothing is written or committed, and the uri is simply returned.
        if (values == null) {
            return uri;
        }
        switch (uriMatcher.match(uri)) {
            case APP_START:
                boolean startValue = values.getAsBoolean("$app_started");
                mEditor.putBoolean("$app_started", startValue);
                // Only the started flag notifies observers of the uri; the other two values are
                // written without notification.
                mContentResolver.notifyChange(uri, null);
                break;
            case APP_END_STATE:
                boolean endValue = values.getAsBoolean("$app_end_state");
                mEditor.putBoolean("$app_end_state", endValue);
                break;
            case APP_PAUSED_TIME:
                long pauseValue = values.getAsLong("$app_paused_time");
                mEditor.putLong("$app_paused_time", pauseValue);
                break;
        }
        // Commit runs for any non-null values, even when the uri matched no case, and it writes
        // synchronously before returning.
        mEditor.commit();
        return uri;
    }

    @Override
    public boolean onCreate() {
        if (getContext() != null) {
            String authority = getContext().getPackageName();
            // The authority is the package name plus ".SensorsDataContentProvider"; each path
            // comes from the matching SensorsDataTable name.
            uriMatcher.addURI(authority + ".SensorsDataContentProvider",
                    SensorsDataTable.APP_STARTED.getName(), APP_START);
            uriMatcher.addURI(authority + ".SensorsDataContentProvider",
                    SensorsDataTable.APP_END_STATE.getName(), APP_END_STATE);
            uriMatcher.addURI(authority + ".SensorsDataContentProvider",
                    SensorsDataTable.APP_PAUSED_TIME.getName(), APP_PAUSED_TIME);
            sharedPreferences = getContext().getSharedPreferences("com.eldero.android.jmuba.SensorsDataAPI", Context.MODE_PRIVATE);
            mEditor = sharedPreferences.edit();
            mEditor.apply();
            mContentResolver = getContext().getContentResolver();
        }
        return false;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // A uri that matches none of the cases returns a null cursor.
        MatrixCursor cursor = null;
        switch (uriMatcher.match(uri)) {
            case APP_START:
                // An unwritten flag defaults to true. The boolean is returned as an int, so a
                // stored false becomes the row {0}.
                boolean appStart = sharedPreferences.getBoolean("$app_started", true);
                int appStartTag = appStart ? 1 : 0;
                cursor = new MatrixCursor(new String[]{"$app_started"});
                cursor.addRow(new Object[]{appStartTag});
                break;
            case APP_END_STATE:
                boolean appEndState = sharedPreferences.getBoolean("$app_end_state", true);
                int appEndStateTag = appEndState ? 1 : 0;
                cursor = new MatrixCursor(new String[]{"$app_end_state"});
                cursor.addRow(new Object[]{appEndStateTag});
                break;
            case APP_PAUSED_TIME:
                // When no pause time has been stored, the row holds 0.
                long appPausedTime = sharedPreferences.getLong("$app_paused_time", 0);
                cursor = new MatrixCursor(new String[]{"$app_paused_time"});
                cursor.addRow(new Object[]{appPausedTime});
                break;
        }
        return cursor;
    }

    /**
     * Deleting is not supported: nothing is removed and 0 rows are reported.
     */
    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }


    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    /**
     * Updating does nothing and reports 0 rows; insert is the only write path.
     */
    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

}
