/*
 * Opens the authentication screen; the request data and callback are not used.
 */
package com.drabetro.client.event.invoker;

import android.content.Context;
import android.webkit.WebView;

import com.drabetro.client.utils.ActivityUtils;

public class jssdkOpenApplyFormEntity extends JssdkInvoker{
    @Override
    public void invoke(Context context, WebView view, String data, String c) {
        ActivityUtils.authentication(context);
    }
}
