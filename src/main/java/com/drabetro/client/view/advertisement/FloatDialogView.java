/*
 * A plain FrameLayout that starts hidden as GONE, so it takes no space in the layout until content
 * is put in it and it is made visible.
 */
package com.drabetro.client.view.advertisement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The floating advertisement of a page; hidden until an advertisement is put in it (AdHelper). */
public class FloatDialogView extends FrameLayout {

    public FloatDialogView(Context context) {
        this(context, null);
    }

    public FloatDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }
}
