/*
 * Shows toasts while keeping at most one on screen, tracked in sToast. Every show and cancel
 * touches sToast only on the main thread: it runs at once when already there and is posted through
 * HANDLER otherwise. The many public overloads only pick the text source, the duration and the
 * context. Every path ends in show(Context, CharSequence, int).
 */
package com.eldero.android.complat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short messages to the user. Each new toast replaces the one showing; calls from other threads
 * are posted to the main thread. Null or empty text shows nothing.
 */
public class ToastUtils {

    /**
     * Bound to the main looper, so posted show and cancel work runs on the UI thread, where the
     * toasts are made.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * The toast last shown, or null once it is cancelled. It is read and written only on the main
     * thread.
     */
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(UtilsInit.getApp(), text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        showShort(UtilsInit.getApp().getText(resId));
    }

    public static void showLong(CharSequence text) {
        show(UtilsInit.getApp(), text, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        showLong(UtilsInit.getApp().getText(resId));
    }

    public static void show(CharSequence text) {
        showShort(text);
    }

    public static void show(int resId) {
        showShort(resId);
    }

    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        show(context, context.getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showMessage(CharSequence text) {
        showShort(text);
    }

    public static void showMessageRes(int resId) {
        showShort(resId);
    }

    public static void showToast(CharSequence text) {
        showShort(text);
    }

    public static void showRes(int resId) {
        showShort(resId);
    }

    /** Hides the toast that is showing. */
    public static void cancel() {
        // Running directly on the main thread, or posting otherwise, keeps sToast from being
        // touched off that thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            cancelNow();
        } else {
            HANDLER.post(ToastUtils::cancelNow);
        }
    }

    private static void cancelNow() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    private static void show(final Context context, final CharSequence text, final int duration) {
        // Checked before any posting, so an empty message neither posts nor hides the current
        // toast.
        if (text == null || text.length() == 0) {
            return;
        }
        Runnable show = () -> {
            // Hides the previous toast first, so a new message replaces it instead of queueing
            // behind it.
            cancelNow();
            // The application context is used, so the toast holds no reference to an activity.
            sToast = Toast.makeText(context.getApplicationContext(), text, duration);
            sToast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            // Posted work runs in order, so toasts sent from a background thread appear in call
            // order, each one replacing the last.
            HANDLER.post(show);
        }
    }
}
