package com.eldero.android.product.rgapp.widget;

import android.content.Context;
import android.util.AttributeSet;

import org.apache.cordova.engine.SystemWebView;

/**
 * The Cordova system web view of the e-book pleasing page.
 */
public class ScrollWebView extends SystemWebView {

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
