/*
 * Reads the screen size in pixels on every call, and converts dp to pixels using the density of a
 * given context.
 */
package com.eldero.android.complat;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * The screen's size in pixels.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    @SuppressWarnings("deprecation")
    private static Point size() {
        WindowManager wm = (WindowManager) UtilsInit.getApp().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        if (wm == null) {
            point.x = UtilsInit.getApp().getResources().getDisplayMetrics().widthPixels;
            point.y = UtilsInit.getApp().getResources().getDisplayMetrics().heightPixels;
        } else {
            // getRealSize measures the whole display, system bars included. The display metrics
            // above are used only when the window service is missing.
            wm.getDefaultDisplay().getRealSize(point);
        }
        return point;
    }

    public static int getScreenWidth() {
        // Width and height each query the display again, so they follow the current rotation.
        return size().x;
    }

    public static int getScreenHeight() {
        return size().y;
    }

    /** dp to pixels on context's screen, rounded: 2 dp at density 3 gives 6. */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive results to the nearest whole number. For
        // example, 1.5 dp at density 1.5 gives 2.25 + 0.5 = 2.75, which casts to 2.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
