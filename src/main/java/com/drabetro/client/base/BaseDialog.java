/*
 * Adds no behaviour of its own: each constructor hands its arguments to Dialog unchanged, and the
 * second also passes a theme resource id.
 */
package com.drabetro.client.base;

import android.app.Dialog;
import android.content.Context;

/** The app's dialogs: a plain Dialog in the given style (its window, content and gravity set by each dialog). */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
