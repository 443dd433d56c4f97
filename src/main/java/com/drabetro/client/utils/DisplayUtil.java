/*
 * Applies a chosen font scale to Android resources. attachBaseContext wraps a context that uses
 * the scale, getResources returns resources at that scale, and recreate restarts an activity so a
 * changed scale takes effect.
 */
package com.drabetro.client.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * 设置字体大小
 */

public class DisplayUtil {

    public static Context attachBaseContext(Context context, float fontScale) {
        // Copying the configuration leaves the context's own configuration untouched.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.fontScale = fontScale;
        return context.createConfigurationContext(configuration);
    }

    public static Resources getResources(Context context, Resources resources, float fontScale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        // A new context is built only when the scales differ, for example 1.0 against 1.15. An
        // equal scale returns the given resources unchanged.
        if (configuration.fontScale != fontScale) {
            configuration.fontScale = fontScale;
            final Context configurationContext = context.createConfigurationContext(configuration);
            return configurationContext.getResources();
        } else {
            return resources;
        }
    }

    public static void recreate(Activity activity) {
        activity.recreate();
    }

}
