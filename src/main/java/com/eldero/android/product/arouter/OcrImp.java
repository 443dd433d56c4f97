/*
 * Sends a page's picture to the gateway's ocrRecognize method as the form fields type and image,
 * and passes the gateway's JSON answer back through the Cordova callback, or else an error text.
 */
package com.eldero.android.product.arouter;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.jssdk.ocr.OcrService;

import org.apache.cordova.CallbackContext;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Text recognition for the web pages' toOcr: the picture the page hands over (Base64, with the kind of
 * card it shows) goes to the gateway's recognition interface, and the page gets the fields it read.
 */
@Route(path = "/product/OcrImp")
public class OcrImp implements OcrService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void toOcr(Activity activity, JSONObject params, CallbackContext callbackContext) {
        String image = params.optString("image", "");
        // A missing or empty image fails at once, and no request is made.
        if (StringUtils.isEmpty(image)) {
            callbackContext.error("没有可识别的图片");
            return;
        }
        // type defaults to idcard when the page gives none.
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "ocrRecognize")
                .upForms("type", params.optString("type", "idcard"))
                .upForms("image", image)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            // The answer must be a JSON object; any other text, such as an array
                            // or plain words, gives the general request error instead.
                            callbackContext.success(new JSONObject(data));
                        } catch (JSONException e) {
                            callbackContext.error(BaseConfig.MSG_REQUEST_ERROR);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // The server's own message is passed on when there is one; otherwise the
                        // general request error is sent.
                        callbackContext.error(StringUtils.isEmpty(errMsg) ? BaseConfig.MSG_REQUEST_ERROR : errMsg);
                    }
                });
    }
}
