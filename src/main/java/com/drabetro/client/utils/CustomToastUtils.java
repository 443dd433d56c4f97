/*
 * Short toasts at the default or centred position; every overload returns quietly on a null
 * context. The resource overloads resolve the string and pass it to the string overloads, so an
 * empty resource string also shows nothing. Toasts are made with the application context, which
 * outlives any single screen.
 */
package com.drabetro.client.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/** The app's short messages; an empty message shows nothing. */
public class CustomToastUtils {

    public static void show(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int messageRes) {
        if (context == null) {
            return;
        }
        show(context, context.getString(messageRes));
    }

    /** The message in the middle of the screen; an empty message shows nothing. */
    public static void showCenterScreen(Context context, int messageRes) {
        if (context == null) {
            return;
        }
        showCenterScreen(context, context.getString(messageRes));
    }

    public static void showCenterScreen(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        // Gravity.CENTER with zero offsets places the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
