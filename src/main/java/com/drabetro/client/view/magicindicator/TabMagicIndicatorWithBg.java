/*
 * A TabMagicIndicator subclass that only passes its constructors through; all tab building and
 * selection is inherited unchanged.
 */
package com.drabetro.client.view.magicindicator;

import android.content.Context;
import android.util.AttributeSet;

/** The tab row drawn over the page's header background (the background is the layout's). */
public class TabMagicIndicatorWithBg extends TabMagicIndicator {

    public TabMagicIndicatorWithBg(Context context) {
        super(context);
    }

    public TabMagicIndicatorWithBg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
