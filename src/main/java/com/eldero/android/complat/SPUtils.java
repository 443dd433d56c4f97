/*
 * Wraps one SharedPreferences file per instance with typed readers and writers. Each write opens
 * its own editor and applies it on its own, so several puts become separate commits. The putX
 * methods and get(key, default) only route to the typed put and get calls.
 */
package com.eldero.android.complat;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Set;

/**
 * The app's stored settings (SharedPreferences): SPUtils.init() for the app's own file,
 * SPUtils.init(name) for another one. Values are written at once.
 */
public class SPUtils {

    /**
     * The file used when no name, or a blank one, is given.
     */
    private static final String DEFAULT_NAME = "spUtils";

    private final SharedPreferences sp;

    private SPUtils(String name) {
        // The file is opened from the application context in private mode, so only this app reads
        // it. UtilsInit.getApp must already return the app before the first use.
        sp = UtilsInit.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils init() {
        return init(DEFAULT_NAME);
    }

    public static SPUtils init(String name) {
        // A null, empty or whitespace-only name falls back to DEFAULT_NAME, so init(" ") and
        // init() share one file. Every call builds a new wrapper.
        return new SPUtils(name == null || name.trim().isEmpty() ? DEFAULT_NAME : name);
    }

    public void put(String key, String value) {
        // apply updates the values in memory at once and writes the file in the background, so a
        // read right after sees the new value. A null value removes the key.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, Set<String> values) {
        sp.edit().putStringSet(key, values).apply();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putStringSet(String key, Set<String> values) {
        put(key, values);
    }

    /** The stored text, or "" if there is none. */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    /** The stored number, or -1 if there is none. */
    public int getInt(String key) {
        // -1 also stands for "missing", so a stored -1 looks the same as no value; contains tells
        // the two apart.
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return sp.getFloat(key, defaultValue);
    }

    /** The stored switch, or false if there is none. */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    /** The stored set, or an empty one if there is none. */
    public Set<String> getStringSet(String key) {
        return getStringSet(key, Collections.<String>emptySet());
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return sp.getStringSet(key, defaultValue);
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    /**
     * Reads the value stored under key with the type of defaultObject (String, Integer, Long, Float
     * or Boolean); any other default is read as a String.
     */
    public Object get(String key, Object defaultObject) {
        // The boxed type of the default picks the reader. get("count", 0) reads an int and returns
        // an Integer; get("on", false) returns a Boolean. If the key was stored with a different
        // type, the SharedPreferences getter throws ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        // A null default, or any other type such as a Double, is read as a String with the
        // default's toString. For example, get("k", 1.5) returns "1.5" when k is missing.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    /** Every stored key with its value. */
    public java.util.Map<String, ?> getAll() {
        return sp.getAll();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        // Removes every key in this file, including keys other code wrote, such as the id
        // PhoneUtils keeps in the default file.
        sp.edit().clear().apply();
    }
}
