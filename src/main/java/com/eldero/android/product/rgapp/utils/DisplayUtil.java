/*
 * Forces a font scale on Android resources. attachBaseContext builds a context whose configuration
 * carries the given fontScale, getResources returns resources with that scale, and recreate
 * restarts an activity so the new scale takes effect.
 */
package com.eldero.android.product.rgapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

public class DisplayUtil {
    /**
     * 在需要修改字体大小的类或者
     * 基类attachBaseContext(Context base)里
     */

    public static Context attachBaseContext(Context context,float fontScale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.fontScale = fontScale;
        return context.createConfigurationContext(configuration);
    }

    /**
     *在getResources里
     */
    public static Resources getResources(Context context,Resources resources,float fontScale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        // The comparison uses a copy, so the passed resources keep their configuration; a new
        // context is created only when the scale actually differs.
        if(configuration.fontScale != fontScale){
            configuration.fontScale = fontScale;
            return context.createConfigurationContext(configuration).getResources();
        }
        return resources;
    }

    /**
     *切换字体后刷新界面方法
     */
    public static void recreate(Activity activity) {
        activity.recreate();
    }
}
