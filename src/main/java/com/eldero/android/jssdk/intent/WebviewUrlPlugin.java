/*
 * A Cordova plugin that lets web pages control containers. It handles two actions, one opening a
 * new WebviewActivity through its route with four string arguments and the other finishing the
 * current activity. JssdkConfig.GOT_WINDOW_PLUGIN gates both actions.
 */
package com.eldero.android.jssdk.intent;

import android.text.TextUtils;

import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jssdk.JssdkConfig;

import com.alibaba.android.arouter.launcher.ARouter;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class WebviewUrlPlugin extends CordovaPlugin {

    /**
     * No navigation happens when the URL is null or empty.
     */
    private void intentWebview(String topType,String url,String title,String isgoback){
        if (TextUtils.isEmpty(url)){
            return;
        }
        ARouter.getInstance().build("/jssdk/WebviewActivity")
                .withString("url", url)
                .withString("title", title)
                .withString("isgoback",isgoback)
                .withString("topType",topType).navigation();
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // When the flag is off, a toast is shown and true is returned, so Cordova treats the call
        // as handled but no callback is sent.
        if(!JssdkConfig.GOT_WINDOW_PLUGIN){
            ToastUtils.showShort("页面窗口控制组件未被开启");
            return true;
        }

        if ("showOrHiddenNav".endsWith(action)) {
            // Arguments are read by position as topType, url, title, isgoback; a missing index
            // makes getString throw JSONException.
            intentWebview(args.getString(0),args.getString(1),args.getString(2),args.getString(3));
            callbackContext.success("打开新容器成功");
            return true;
        } else if ("closeWebView".endsWith(action)) {
            // Finishes the activity hosting this plugin's Cordova interface.
            cordova.getActivity().finish();
            callbackContext.success("关闭容器成功");
            return true;
        }
        // Returning false tells Cordova the action is not recognised.
        return false;
    }
}
