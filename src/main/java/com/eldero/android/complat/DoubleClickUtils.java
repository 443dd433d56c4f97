package com.eldero.android.complat;

/**
 * Tells a second tap that comes too soon after the first, so it can be ignored.
 */
public class DoubleClickUtils {

    private static final int DEFAULT_INTERVAL = 500;

    private static long lastClickTime;

    private DoubleClickUtils() {
    }

    /** A tap within 500 ms of the last counted one. */
    public static boolean isDoubleClick() {
        return isDoubleClick(DEFAULT_INTERVAL);
    }

    /** A tap within the given milliseconds of the last counted one; other taps are counted. */
    public static synchronized boolean isDoubleClick(int intervalMillis) {
        long now = android.os.SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
