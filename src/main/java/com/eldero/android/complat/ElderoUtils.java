package com.eldero.android.complat;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * The logged-in user's name kept for the pages, logging out, and the grey mode the server can
 * switch on (days of mourning).
 */
public class ElderoUtils {

    private static final String USER_INFO = "user_info";

    private static final String KEY_GRAYSCALE = "grayscale";

    private ElderoUtils() {
    }

    public static void setUserName(String loginName) {
        SPUtils.init(USER_INFO).put("loginname", loginName == null ? "" : loginName);
    }

    /** The logged-in user's name, "" when nobody is logged in. */
    public static String getLoginName() {
        return SPUtils.init(USER_INFO).getString("loginname", "");
    }

    /** Forgets the logged-in user. */
    public static void LoginOut() {
        SPUtils userInfo = SPUtils.init(USER_INFO);
        userInfo.remove("userinfo");
        userInfo.remove("loginname");
    }

    /** Whether the screens are drawn in grey from now on. */
    public static void setGrayscale(boolean grayscale) {
        SPUtils.init().put(KEY_GRAYSCALE, grayscale);
    }

    /** Draws the view (a screen's decor view) in grey when grey mode is on. */
    public static void grayscale(View view) {
        if (view == null || !SPUtils.init().getBoolean(KEY_GRAYSCALE, false)) {
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
