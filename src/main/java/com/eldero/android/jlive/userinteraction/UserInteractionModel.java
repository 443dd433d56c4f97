/*
 * Sends the three user-message requests of the interaction screen (hide or show, remove, and list)
 * as form posts through HttpUtils.jpaasPost under the live app id. Each method wraps the caller's
 * typed callback in a String callback and passes request failures through unchanged. On a response
 * it parses the body with fastjson and treats it as successful only when its "result" field equals
 * "success". The class keeps no state, and a null callback simply drops the outcome.
 */
package com.eldero.android.jlive.userinteraction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.jlive.userinteraction.bean.UserInteraction;

import java.util.ArrayList;
import java.util.List;

public class UserInteractionModel {

    /**
     * 屏蔽用户评论
     */
    public void requestPublicWebuserMsg(String messageId, int publicState, RequestCallBack<Boolean> callBack) {
        // The state is sent in the publicstate form field as a decimal string. The outcome reaches
        // the caller as onSuccess(true) or onSuccess(false), so a refusal by the server is not
        // reported through onFail.
        HttpUtils.jpaasPost(BaseConfig.JLIVE_APP_ID, "jlivePublic-webuser-msg")
                .upForms("messageId", messageId)
                .upForms("publicstate", String.valueOf(publicState))
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int i, String s) {
                        if (callBack != null) {
                            callBack.onFail(i, s);
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        JSONObject jsonObject = JSON.parseObject(s);
                        // Any result value other than the exact string "success", including a
                        // missing field, counts as false.
                        boolean success = "success".equals(jsonObject.get("result"));
                        if (callBack != null) {
                            callBack.onSuccess(success);
                        }
                    }
                });
    }

    /**
     * 删除用户评论
     */
    public void requestRemoveWebuserMsg(String messageId, String userId, RequestCallBack<Boolean> callBack) {
        // Posts the message id together with the acting user's id in the jisUserId field; the
        // Boolean outcome follows the same result check as the hide request.
        HttpUtils.jpaasPost(BaseConfig.JLIVE_APP_ID, "jliveRemove-webuser-msg")
                .upForms("messageId", messageId)
                .upForms("jisUserId", userId)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int i, String s) {
                        if (callBack != null) {
                            callBack.onFail(i, s);
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        JSONObject jsonObject = JSON.parseObject(s);
                        boolean success = "success".equals(jsonObject.get("result"));
                        if (callBack != null) {
                            callBack.onSuccess(success);
                        }
                    }
                });
    }


    /**
     * 获取用户互动消息列表
     */
    public void requestWebuserMsgList(String subjectId, int frontUserType, RequestCallBack<List<UserInteraction>> callBack) {
        // orderType is fixed at 2 and sent as an Integer, unlike the other fields, which are
        // turned into strings first.
        HttpUtils.jpaasPost(BaseConfig.JLIVE_APP_ID, "jliveFind-webuser-msg")
                .upForms("subjectId", subjectId)
                .upForms("frontUserType", String.valueOf(frontUserType))
                .upForms("orderType", Integer.valueOf(2))
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onFail(int i, String s) {
                        if (callBack != null) {
                            callBack.onFail(i, s);
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        JSONObject jsonObject = JSON.parseObject(s);
                        boolean success = "success".equals(jsonObject.get("result"));
                        // A refused request becomes an empty list passed through onSuccess rather
                        // than onFail, so callers see it as no messages.
                        if (!success) {
                            if (callBack != null) {
                                callBack.onSuccess(new ArrayList<>());
                            }
                            return;
                        }

                        JSONArray data = jsonObject.getJSONArray("data");
                        // A success response without a data array also yields an empty list.
                        if (data == null) {
                            if (callBack != null) {
                                callBack.onSuccess(new ArrayList<>());
                            }
                            return;
                        }

                        if (callBack != null) {
                            // fastjson maps each array element onto UserInteraction by field name,
                            // and the resulting list is passed straight to the caller.
                            callBack.onSuccess(data.toJavaList(UserInteraction.class));
                        }
                    }
                });
    }
}
