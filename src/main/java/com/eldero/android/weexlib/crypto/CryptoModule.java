package com.eldero.android.weexlib.crypto;

import com.eldero.android.complat.utils.HashUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import app.shared.weex.util.ResponseUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CryptoModule extends WXModule {

    private void error(String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.error(msg));
        }
    }

    private void success(Object data, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.success(data, ""));
        }
    }

    @JSMethod
    public void decrypt(String param, JSCallback callback) throws JSONException {
        JSONObject paramJson = new JSONObject(param);

        String keyStr = paramJson.optString("key");
        String data = paramJson.optString("data");
        String code = HashUtils.aesDecrypt(data, keyStr, "");
        success(code, callback);
    }

    @JSMethod
    public void decryptRSA(String param, JSCallback callback) throws JSONException {
        JSONObject paramJson = new JSONObject(param);

        String keyStr = paramJson.optString("key");
        String data = paramJson.optString("data");
        String code = HashUtils.rsaDecrypt(data, keyStr);
        success(code, callback);
    }



    @JSMethod
    public void encrypt(String param, JSCallback callback) throws JSONException {
        JSONObject paramJson = new JSONObject(param);

        String keyStr = paramJson.optString("key");
        String data = paramJson.optString("data");
        String code = HashUtils.aesEncrypt(data, keyStr, "");
        success(code, callback);
    }

    @JSMethod
    public void encryptRSA(String param, JSCallback callback) throws JSONException {
        JSONObject paramJson = new JSONObject(param);

        String keyStr = paramJson.optString("key");
        String data = paramJson.optString("data");
        String code = HashUtils.rsaEncrypt(data, keyStr);
        success(code, callback);
    }
}
