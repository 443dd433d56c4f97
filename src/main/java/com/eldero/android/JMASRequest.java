/*
 * Sends a business request in two signed steps. First the parameters are posted to a signing
 * endpoint. The returned sign is then added to the same map, which is posted to a gateway whose
 * data goes to the caller's callback. getParams builds the shared envelope: app id, interface id,
 * version, JSON business content, charset, timestamp and origin. Each failure in either step
 * reaches the callback as onFail with a fixed network-error message, and a null callback is
 * tolerated throughout.
 */
package com.eldero.android;

import com.eldero.android.utils.Constant;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @function：参数相关
 */
public class JMASRequest {

    /**
     * 生成sign等必要参数并加密
     */
    public static void createSigh(String appID, String interfaceID, Map<String, String> bizContent, RequestCallBack<String> callback) {
        // Delegates unchanged to createSighs, so both entry points behave the same.
        createSighs(appID, interfaceID, bizContent, callback);
    }

    public static void createSighs(String appID, String interfaceID, Map<String, String> bizContent, final RequestCallBack<String> callback) {
        // Final so the sign callback can pass this same map on to gateway, which adds the sign
        // entry to it.
        final Map<String, Object> params = getParams(appID, interfaceID, bizContent);
        HttpUtils.post(Constant.SIGN_URL)
                .upForms(params)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Sign stays empty unless the body parses, success is true and data holds
                        // a sign; any miss leads to the failure branch below.
                        String sign = "";
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.optBoolean("success", false)) {
                                JSONObject dataObj = jsonObject.optJSONObject("data");
                                if (dataObj != null) {
                                    sign = dataObj.optString("sign", "");
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed body is only logged; sign stays empty, so the callback
                            // still receives onFail rather than nothing.
                            e.printStackTrace();
                        }
                        if (!StringUtils.isSpace(sign)) {
                            gateway(sign, params, callback);
                        } else {
                            if (callback != null) {
                                callback.onFail(-1, "网络异常，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onFail(int i, String s) {
                        if (callback != null) {
                            // The transport's error code is passed through, but its message is
                            // replaced by the fixed network-error text.
                            callback.onFail(i, "网络异常，请稍后重试");
                        }
                    }
                });
    }

    /**
     * 携带sign请求网关
     */
    private static void gateway(String sign, Map<String, Object> params, final RequestCallBack<String> callback) {
        // Mutates the map built in getParams, so the gateway receives every envelope field plus
        // sign.
        params.put("sign", sign);
        HttpUtils.post(Constant.GATEWAY_URL)
                .upForms(params)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        String data = "";
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Compared as a string, so a numeric 200 also matches because
                            // optString converts it; any other code leaves data empty.
                            if ("200".equals(jsonObject.optString("code"))) {
                                data = jsonObject.optString("data", "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Blank data counts as failure even when the code was 200, and the caller
                        // then gets onFail with -1.
                        if (!StringUtils.isSpace(data) && callback != null) {
                            callback.onSuccess(data);
                        } else if (callback != null) {
                            callback.onFail(-1, "网络异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onFail(int i, String s) {
                        if (callback != null) {
                            callback.onFail(i, "网络异常，请稍后重试");
                        }
                    }
                });
    }

    /**
     * 获取请求所需必要参数
     *
     * @param appID       jmas当前应用的 app_Id
     * @param bizContent  网络请求的业务参数 param
     * @param interfaceID 接口标识
     * @return 封装好的请求参数 map
     */
    private static Map<String, Object> getParams(String appID, String interfaceID, Map<String, String> bizContent) {

        // The whole business map becomes one JSON string sent as biz_content; for example
        // {uniquecode=abc} becomes {"uniquecode":"abc"}.
        String content = new JSONObject(bizContent).toString();

        // 有uniquecode时用作时间戳，否则取当前时间
        String timestamp = bizContent.get("uniquecode");
        // With no uniquecode entry, the timestamp falls back to the current epoch milliseconds
        // written as a decimal string.
        if (StringUtils.isEmpty(timestamp)) {
            timestamp = System.currentTimeMillis() + "";
        }

        Map<String, Object> hashMap = new HashMap<>();

        //jmas当前应用的 app_Id
        hashMap.put("app_id", appID);
        //接口标识
        hashMap.put("interface_id", interfaceID);
        //接口版本号
        hashMap.put("version", "1.0");
        //网络请求的业务参数 param
        hashMap.put("biz_content", content);
        //字符集
        hashMap.put("charset", "UTF-8");
        //请求时间戳
        hashMap.put("timestamp", timestamp);
        hashMap.put("origin", "1");

        return hashMap;
    }
}
