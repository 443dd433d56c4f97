/*
 * Fetches the user's own messages and the system messages, and deletes a user message, over HTTP,
 * exposed as an ARouter provider. Each request method posts form fields through
 * HttpUtils.jpaasPost and hands execute a wrapper callback. The wrapper parses the JSON reply and
 * checks its "success" flag. It then either turns the array into Message objects through one of
 * the two private mappers or reports onFail with the reply's "message" text. The class keeps no
 * state, so calls are independent, and a null callback just drops the result.
 */
package com.eldero.android.message;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.http.HttpUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Route key for the ARouter lookup; MessagePresenter's injector builds this provider from the same
 * literal path, so the two must stay equal.
 */
@Route(path = "/message/MessageModel")
public class MessageModel implements MessageService {
    /**
     * Nothing to set up, since each request builds its own HTTP call; no call order is needed
     * after construction.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void requestUserMsgList(String account, int pageNo, final RequestCallBack<List<Message>> callBack) {
        // pageNo is passed through unchanged and pageSize is always BaseConfig.LIST_COUNT; the
        // presenter sends 1 for the first load.
        HttpUtils.jpaasPost(BaseConfig.JMS_APP_ID, "getMessageList")
                .upForms("appid", BaseConfig.UMENG_APPKEY)
                .upForms("account", account)
                .upForms("pageNo", pageNo)
                .upForms("pageSize", BaseConfig.LIST_COUNT)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        if (callBack != null) callBack.onFail(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            String message = object.optString("message", "");
                            // optBoolean and optString do not throw, so a reply lacking these keys
                            // counts as a failure with an empty message rather than a parse error.
                            boolean isSuccess = object.optBoolean("success", false);
                            JSONArray msgList = null;
                            // The array is read only after success, and a missing or non-array
                            // "data" also leaves null; for example {"success":true,"data":{}} ends
                            // in onFail(-1, "").
                            if (isSuccess) msgList = object.optJSONArray("data");
                            if (msgList == null) {
                                if (callBack != null) callBack.onFail(-1, message);
                            } else {
                                // An empty array still succeeds with an empty list, and the caller
                                // decides how to show that.
                                if (callBack != null) callBack.onSuccess(getMessageList(msgList));
                            }
                        } catch (JSONException e) {
                            // Reached only when the body itself is not a JSON object; the caller
                            // gets a generic text instead of the parser's.
                            e.printStackTrace();
                            if (callBack != null) callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                        }
                    }
                });
    }

    @Override
    public void requestSystemMsgList(String sendTime, final String type, final RequestCallBack<List<Message>> callBack) {
        // One millisecond timestamp feeds both the uniquecode field and the token hash, so the two
        // values sent always agree.
        final long utcTime = new Date().getTime();
        final String uuid = PhoneUtils.getUUID();
        // request token: MD5 of timestamp, salt and device uuid
        final String token = EncryptUtils.encryptMD5ToString(utcTime + "YOUR_TOKEN_SALT" + uuid);
        // There is no page number here: the "page" field carries BaseConfig.LIST_COUNT, and the
        // caller's sendtime and type are sent as given.
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "pushinfolist")
                .upForms("uuid", uuid)
                .upForms("uniquecode", utcTime)
                .upForms("tokenuuid", token)
                .upForms("sendtime", sendTime)
                .upForms("type", type)
                .upForms("page", BaseConfig.LIST_COUNT)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        if (callBack != null) callBack.onFail(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            String message = object.optString("message", "");
                            boolean isSuccess = object.optBoolean("success", false);
                            JSONArray msgList = null;
                            // Same envelope check as the user list, but the array sits under
                            // "resource" and is nested, so a different mapper is used.
                            if (isSuccess) msgList = object.optJSONArray("resource");
                            if (msgList == null) {
                                if (callBack != null) callBack.onFail(-1, message);
                            } else {
                                if (callBack != null) callBack.onSuccess(getSystemMsgList(msgList));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (callBack != null) callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                        }
                    }
                });
    }

    @Override
    public void requestDeleteUserMsg(String iid, final RequestCallBack<Boolean> callBack) {
        // Only the message id is sent, and nothing from the reply's payload is read.
        HttpUtils.jpaasPost(BaseConfig.JMS_APP_ID, "jmsremovemsg").upForms("iid", iid)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        if (callBack != null) callBack.onFail(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            String message = object.optString("message", "");
                            boolean isSuccess = object.optBoolean("success", false);
                            // The success flag alone decides the outcome, so onSuccess is only
                            // ever called with true.
                            if (isSuccess) {
                                if (callBack != null) callBack.onSuccess(true);
                            } else {
                                if (callBack != null) callBack.onFail(-1, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (callBack != null) callBack.onFail(-1, BaseConfig.MSG_REQUEST_ERROR);
                        }
                    }
                });
    }

    /**
     * Maps each array entry to a Message marked "u". Non-object entries are skipped, absent
     * strings become "" and pushType defaults to 1. For [{"iid":"7"}, 5] the result is one Message
     * with id "7", pushType 1 and empty text fields.
     */
    private List<Message> getMessageList(@NonNull JSONArray array) {
        List<Message> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                Message message = new Message();
                message.setMark("u");
                message.setMsgId(object.optString("iid", ""));
                message.setMsgType(object.optString("msgType", ""));
                message.setMsgTitle(object.optString("title", ""));
                message.setMsgContent(object.optString("content", ""));
                message.setSendTime(object.optString("sendTime", ""));
                message.setPushType(object.optInt("pushType", 1));
                message.setUrl(object.optString("url", ""));
                list.add(message);
            }
        }
        return list;
    }

    /**
     * Flattens two levels: each outer object's "resourcetitle" array adds its objects in order,
     * each marked "m". For [{"resourcetitle":[{},{}]},{"x":1},{"resourcetitle":[{}]}] the middle
     * entry is skipped and three Messages result.
     */
    private List<Message> getSystemMsgList(@NonNull JSONArray array) {
        List<Message> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                JSONArray msgList = object.optJSONArray("resourcetitle");
                if (msgList == null) continue;
                for (int j = 0; j < msgList.length(); j++) {
                    JSONObject info = msgList.optJSONObject(j);
                    if (info != null) {
                        Message message = new Message();
                        message.setMark("m");
                        message.setMsgId(info.optString("titleid", ""));
                        message.setMsgTitle(info.optString("titletext", ""));
                        message.setMsgContent(info.optString("titlesubtext", ""));
                        message.setTime(info.optString("time", ""));
                        message.setSendTime(info.optString("sendtime", ""));
                        message.setSource(info.optString("source", ""));
                        message.setUrl(info.optString("url", ""));
                        list.add(message);
                    }
                }
            }
        }
        return list;
    }
}
