/*
 * A RelativeLayout subclass that adds no behaviour; its constructors only pass their arguments to
 * the superclass.
 */
package com.drabetro.client.view.title;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The title bar of the detail pages. */
public class TitleView2 extends RelativeLayout {

    public TitleView2(Context context) {
        this(context, null);
    }

    public TitleView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
