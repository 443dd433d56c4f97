/*
 * Sends a share request from the page to a ShareService that ARouter injects, using the title,
 * url, content and image strings from the first argument object. Only a completed share answers
 * the page. The cancel and error callbacks do nothing, so the page gets no reply in those cases.
 */
package com.eldero.android.jssdk.share;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.eldero.android.callback.ShareCallback;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jssdk.JssdkConfig;
import com.eldero.android.service.ShareService;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SharePlugin extends CordovaPlugin {
    @Autowired(name = "/share/ShareUtils")
    public ShareService shareService;

    private String titleStr = "";
    private String shareUrlStr = "";
    private String contentStr = "";
    private String imageStr = "";

    private void onMenuShare(CallbackContext callbackContext) {
        // Without an injected service the method returns silently and the page is never answered.
        if (shareService == null) return;
        // shareUrlStr is passed in two argument positions; the remaining arguments are an empty
        // string, null and false.
        shareService.onShare(titleStr, shareUrlStr, contentStr, shareUrlStr, imageStr, "", null, false, new ShareCallback<Object>() {
            @Override
            public void onComplete(Object object, int i, HashMap<String, Object> hashMap) {
                callbackContext.success("分享成功!");
            }

            @Override
            public void onCancel(Object object, int i) {

            }

            @Override
            public void onError(Object object, int i, Throwable throwable) {

            }
        });
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if(!JssdkConfig.GOT_SHARE_PLUGIN){
            ToastUtils.showShort("社交分享组件未被开启");
            return true;
        }
        // Injection runs on every execute before the service is used, so shareService is filled in
        // by the time onMenuShare checks it.
        ARouter.getInstance().inject(this);
        if ("onMenuShare".equals(action)) {
            JSONObject jsonObject = args.optJSONObject(0);
            // Each field falls back to an empty string when its key is absent, replacing any value
            // left from an earlier call.
            titleStr = jsonObject.optString("titleStr", "");
            shareUrlStr = jsonObject.optString("shareUrlStr", "");
            contentStr = jsonObject.optString("contentStr", "");
            imageStr = jsonObject.optString("imageStr", "");
            onMenuShare(callbackContext);
            return true;
        }
        return false;
    }
}
