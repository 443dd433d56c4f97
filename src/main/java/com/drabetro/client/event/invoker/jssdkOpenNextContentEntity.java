package com.drabetro.client.event.invoker;

import android.content.Context;
import android.webkit.WebView;

import com.eldero.android.jssdk.intent.WebviewActivity;

/**
 * Moves to the next content page, but only when the calling context is a WebviewActivity;
 * otherwise it does nothing.
 */
public class jssdkOpenNextContentEntity extends JssdkInvoker {
    @Override
    public void invoke(Context context, WebView view, String data, String c) {
        if(context instanceof WebviewActivity){
            ((WebviewActivity) context).openNextActivity();
        }
    }
}
