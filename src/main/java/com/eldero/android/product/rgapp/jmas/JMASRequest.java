/*
 * Sends a two-step form request. The parameters built by getParams are first posted to the sign
 * URL to obtain a signature. The same map, with "sign" added, is then posted to the gateway URL.
 * The gateway's "data" string goes to the caller's callback, RSA-decrypted if asked. Every failure
 * path, whether network, parse or a missing field, ends in fail with an empty message.
 */
package com.eldero.android.product.rgapp.jmas;

import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.product.config.AppConfig;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JMASRequest {

    /**
     * Caller-supplied result sink; every failure reported from this class passes an empty string
     * to fail, so callers get no error detail.
     */
    public interface requestCallBackData {
        void success(String data);

        void fail(String msg);
    }

    /**
     * Shortcut that passes false for the decrypt flag, so a successful gateway response reaches
     * success exactly as received.
     */
    public static void createSigh(String appid, String interfaceID, Map<String, String> paramsMap, requestCallBackData callBackData) {
        createSigh(appid, interfaceID, paramsMap, false, callBackData);
    }


    /**
     * aBoolean selects RSA decryption of the gateway data and is unboxed when that data arrives,
     * so it must not be null.
     */
    public static void createSigh(String appid, String interfaceID, Map<String, String> paramsMap, Boolean aBoolean, requestCallBackData callBackData) {
        Map<String, Object> params = getParams(appid, interfaceID, paramsMap);
        HttpUtils.post(AppConfig.JMAS_SIGN_URL)
                .upForms(params)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int code, String msg) {
                        if (callBackData != null) {
                            callBackData.fail("");
                        }
                    }

                    @Override
                    public void onSuccess(String res) {
                        String sign = "";
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            // A signature is taken only when "success" is true and a "data" object
                            // holds "sign"; any other shape leaves sign empty.
                            if (jsonObject.optBoolean("success", false)) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                sign = data != null ? data.optString("sign", "") : "";
                            }
                        } catch (JSONException e) {
                            // A malformed response leaves sign empty, so control falls through to
                            // the fail branch below rather than stopping here.
                            e.printStackTrace();
                        }

                        if (!StringUtils.isSpace(sign)) {
                            // The params map built above is handed on and reused for the gateway
                            // call, so both requests carry identical business fields.
                            gateway(sign, params, aBoolean, callBackData);
                        } else {
                            if (callBackData != null) {
                                callBackData.fail("");
                            }
                        }

                    }
                });
    }

    private static void gateway(String sign, Map<String, Object> params, Boolean aBoolean, requestCallBackData callBackData) {
        // The map is changed in place, and "sign" is added only after signing, so the signature
        // was computed without it.
        params.put("sign", sign);

        HttpUtils.post(AppConfig.JMAS_GATEWAY_URL)
                .upForms(params)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int code, String msg) {
                        if (callBackData != null) {
                            callBackData.fail("");
                        }
                    }

                    @Override
                    public void onSuccess(String res) {
                        String data = "";
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            // optString turns a numeric 200 into "200" too, so both {"code":200}
                            // and {"code":"200"} count as success.
                            if ("200".equals(jsonObject.optString("code"))) {
                                data = jsonObject.optString("data", "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (!StringUtils.isSpace(data)) {
                            if (callBackData != null) {
                                // With aBoolean true the data is decrypted with
                                // JMAS_DECRYPT_SECRET before delivery; otherwise it is passed
                                // through unchanged.
                                callBackData.success(aBoolean ? EncryptUtils.decryptRSA(data, AppConfig.JMAS_DECRYPT_SECRET) : data);
                            }
                        } else {
                            if (callBackData != null) {
                                callBackData.fail("");
                            }
                        }
                    }
                });

    }

    /**
     * All caller entries, including "uniquecode", are serialised into biz_content; the other
     * fields are fixed or come from the arguments.
     */
    private static Map<String, Object> getParams(String appid, String interfaceID, Map<String, String> paramsMap) {
        String biz_content = new JSONObject(paramsMap).toString();
        String encryUniqueCode = paramsMap.get("uniquecode");
        // If the caller supplied a non-empty "uniquecode" it doubles as the timestamp; otherwise
        // the current time in milliseconds is used as a decimal string.
        String timestamp = StringUtils.isEmpty(encryUniqueCode) ? timestamp = "" + new Date().getTime() : encryUniqueCode;

        Map<String, Object> params = new HashMap<>();
        params.put("app_id", appid);
        params.put("interface_id", interfaceID);
        params.put("version", "1.0");
        params.put("biz_content", biz_content);
        params.put("charset", "UTF-8");
        params.put("timestamp", timestamp);
        params.put("origin", "1");

        return params;
    }
}
