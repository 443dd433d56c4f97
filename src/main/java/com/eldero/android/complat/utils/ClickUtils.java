/*
 * Thin static front over DoubleClickUtils for the older screens; every method returns that class's
 * answer unchanged and keeps no state of its own.
 */
package com.eldero.android.complat.utils;

import com.eldero.android.complat.DoubleClickUtils;

/**
 * Tells a tap that comes too soon after the last one; the work is DoubleClickUtils'.
 */
public class ClickUtils {

    private ClickUtils() {
    }

    public static boolean isDoubleClick() {
        return DoubleClickUtils.isDoubleClick();
    }

    public static boolean isDoubleClick(int intervalMillis) {
        return DoubleClickUtils.isDoubleClick(intervalMillis);
    }

    /**
     * isFastClick and isFastDoubleClick are the no-argument check under other names.
     */
    public static boolean isFastClick() {
        return DoubleClickUtils.isDoubleClick();
    }

    public static boolean isFastDoubleClick() {
        return DoubleClickUtils.isDoubleClick();
    }
}
