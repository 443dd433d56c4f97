/*
 * Lets Weex JavaScript open the dialer, mail and SMS apps. Each method parses a JSON string, trims
 * one field, builds an intent through IntentUtils and starts it from the instance context cast to
 * Activity.
 */
package com.eldero.android.weexlib.communication;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.eldero.android.complat.IntentUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拨打电话、发送邮件与短信
 */
public class CommunicationModule extends WXModule {
    /**
     * 拨打电话
     */
    @JSMethod
    public void call(String params) throws JSONException {
        // Invalid JSON propagates as JSONException. A missing phone key gives an empty string.
        JSONObject jsonObject = new JSONObject(params);
        String mobile = jsonObject.optString("phone");
        if (mobile != null) {
            mobile = mobile.trim();
        }
        // No catch surrounds this start, so a cast or activity failure propagates to the caller,
        // unlike in sendEmail.
        Intent intent = IntentUtils.dialIntent(mobile);
        ((Activity) mWXSDKInstance.getContext()).startActivity(intent);
    }

    /**
     * 发送邮件
     */
    @JSMethod
    public void sendEmail(String params) throws JSONException {
        JSONObject jsonObject = new JSONObject(params);
        String mail = jsonObject.optString("email");
        if (mail != null) {
            mail = mail.trim();
        }
        // Any exception here, including the Activity cast or the lack of an app for the intent,
        // shows a short toast and is logged instead of propagating.
        try {
            Intent intent = IntentUtils.emailIntent(mail);
            ((Activity) mWXSDKInstance.getContext()).startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(mWXSDKInstance.getContext(), "尚未找到邮件应用！", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * 发送短信
     */
    @JSMethod
    public void sendSMS(String params) throws JSONException {
        JSONObject jsonObject = new JSONObject(params);
        String phone = jsonObject.optString("phone");
        if (phone != null) {
            phone = phone.trim();
        }
        // Same flow as call, but the trimmed number goes to an SMS intent.
        Intent intent = IntentUtils.smsIntent(phone);
        ((Activity) mWXSDKInstance.getContext()).startActivity(intent);
    }
}
