/*
 * Sends the YZ login, token, phone-authorisation and points requests through HttpUtils and turns
 * each reply into one call on a successCallBack. The methods keep no state of their own, and any
 * token a request needs comes in as its accessToken parameter. The login reply counts as good only
 * when code is "0" and msg is "ok". The token and score replies count as good only when code is
 * "200" and success is "true". In those four methods any other reply, a JSON parse error or a
 * transport failure ends in failed.
 */
package com.eldero.android.product.rgapp.youzan.mvp;

import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.product.config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class YZModel {

    public YZModel(){

    }

    /**
     * One sink for every request here: success carries the login triple, or three empty strings
     * for the score requests, and successToken carries one string. failed carries a server
     * message, an exception message or transport text, whatever its parameter is called.
     */
    public interface successCallBack {
        void success(String openId, String cookie_key, String cookie_value);

        void successToken(String token);

        void failed(String userId);
    }


    /**
     * Posts gender, userId and telephone as form fields to the login URL. A reply like
     * {"code":"0","msg":"ok","data":{...}} yields success with yz_open_id, cookie_key and
     * cookie_value taken from data.
     */
    public void requestToken(String gender, String userId, String telephone, final successCallBack callBack) {
        HttpUtils.post(AppConfig.YOUZAN_LOGIN_URL)
                .upForms("gender", gender)
                .upForms("userId", userId)
                .upForms("telephone", telephone)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // The "" defaults mean a missing code or msg just fails the check
                            // below instead of throwing.
                            String code = object.optString("code", "");
                            String msg = object.optString("msg", "");
                            // Both values must match exactly, so code "0" with msg "OK" goes to
                            // failed with "OK" as its message.
                            if (code.equals("0") && msg.equals("ok")) {
                                JSONObject data = object.optJSONObject("data");
                                // optString returns "" for a key absent from data, so success may
                                // receive empty values.
                                String yz_open_id = data.optString("yz_open_id");
                                String cookie_key = data.optString("cookie_key");
                                String cookie_value = data.optString("cookie_value");
                                callBack.success(yz_open_id, cookie_key, cookie_value);
                            }else {
                                callBack.failed(msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed body still ends in a callback, carrying the parser's
                            // message.
                            callBack.failed(e.getMessage());
                        }
                    }

                    @Override
                    public void onFail(int i, String s) {
                        callBack.failed(s);
                    }
                });
    }


    /**
     * GETs the token URL. The access token sits inside data, which is read as a string and then
     * parsed again. data may therefore be a JSON-encoded string or a nested object, because
     * optString renders an object as its JSON text.
     */
    public void requestYZToken(final successCallBack callBack){
        HttpUtils.get(AppConfig.getYZToken)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            String code = object.optString("code", "");
                            String success = object.optString("success", "");
                            // optString converts a numeric code, so a reply with code 200 as a
                            // number passes just as "200" does.
                            if (code.equals("200") && success.equals("true")) {
                                String data = object.optString("data", "");
                                // An empty or absent data is a failure, reported with the reply's
                                // message field, or "" when that is absent too.
                                if(!StringUtils.isEmpty(data)){
                                    JSONObject tokenData = new JSONObject(data);
                                    // A data object without access_token yields successToken("")
                                    // rather than failed.
                                    String access_token = tokenData.optString("access_token", "");
                                    callBack.successToken(access_token);
                                }else {
                                    callBack.failed(object.optString("message",""));
                                }

                            }else {
                                callBack.failed(object.optString("message",""));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.failed(e.getMessage());
                        }
                    }

                    @Override
                    public void onFail(int i, String s) {
                        callBack.failed(s);
                    }
                });
    }

    /**
     * Sends mobile, userId and accessToken as query parameters and passes the raw body to
     * successToken without parsing it. onFail forwards its text through successToken too, so both
     * outcomes reach the caller by the same method.
     */
    public void requestAuthPhone(String mobile, String userId, String accessToken, final successCallBack callBack){
        HttpUtils.get(AppConfig.getYouZanPhoneAuth)
                .addParam("mobile", mobile)
                .addParam("userId", userId)
                .addParam("accessToken", accessToken)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        callBack.successToken(s);
                    }

                    @Override
                    public void onFail(int i, String s) {
                        callBack.successToken(s);
                    }
                });
    }


    /**
     * Posts a points change for userId with the given accessToken and reason. Only code and
     * success are read, so a good reply is reported as success with three empty strings.
     */
    public void requestAddSyncScore(String accessToken, String reason, String points, String userId, final successCallBack callBack){
        HttpUtils.post(AppConfig.getYZIncrease)
                .upForms("accessToken", accessToken)
                .upForms("reason", reason)
                .upForms("points", points)
                .upForms("userId",  userId)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            String code = object.optString("code", "");
                            String success = object.optString("success", "");
                            if (code.equals("200") && success.equals("true")) {
                                callBack.success("","","");
                            }else {
                                callBack.failed(object.optString("message",""));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.failed(e.getMessage());
                        }
                    }

                    @Override
                    public void onFail(int i, String s) {
                        callBack.failed(s);
                    }
                });
    }

    /**
     * Uses the same form fields and reply rule as requestAddSyncScore, sent to the score-sync URL
     * instead.
     */
    public void requestSyncScore(String accessToken, String reason, String points, String userId, final successCallBack callBack){
        HttpUtils.post(AppConfig.syncYZScore)
                .upForms("accessToken", accessToken)
                .upForms("reason", reason)
                .upForms("points", points)
                .upForms("userId",  userId)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            String code = object.optString("code", "");
                            String success = object.optString("success", "");
                            if (code.equals("200") && success.equals("true")) {
                                callBack.success("","","");
                            }else {
                                callBack.failed(object.optString("message",""));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.failed(e.getMessage());
                        }
                    }

                    @Override
                    public void onFail(int i, String s) {
                        callBack.failed(s);
                    }
                });
    }

}
