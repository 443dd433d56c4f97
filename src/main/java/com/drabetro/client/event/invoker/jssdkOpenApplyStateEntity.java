/*
 * Refreshes the user account in two ways before opening the state-link screen, all without using
 * the request data.
 */
package com.drabetro.client.event.invoker;

import android.content.Context;
import android.webkit.WebView;

import com.drabetro.client.data.LoginRequest;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.utils.ActivityUtils;

public class jssdkOpenApplyStateEntity extends JssdkInvoker {
    @Override
    public void invoke(Context context, WebView view, String data, String c) {
        // The request is sent with a null handler, so its reply is not awaited before the screen
        // opens.
        LoginRequest.getInstance(context).getUserInfo(null);
        refreshUserInfo(context);
        ActivityUtils.openStateLinkActivity(context);
    }

    private void refreshUserInfo(Context context) {
        LoginPresent present = new LoginPresent(context);
        present.refreshUserInfo();
    }
}
