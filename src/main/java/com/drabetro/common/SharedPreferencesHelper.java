/*
 * Holds one private SharedPreferences file for the whole process. getInstance builds it lazily,
 * each saveKey overload writes one typed value and commits it in the background with apply, and
 * the getters read it back with a caller-supplied default. Lists of strings are stored through
 * fastjson as a JSON array string, so they must be read with getArrayListStringValue. Every other
 * key must be read with the getter for the type it was saved as, because SharedPreferences throws
 * ClassCastException on a mismatch.
 */
package com.drabetro.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/** The app's settings file: values by key; a list of strings is kept as a JSON array. */
public class SharedPreferencesHelper {
    private static final String NAME = "client_preferences";
    /**
     * Marked volatile so that the double-checked locking in getInstance publishes a fully built
     * helper to other threads.
     */
    private static volatile SharedPreferencesHelper instance;
    private final SharedPreferences preferences;

    private SharedPreferencesHelper(Context context) {
        // The helper keeps the application context, so the singleton never holds an activity; any
        // context passed on a later getInstance call is ignored.
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (SharedPreferencesHelper.class) {
                if (instance == null) {
                    instance = new SharedPreferencesHelper(context);
                }
            }
        }
        return instance;
    }

    public void saveKey(String key, String value) {
        // apply updates memory at once and the disk asynchronously, so a get right after this call
        // already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void saveKey(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void saveKey(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void saveKey(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void saveKey(String key, List<String> value) {
        preferences.edit().putString(key, JSON.toJSONString(value)).apply();
    }

    public String getKeyStringValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getKeyIntValue(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public boolean getKeyBooleanValue(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /** The list kept under key; an empty list when none is kept. */
    public ArrayList<String> getArrayListStringValue(String key) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // parseArray returns a plain List, which is copied into the ArrayList the signature
        // promises; for example, a stored ["a","b"] gives a two-element list.
        return new ArrayList<>(JSON.parseArray(json, String.class));
    }

    public void removeKey(String key) {
        preferences.edit().remove(key).apply();
    }
}
