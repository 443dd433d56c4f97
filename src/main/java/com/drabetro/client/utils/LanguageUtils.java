/*
 * Returns the language code of the first locale in the app resources' current configuration, which
 * is the top of the user's preferred list.
 */
package com.drabetro.client.utils;

import android.content.Context;

import java.util.Locale;

/** The language the app shows, as the code the pages take (e.g. "zh", "en"). */
public class LanguageUtils {

    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale.getLanguage();
    }
}
