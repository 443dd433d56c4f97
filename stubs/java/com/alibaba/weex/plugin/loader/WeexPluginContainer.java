/* Stand-in for the Weex plugin loader (not served by Maven Central): the real one registers the modules and
   components that plugin libraries list in their generated plugin index; the app ships no such plugin
   library, so loadAll finds none to register. */
package com.alibaba.weex.plugin.loader;

import android.content.Context;

public class WeexPluginContainer {

    private static volatile boolean sLoaded;

    public static void loadAll(Context context) {
        sLoaded = context != null;
    }

    public static boolean isLoaded() {
        return sLoaded;
    }
}
