/*
 * Exposes AES and RSA encryption and decryption to Weex scripts. Each method takes a JSON string
 * with "key" and "data", hands both to EncryptUtils and returns the result through the callback in
 * the ResponseUtils success shape with an empty message. Missing fields become empty strings
 * through optString. A param that is not valid JSON throws JSONException before the callback is
 * reached.
 */
package com.eldero.android.weexlib.crypto;

import com.eldero.android.complat.EncryptUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import com.eldero.android.utils.ResponseUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CryptoModule extends WXModule {

    private void error(String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.error(msg));
        }
    }

    /**
     * Both reply helpers skip the reply when the script passed no callback.
     */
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
        // The AES variants pass an empty third argument to EncryptUtils; the RSA variants pass
        // only the data and the key.
        String code = EncryptUtils.decryptBase64AES(data, keyStr, "");
        success(code, callback);
    }

    @JSMethod
    public void decryptRSA(String param, JSCallback callback) throws JSONException {
        JSONObject paramJson = new JSONObject(param);

        String keyStr = paramJson.optString("key");
        String data = paramJson.optString("data");
        String code = EncryptUtils.decryptRSA(data, keyStr);
        success(code, callback);
    }



    @JSMethod
    public void encrypt(String param, JSCallback callback) throws JSONException {
        JSONObject paramJson = new JSONObject(param);

        String keyStr = paramJson.optString("key");
        String data = paramJson.optString("data");
        String code = EncryptUtils.encryptAES2Base64(data, keyStr, "");
        success(code, callback);
    }

    @JSMethod
    public void encryptRSA(String param, JSCallback callback) throws JSONException {
        JSONObject paramJson = new JSONObject(param);

        String keyStr = paramJson.optString("key");
        String data = paramJson.optString("data");
        String code = EncryptUtils.encryptRSA(data, keyStr);
        success(code, callback);
    }
}
