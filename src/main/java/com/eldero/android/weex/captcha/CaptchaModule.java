/*
 * Exposes two JavaScript-callable methods to Weex pages. One renders a captcha image at the
 * requested size and returns it as a Base64 string. The other opens a captcha dialog and reports
 * success through the same callback helper.
 */
package com.eldero.android.weex.captcha;

import com.eldero.android.complat.CaptchaUtils;
import com.eldero.android.weex.WeexCallback;
import com.eldero.android.widget.dialog.JmCaptchaDialog;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptchaModule extends WXModule {

    @JSMethod
    public void generateCaptchaWithSize(String param, JSCallback jsCallback) throws JSONException {
        // param must be a JSON object string, or a JSONException escapes to the caller. optInt
        // gives 0 for a missing or non-numeric width or height.
        JSONObject jsonObject = new JSONObject(param);
        int width = jsonObject.optInt("width");
        int height = jsonObject.optInt("height");
        String bitmapStr = CaptchaUtils.getInstance().bitmapToBase64(width,height);
        WeexCallback.success(jsCallback,bitmapStr,"");
    }

    @JSMethod
    public void showCaptcha(JSCallback jsCallback) {
        // The dialog needs a Context, so without one the method returns and jsCallback is never
        // invoked.
        if(mWXSDKInstance.getContext() == null){
            return;
        }
        JmCaptchaDialog.Builder builder = new JmCaptchaDialog.Builder(mWXSDKInstance.getContext())
                .setPositiveButton(() -> WeexCallback.success(jsCallback,"","验证成功"));
        JmCaptchaDialog dialog = builder.create();
        dialog.show();
    }
}
