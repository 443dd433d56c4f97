/*
 * Each SpUtils object wraps one SPUtils handle and maps the older get, put and remove calls onto
 * it. put picks the SPUtils overload from the value's runtime type, and the one-argument getters
 * fill in a default.
 */
package com.eldero.android.complat.utils;

import com.eldero.android.complat.SPUtils;

import java.util.Set;

/**
 * The stored settings as the older screens reach them: getInstance() and getDefault() for the
 * app's own file (the one SPUtils.init() uses), getPrefs(name) for another one.
 */
public class SpUtils {

    private final SPUtils sp;

    private SpUtils(SPUtils sp) {
        this.sp = sp;
    }

    /**
     * Each call builds a new wrapper around SPUtils.init(); nothing is kept between calls.
     */
    public static SpUtils getInstance() {
        return new SpUtils(SPUtils.init());
    }

    public static SpUtils getDefault() {
        return getInstance();
    }

    public static SpUtils getPrefs(String name) {
        return new SpUtils(SPUtils.init(name));
    }

    /** Stores a String, Integer, Long, Float, Boolean or Set of strings; other values as text. */
    @SuppressWarnings("unchecked")
    public void put(String key, Object value) {
        // Each boxed type goes to its matching SPUtils.put overload; a Double, a Short or any
        // other object matches none of them and falls to the last branch.
        if (value instanceof Boolean) {
            sp.put(key, (Boolean) value);
        } else if (value instanceof Integer) {
            sp.put(key, (Integer) value);
        } else if (value instanceof Long) {
            sp.put(key, (Long) value);
        } else if (value instanceof Float) {
            sp.put(key, (Float) value);
        } else if (value instanceof Set) {
            // Generics are erased at runtime, so this cast is not checked and a Set holding
            // non-strings reaches SPUtils as it is.
            sp.put(key, (Set<String>) value);
        } else {
            // For example, a Double 2.5 is stored as the string "2.5"; null is passed on as a null
            // String.
            sp.put(key, value == null ? null : String.valueOf(value));
        }
    }

    public void putBoolean(String key, boolean value) {
        sp.put(key, value);
    }

    public String get(String key) {
        return sp.getString(key, "");
    }

    public String get(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    /**
     * In the one-argument getters a missing int reads as -1, a missing string as "" and a missing
     * boolean as false.
     */
    public int getInt(String key) {
        return sp.getInt(key, -1);
    }

    public void remove(String key) {
        sp.remove(key);
    }
}
