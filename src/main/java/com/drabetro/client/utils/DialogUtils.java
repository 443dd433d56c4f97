/*
 * Each getInstance call builds a new DialogUtils that holds only the given context; nothing is
 * cached between calls.
 */
package com.drabetro.client.utils;

import android.app.Dialog;
import android.content.Context;

import com.eldero.android.widget.dialog.JmTipDialog;

/** The client screens' dialogs: the loading tip is the program's JmTipDialog with the loading icon. */
public class DialogUtils {
    private final Context context;

    private DialogUtils(Context context) {
        this.context = context;
    }

    public static DialogUtils getInstance(Context context) {
        return new DialogUtils(context);
    }

    /**
     * Builds a tip dialog with the loading icon and message as its text, using the context given
     * to getInstance, and returns it to the caller.
     */
    public Dialog createProgressDialog(String message) {
        return new JmTipDialog.Builder(context)
                .setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
    }
}
