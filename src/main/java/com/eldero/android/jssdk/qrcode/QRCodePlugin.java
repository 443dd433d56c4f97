/*
 * Scans a QR code for the page. execute stores the callback context and asks for camera permission
 * on the UI thread, then starts CaptureActivity for a result. onActivityResult sends that
 * activity's SCAN_RESULT string back through the stored callback. The stored context is shared
 * state, so a later call replaces the one an earlier scan would answer.
 */
package com.eldero.android.jssdk.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jssdk.JssdkConfig;
import com.eldero.android.widget.qrcode.activity.CaptureActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QRCodePlugin extends CordovaPlugin {

    public CallbackContext mCallbackContext;

    /**
     * Reports a message back to the page through the success callback.
     *
     * @param result 描述
     */
    private void error(String result) {
        try {
            JSONObject object = new JSONObject();
            object.put("result", result);
            mCallbackContext.success(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        if(!JssdkConfig.GOT_DEVICE_PLUGIN){
            ToastUtils.showShort("设备能力组件未被开启");
            return true;
        }
        // Kept in a field because the scan result arrives later in onActivityResult, not during
        // this call.
        mCallbackContext = callbackContext;
        if ("getQRCode".equals(action)) {
            cordova.getActivity().runOnUiThread(() -> getQRCode());
            return true;
        }
        return false;
    }

    private Disposable mDisposable;

    private void getQRCode() {
        mDisposable = new RxPermissions(cordova.getActivity()).request(Manifest.permission.CAMERA)
                .subscribe(b -> {
                    // b is true only when camera permission is granted; a denial is reported
                    // through the success callback with a message, not through an error callback.
                    if (b) {
                        intentQRCode();
                    } else {
                        error("未开启相机权限");
                    }
                });
    }

    /**
     * intent to QRCode
     */
    private void intentQRCode() {
        // Request code 1 is not checked in onActivityResult, which acts on any result delivered to
        // this plugin.
        cordova.startActivityForResult(this, new Intent(cordova.getActivity(), CaptureActivity.class), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed scan sends nothing, so the page's callback gets no reply.
        if (resultCode == Activity.RESULT_OK) {
            mCallbackContext.success(intent.getStringExtra("SCAN_RESULT"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here ends the permission subscription together with the plugin.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
