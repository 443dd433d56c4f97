/*
 * Gives the page a key-value store in the jssdk_sp shared-preferences file, plus AES encryption
 * and decryption of string maps. setItem, getItem and removeItem read and write single keys
 * through SPUtils. encrypt and decrypt transform every value of an object with the same fixed key
 * and IV, returning Base64 ciphertext or plain text under the same keys. Every action returns
 * true, so unmatched actions are never reported as unhandled.
 */
package com.eldero.android.jssdk.storage;

import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.complat.JLog;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jssdk.JssdkConfig;

import java.util.Iterator;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoragePlugin extends CordovaPlugin {

    private final String FILE_NAME ="jssdk_sp";

    /**
     * The key and IV are fixed constants, so text encrypted here decrypts only with these same
     * values.
     */
    private final String AES_KEY = "AES_KEY_16BYTES!";
    private final String AES_IV = "AES_IV_16_BYTES!";

    /**
     * Each value is expected to be Base64 AES text and is decrypted into a new object under the
     * same key. One failing value stops the loop, and no reply is sent.
     */
    private void decrypt(JSONObject jsonObject,CallbackContext callbackContext) {
        try {
            JSONObject result = new JSONObject();
            Iterator<?> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                String res = EncryptUtils.decryptBase64AES(jsonObject.getString(key), AES_KEY, AES_IV);
                result.put(key, res);
            }
            callbackContext.success(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Values are read with getString, so the number 5 is encrypted as the text "5". The whole
     * result is sent only after every value succeeds.
     */
    private void encrypt(JSONObject jsonObject,CallbackContext callbackContext) {
        try {
            JSONObject result = new JSONObject();
            Iterator<?> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                String res = EncryptUtils.encryptAES2Base64(jsonObject.getString(key), AES_KEY,AES_IV);
                result.put(key, res);
            }
            callbackContext.success(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getItem(String key, CallbackContext callbackContext) {
        String value = SPUtils.init(FILE_NAME).getString(key, "");
        // A missing or empty rgToken is answered with a JSON string holding an empty rgToken. Any
        // other missing key is answered with an empty string.
        if(key.equals("rgToken") && StringUtils.isEmpty(value)){
            callbackContext.success("{\"rgToken\":\"\"}");
        }else{
            callbackContext.success(value);
        }
    }

    private void removeItem(String key, CallbackContext callbackContext){
        // The reply is the same whether or not the key existed.
        SPUtils.init(FILE_NAME).remove(key);
        callbackContext.success("删除成功");
    }


    private void setItem(String key, String value, CallbackContext callbackContext) {
        SPUtils.init(FILE_NAME).putString(key, value);
        callbackContext.success("保存成功");
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        JLog.vTag("fhj",action);
        if(!JssdkConfig.GOT_DEVICE_PLUGIN){
            ToastUtils.showShort("设备能力组件未被开启");
            return true;
        }
        if("setItem".endsWith(action)){
            setItem(args.getString(0), args.getString(1),callbackContext);
        }else if("getItem".endsWith(action)){
            getItem(args.getString(0),callbackContext);
        }else if("removeItem".endsWith(action)){
            removeItem(args.getString(0),callbackContext);
        }else if("encrypt".endsWith(action)){
            encrypt(args.optJSONObject(0),callbackContext);
        }else if("decrypt".endsWith(action)){
            decrypt(args.optJSONObject(0),callbackContext);
        }
        return true;
    }
}
