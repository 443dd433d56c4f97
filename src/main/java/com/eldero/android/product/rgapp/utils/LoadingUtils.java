/*
 * Keeps one loading dialog in a static field. show cancels any current dialog before opening a new
 * one, and cancel closes it and clears the field, so a second cancel does nothing.
 */
package com.eldero.android.product.rgapp.utils;

import android.content.Context;

import com.eldero.android.widget.dialog.JmTipDialog;

public class LoadingUtils {

    private static JmTipDialog mTipDialog = null;

    /**
     * 显示Loading
     */

    public static void show(Context context, String msg) {
        cancel();
        mTipDialog = new JmTipDialog.Builder(context)
                .setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create(true);
        mTipDialog.show();
    }

    /**
     * 隐藏Loading
     */
    public static void cancel() {
        if (null == mTipDialog) {
            return;
        }
        mTipDialog.cancel();
        mTipDialog = null;
    }
}
