/*
 * Starts activities with the slide_right_in and slide_left_out pair for type 0 and the system
 * default for any other type. A non-Activity context gets FLAG_ACTIVITY_NEW_TASK and never an
 * animation, because only an Activity can override its transition.
 */
package com.drabetro.client.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.drabetro.client.R;

/** Starts a screen with the app's slide: type 0 slides the new screen in from the right. */
public class AnimationUtil {

    public static void setActivityAnimation(Context context, Intent intent, int type) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        Activity activity = (Activity) context;
        activity.startActivity(intent);
        // overridePendingTransition has to follow startActivity directly, since it applies to the
        // transition just requested.
        if (type == 0) {
            activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        }
    }

    /** The slide of type for a screen another part has just started from context (an Activity). */
    public static void setActivityAnimation(Context context, int type) {
        if (context instanceof Activity && type == 0) {
            ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        }
    }
}
