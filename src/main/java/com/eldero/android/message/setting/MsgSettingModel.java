/*
 * Talks to the message-subscription endpoints through form posts: one call fetches every setting
 * for an account, the other changes a single setting's state. Both expect a JSON reply with a
 * boolean "success" and a "message". A transport failure keeps its error code. A false or missing
 * "success" or unparseable JSON reaches the caller's onFail with -1. The caller's callback may be
 * null, in which case the result is dropped.
 */
package com.eldero.android.message.setting;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.http.HttpUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息订阅设置
 */
@Route(path = "/message/MsgSettingModel")
public class MsgSettingModel implements MsgSettingService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void requestMsgSettingStatus(String account, RequestCallBack<List<MsgSetting>> callBack) {
        // Form fields are the app key, channel type "2" and the account. The reply must carry
        // "success": true and a "data" array.
        HttpUtils.jpaasPost(BaseConfig.JMS_APP_ID, "getsubcriptionstate")
                .upForms("appid", BaseConfig.UMENG_APPKEY)
                .upForms("channelType", "2")
                .upForms("account", account)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int errorCode, String message) {
                        if (null != callBack) {
                            callBack.onFail(errorCode, message);
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject infoJson = new JSONObject(s);
                            String message = infoJson.optString("message", "");
                            boolean success = infoJson.optBoolean("success", false);
                            JSONArray infoArray = null;
                            // data is read only when success is true. A false success, or a
                            // missing or non-array data, takes the onFail path below with the
                            // server's message, or an empty string if the reply has none.
                            if (success) {
                                infoArray = infoJson.optJSONArray("data");
                            }
                            if (null == infoArray) {
                                if (null != callBack) {
                                    callBack.onFail(-1, message);
                                }
                                return;
                            }
                            if (null != callBack) {
                                callBack.onSuccess(getMsgSettingList(infoArray));
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is reported with the shared request-error text
                            // instead of a server message.
                            e.printStackTrace();
                            if (null != callBack) {
                                callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                            }
                        }
                    }
                });

    }

    @Override
    public void requestSubmitStatus(String account, String name, String cardId, String phone, String appcode, String subcriptionState, RequestCallBack<String> callBack) {
        // Milliseconds since the epoch, used only as the value to hash when no card id is given.
        long time = new Date().getTime();
        HttpUtils.jpaasPost(BaseConfig.JMS_APP_ID, "subscription")
                .upForms("appid", BaseConfig.UMENG_APPKEY)
                .upForms("channelType", "2")
                .upForms("account", account)
                .upForms("name", name)
                .upForms("appcode", appcode)
                .upForms("idcard", EncryptUtils.encryptMD5ToString(StringUtils.isEmpty(cardId) ? ("" + time) : cardId))
                .upForms("mobile", phone)
                .upForms("state", subcriptionState)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int errorCode, String message) {
                        if (null != callBack) {
                            callBack.onFail(errorCode, message);
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject infoJson = new JSONObject(s);
                            String message = infoJson.optString("message", "");
                            boolean success = infoJson.optBoolean("success", false);
                            // Only a true success counts. The server's message then goes to
                            // onSuccess; otherwise it goes to onFail with code -1.
                            if (!success) {
                                if (null != callBack) {
                                    callBack.onFail(-1, message);
                                }
                                return;
                            }
                            if (null != callBack) {
                                callBack.onSuccess(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (null != callBack) {
                                callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                            }
                        }
                    }
                });
    }

    /**
     * 将返回的数组解析为设置项列表，跳过空项
     */
    private List<MsgSetting> getMsgSettingList(@NonNull JSONArray infoArray) {
        List<MsgSetting> settingList = new ArrayList<>();
        for (int i = 0; i < infoArray.length(); i++) {
            // Each element is read as text, so an object element yields its JSON string, which
            // Gson maps onto MsgSetting. Empty strings are skipped.
            String settingJson = infoArray.optString(i);
            if (!StringUtils.isEmpty(settingJson)) {
                Gson gson = new Gson();
                settingList.add(gson.fromJson(settingJson, MsgSetting.class));
            }
        }
        return settingList;
    }
}
