/*
 * Forwards the older status-bar calls to BarUtils: one height getter, two names for colouring the
 * bar, five names for the light/dark flag and one for a transparent bar.
 */
package com.eldero.android.complat.utils;

import android.app.Activity;

import com.eldero.android.complat.BarUtils;

/**
 * The status bar as the older screens set it; the work is BarUtils'.
 */
public class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static int getStatusBarHeight() {
        return BarUtils.getStatusBarHeight();
    }

    /** Colours the status bar; lightBar means dark text and icons on it. */
    public static void setStatusBarColor(Activity activity, int color, boolean lightBar) {
        BarUtils.setStatusBarColor(activity, color, lightBar);
    }

    /**
     * Same call as setStatusBarColor, lightBar included.
     */
    public static void setColor(Activity activity, int color, boolean lightBar) {
        BarUtils.setStatusBarColor(activity, color, lightBar);
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        BarUtils.setLightStatusBar(activity, light);
    }

    /**
     * setDarkText, setDarkStatusBar, setStatusBarDarkMode and setStatusBarStyle pass their flag to
     * BarUtils.setLightStatusBar unchanged, so true in any of them acts exactly like
     * setLightStatusBar(activity, true).
     */
    public static void setDarkText(Activity activity, boolean dark) {
        BarUtils.setLightStatusBar(activity, dark);
    }

    public static void setDarkStatusBar(Activity activity, boolean dark) {
        BarUtils.setLightStatusBar(activity, dark);
    }

    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        BarUtils.setLightStatusBar(activity, dark);
    }

    public static void setStatusBarStyle(Activity activity, boolean dark) {
        BarUtils.setLightStatusBar(activity, dark);
    }

    /**
     * lightBar goes to BarUtils.setTransparent as it is.
     */
    public static void setTransparent(Activity activity, boolean lightBar) {
        BarUtils.setTransparent(activity, lightBar);
    }
}
