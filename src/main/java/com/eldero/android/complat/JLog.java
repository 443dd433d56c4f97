/*
 * Gates calls to android.util.Log behind one switch. isOn is checked on every call: a value set
 * through Builder wins, otherwise logging follows AppUtils.isDebug. Builder writes the static
 * fields directly, so its settings are global and last for the whole process. The varargs methods
 * join their pieces into one debug line.
 */
package com.eldero.android.complat;

import android.util.Log;

/**
 * The app's log, written in debug builds unless Builder switches it on or off.
 */
public class JLog {

    private static final String TAG = "JLog";

    /** Null: log in debug builds only; else as set by Builder.setLogSwitch. */
    private static Boolean logSwitch;

    /**
     * Replaces the default "JLog" tag only for calls that go through tag(TAG), which are v(msg),
     * log and debug. The methods that take a tag always use their own.
     */
    private static String globalTag;

    private JLog() {
    }

    /**
     * Read on every call, so a Builder change applies from the next message on.
     */
    private static boolean isOn() {
        return logSwitch != null ? logSwitch : AppUtils.isDebug();
    }

    /** The tag of the messages that name none. */
    private static String tag(String tag) {
        return globalTag != null ? globalTag : tag;
    }

    public static void v(String msg) {
        if (isOn()) {
            // String.valueOf prints a null message as "null".
            Log.v(tag(TAG), String.valueOf(msg));
        }
    }

    public static void vTag(String tag, String msg) {
        if (isOn()) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (isOn()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (isOn()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (isOn()) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void log(Object... msgs) {
        // log and debug do the same thing: they join the pieces and send them at debug level.
        d(tag(TAG), join(msgs));
    }

    public static void debug(Object... msgs) {
        d(tag(TAG), join(msgs));
    }

    /**
     * Joins the pieces with single spaces and prints null pieces as "null". For example, join("a",
     * 1, null) gives "a 1 null", and a null array gives "".
     */
    private static String join(Object... msgs) {
        StringBuilder builder = new StringBuilder();
        if (msgs != null) {
            for (Object msg : msgs) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(msg);
            }
        }
        return builder.toString();
    }

    /** Sets up the log: setLogSwitch turns it on or off for all builds, setGlobalTag names it. */
    public static class Builder {

        /**
         * The Builder holds no state of its own. new Builder().setLogSwitch(false) turns logging
         * off even in debug builds.
         */
        public Builder setLogSwitch(boolean on) {
            logSwitch = on;
            return this;
        }

        public Builder setGlobalTag(String tag) {
            globalTag = tag;
            return this;
        }
    }
}
