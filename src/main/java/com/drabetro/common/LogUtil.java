/*
 * Passes a tag and a message to android.util.Log at debug (d) or error (e) level, with no
 * filtering or formatting of its own.
 */
package com.drabetro.common;

import android.util.Log;

/** The client classes' log lines, by tag; a null message is logged as "null". */
public class LogUtil {

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
