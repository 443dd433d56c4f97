/*
 * Base for the page's jssdk calls: a subclass does its work in invoke and answers through
 * callback, which runs the named page function inside the WebView.
 */
package com.drabetro.client.event.invoker;

import android.content.Context;
import android.webkit.WebView;

/**
 * A call of the page's jssdk: invoke gets the page's arguments (a JSON string) and the name of
 * the page's callback function, and answers by calling that function with a JSON string.
 */
public abstract class JssdkInvoker {

    public abstract void invoke(Context context, WebView view, String data, String c);

    /** Calls the page's function c with json as its one argument; no callback name, no call. */
    public void callback(WebView view, String c, String json) {
        if (view == null || c == null || c.length() == 0) {
            return;
        }
        // For c "onDone" and json {"ok":1} the script is onDone({"ok":1}). json goes in as
        // written, unescaped, so it has to be a JavaScript expression already.
        String script = c + "(" + json + ")";
        // evaluateJavascript is posted to the view's own thread, so callback may be called from
        // any thread.
        view.post(() -> view.evaluateJavascript(script, null));
    }
}
