/*
 * Formats the clock and durations with a fresh SimpleDateFormat or String.format call in the
 * default locale; nothing is shared between calls.
 */
package com.eldero.android.complat.widget.audio;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names and lengths of recordings and pictures: the current time as a file name, and a length in
 * milliseconds as minutes and seconds.
 */
public class DurationUtils {

    private DurationUtils() {
    }

    /** The current time as yyyyMMddHHmmss. */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
    }

    /** A file name from the current time, down to the millisecond. */
    public static String generateFileName() {
        // Two calls within the same millisecond give the same name.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date());
    }

    /** mm:ss, e.g. 65000 gives 01:05. */
    public static String formatDuration(long millis) {
        // Negative input is clamped to 0 and partial seconds are dropped. Minutes are not capped
        // at 59, so 3725000 gives 62:05.
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
