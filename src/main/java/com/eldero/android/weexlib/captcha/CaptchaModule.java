/*
 * Exposes captcha features to Weex JavaScript. One method builds a captcha image string from a
 * requested size, and the other shows a confirmation dialog. Both reply through the success
 * helper, which wraps their data in a ResponseUtils success response.
 */
package com.eldero.android.weexlib.captcha;

import com.eldero.android.complat.CaptchaUtils;
import com.eldero.android.complat.widget.dialog.CaptchaDialog;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import com.eldero.android.utils.ResponseUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证码
 */
public class CaptchaModule extends WXModule {
    /**
     * 生成验证码
     * @param params {"width":number,"height":number}
     */
    @JSMethod
    public void generateCaptchaWithSize(String params, JSCallback callback) throws JSONException {
        // Malformed params throw JSONException back to the bridge caller. A missing width or
        // height becomes 0 through optInt before it reaches the generator.
        JSONObject jsonParams = new JSONObject(params);
        int width = jsonParams.optInt("width");
        int height = jsonParams.optInt("height");
        String captchaBase64 = CaptchaUtils.getInstance().generate(width, height);
        success(captchaBase64, "", callback);
    }

    /**
     * 展示验证码
     */
    @JSMethod
    public void showCaptcha(JSCallback callback) {
        // With no context, neither the dialog nor the callback happens.
        if (mWXSDKInstance.getContext() == null) {
            return;
        }
        CaptchaDialog.Builder builder = new CaptchaDialog.Builder(mWXSDKInstance.getContext());
        // The callback fires only on confirm, and carries empty data and message.
        builder.setOnConfirmListener(() -> success("", "", callback));
        CaptchaDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * A null callback is skipped, so calls from JavaScript without a callback finish silently.
     */
    private void success(Object data, String message, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.success(data, message));
        }
    }
}
