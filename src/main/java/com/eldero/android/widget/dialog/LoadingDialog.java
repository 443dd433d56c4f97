/*
 * Keeps at most one loading tip in a static field. show closes and drops any earlier tip before
 * building and showing a new one. dismiss closes the tip only if it is still showing, then clears
 * the field.
 */
package com.eldero.android.widget.dialog;

import android.content.Context;

/**
 * The one loading tip of the app: show replaces the tip that is open, dismiss closes it.
 */
public class LoadingDialog {

    private static JmTipDialog sDialog;

    private LoadingDialog() {
    }

    public static void show(Context context, String message) {
        dismiss();
        sDialog = new JmTipDialog.Builder(context)
                .setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        sDialog.show();
    }

    public static void dismiss() {
        if (sDialog == null) {
            return;
        }
        if (sDialog.isShowing()) {
            sDialog.dismiss();
        }
        // Cleared even when the tip was already closed, so the next show starts from nothing.
        sDialog = null;
    }
}
