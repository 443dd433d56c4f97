/*
 * One text-recognition call: an implementation gets the activity and JSON parameters and answers
 * through the Cordova callback context.
 */
package com.eldero.android.jssdk.ocr;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.apache.cordova.CallbackContext;
import org.json.JSONObject;

/**
 * 文字识别服务，由应用提供实现（ARouter 按类型查找）
 */
public interface OcrService extends IProvider {
    void toOcr(Activity activity, JSONObject params, CallbackContext callbackContext);
}
