/*
 * Extends Cordova's SystemWebView only to change how touches are shared after an overscroll; the
 * constructors pass straight to the parent.
 */
package com.eldero.android.product.rgapp.widget;

import android.content.Context;
import android.util.AttributeSet;

import org.apache.cordova.engine.SystemWebView;

/**
 * The Cordova system web view of the web tabs (number, paper, Youzan). It keeps horizontal drags
 * inside the page while it can scroll that way, so a tab pager around it does not take them.
 */
public class ExtendedWebView extends SystemWebView {

    public ExtendedWebView(Context context) {
        super(context);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // At a horizontal edge the parent may take the drag again.
        if (getParent() != null) {
            // Runs after each scroll step: while clampedX is false the page itself moved, so
            // ancestors are asked not to intercept the rest of the gesture.
            getParent().requestDisallowInterceptTouchEvent(!clampedX);
        }
    }
}
