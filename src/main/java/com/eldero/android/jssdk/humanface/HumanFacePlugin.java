/*
 * Handles the "authWithFace" call from web pages. It looks up a HumanFaceService through ARouter
 * and passes it the activity, the first argument object and the callback, and the service answers
 * through that callback.
 */
package com.eldero.android.jssdk.humanface;

import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jssdk.JssdkConfig;

import com.alibaba.android.arouter.launcher.ARouter;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HumanFacePlugin extends CordovaPlugin {
    public HumanFaceService service;

    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {
        // When the device component flag is off, the call is still claimed (returns true) after a
        // toast, so the callback never gets a reply.
        if (!JssdkConfig.GOT_DEVICE_PLUGIN) {
            ToastUtils.showShort("设备能力组件未被开启");
            return true;
        }
        service = ARouter.getInstance().navigation(HumanFaceService.class);
        if ("authWithFace".equals(action) && service != null) {
            JSONObject obj = args.getJSONObject(0);
            service.authWithFace(cordova.getActivity(), obj, callbackContext);
            return true;
        }
        return false;
    }
}
