/*
 * Masks the night bits out of the current configuration's uiMode and compares them with
 * UI_MODE_NIGHT_YES, so an undefined night mode counts as light.
 */
package com.drabetro.common;

import android.content.Context;
import android.content.res.Configuration;

/** Whether the app shows in the dark (night) mode. */
public class NightModeUtil {

    public static boolean isDark(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
