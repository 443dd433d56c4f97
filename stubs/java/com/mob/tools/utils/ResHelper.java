/* Stand-in for mob's tool library (part of ShareSDK, not served by Maven Central): resources looked up by name. */
package com.mob.tools.utils;

import android.content.Context;

public class ResHelper {

    /** The id of the app's string resource of that name, or 0 when there is none (or no context). */
    public static int getStringRes(Context context, String name) {
        if (context == null || name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
