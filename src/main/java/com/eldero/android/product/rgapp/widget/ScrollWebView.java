/*
 * Adds nothing to WebView; the two constructors let it be built in code or from a layout file.
 */
package com.eldero.android.product.rgapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the e-book pleasing page: a plain WebView with the page's own clients.
 */
public class ScrollWebView extends WebView {

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
