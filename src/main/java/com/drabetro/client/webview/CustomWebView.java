/*
 * A WebView subclass that exposes only the two common constructors and adds no behaviour of its
 * own.
 */
package com.drabetro.client.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The web view of the client's link and article pages. */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
