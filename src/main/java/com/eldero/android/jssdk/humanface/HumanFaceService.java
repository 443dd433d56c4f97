/*
 * One face-check call: an implementation gets the current activity and JSON parameters and replies
 * through the Cordova callback context.
 */
package com.eldero.android.jssdk.humanface;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.apache.cordova.CallbackContext;
import org.json.JSONObject;

/**
 * 人脸识别认证服务，由应用提供实现（ARouter 按类型查找）
 */
public interface HumanFaceService extends IProvider {
    void authWithFace(Activity activity, JSONObject params, CallbackContext callbackContext);
}
