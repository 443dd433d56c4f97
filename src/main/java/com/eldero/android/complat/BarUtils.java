package com.eldero.android.complat;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar: its height, colour, text colour and whether it shows.
 */
public class BarUtils {

    private BarUtils() {
    }

    /** The status bar's height in pixels. */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /** Same as setStatusBarColor, the name the older screens use. */
    public static void setColor(Activity activity, int color, boolean lightBar) {
        setStatusBarColor(activity, color, lightBar);
    }

    /**
     * Colours the status bar; lightBar means a light background with dark text and icons.
     */
    public static void setStatusBarColor(Activity activity, int color, boolean lightBar) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setLightStatusBar(activity, lightBar);
    }

    /** Dark text and icons on the status bar when light is true, white ones otherwise. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /** Same as setLightStatusBar: dark text and icons when dark is true. */
    public static void setStatusBarMode(Activity activity, boolean dark) {
        setLightStatusBar(activity, dark);
    }

    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        setLightStatusBar(activity, dark);
    }

    public static void setStatusBarStyle(Activity activity, boolean dark) {
        setLightStatusBar(activity, dark);
    }

    public static void setDarkStatusBar(Activity activity, boolean dark) {
        setLightStatusBar(activity, dark);
    }

    /**
     * Lets the content draw under a transparent status bar; lightBar as in setStatusBarColor.
     */
    public static void setTransparent(Activity activity, boolean lightBar) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        setLightStatusBar(activity, lightBar);
    }

    /** Hides the status bar (full screen) or shows it again. */
    public static void hideStatusBar(Activity activity, boolean hide) {
        Window window = activity.getWindow();
        if (hide) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
