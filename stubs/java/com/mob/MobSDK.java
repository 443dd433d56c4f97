/* Stand-in for ShareSDK (mob, not served by Maven Central): keeps the share and login settings the app makes; no platform is reached, so shares, logins and user look-ups answer an error. */
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static boolean policyGranted;

    /** The user's answer to the privacy policy; the SDK works only after it was granted. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        // The callback is ignored and never invoked, while ShareSDK reports the outcome of the
        // submission to it.
        policyGranted = granted;
    }

    public static boolean isPolicyGranted() {
        return policyGranted;
    }

    public static Context getContext() {
        return context;
    }
}
