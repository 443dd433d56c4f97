/* Stand-in for TxtReaderLib (com.bifan, not served by Maven Central): the reader's settings, kept in
 * shared preferences. */
package com.bifan.txtreaderlib.main;

import android.content.Context;

public class TxtConfig {
    private static final String PREFERENCES = "txt_reader_config";
    private static final String VERTICAL_PAGE_MODE = "vertical_page_mode";

    public static void saveIsOnVerticalPageMode(Context context, boolean vertical) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putBoolean(VERTICAL_PAGE_MODE, vertical).apply();
    }

    public static boolean getIsOnVerticalPageMode(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(VERTICAL_PAGE_MODE, false);
    }
}
