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
            wm.getDefaultDisplay().getRealSize(point);
        }
        return point;
    }

    public static int getScreenWidth() {
        return size().x;
    }

    public static int getScreenHeight() {
        return size().y;
    }
}
