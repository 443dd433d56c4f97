/*
 * Opens the common activity of type 9, the same type jssdkOpenBuildAppEntity uses for its first
 * id.
 */
package com.drabetro.client.event.invoker;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.drabetro.client.utils.ActivityUtils;

public class jssdkOpenMpHomeEntity extends JssdkInvoker {
    @Override
    public void invoke(Context context, WebView view, String data, String c) {
        ActivityUtils.startCommonActivity(context,new Intent(),9);
    }
}
