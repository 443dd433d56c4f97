/*
 * Passes the page's toOcr action to an OcrService found through ARouter, handing it the activity,
 * the first argument object and the callback context so the service replies to the page itself;
 * when the device flag is off it only shows a toast.
 */
package com.eldero.android.jssdk.ocr;

import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jssdk.JssdkConfig;

import com.alibaba.android.arouter.launcher.ARouter;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OcrPlugin extends CordovaPlugin {
    public OcrService service;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if (!JssdkConfig.GOT_DEVICE_PLUGIN) {
            ToastUtils.showShort("设备能力组件未被开启");
            return true;
        }
        // The service is looked up again on every call. If no provider is found, the result is
        // null and the action is reported as unhandled.
        service = ARouter.getInstance().navigation(OcrService.class);
        if ("toOcr".equals(action) && service != null) {
            JSONObject jsonObject = args.getJSONObject(0);
            service.toOcr(cordova.getActivity(), jsonObject, callbackContext);
            return true;
        }
        return false;
    }
}
