/*
 * A RelativeLayout with the two view constructors, so layouts can declare it by this class name.
 * It adds no behaviour of its own.
 */
package com.eldero.android.product.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The bar above a home list, shown or hidden by the list screens. */
public class HomeToolBar extends RelativeLayout {

    public HomeToolBar(Context context) {
        this(context, null);
    }

    public HomeToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
