/*
 * Wraps UserInfoDao for the screens and sends the account requests to the gateway through
 * HttpUtils.jpaasPost, each under USER_APP_ID with its interface name. Most answers go through
 * CodeCallback, which parses the text and hands a "200" answer to the request's own onData. That
 * method picks out the value for the DataCallback; cancelAccount reads its own retcode instead.
 * Logging out and clearing only change the stored login state and users, with no request.
 */
package com.eldero.android.product.data.local.user;

import android.content.Context;

import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.component.user.UserInfoDao;
import com.eldero.android.product.feature.score.model.ScoreItemBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The logged-in user, as the screens ask for it. */
public class UserManager {

    /**
     * Each manager has its own dao, but all of them open the same preferences file, so every
     * manager sees the same login state.
     */
    private final UserInfoDao userInfoDao = new UserInfoDao();

    public static boolean isLogin() {
        // Static, so it makes a dao of its own for each check.
        return new UserInfoDao().isLogin();
    }

    /** The logged-in user, or an empty one when nobody is logged in. */
    public UserInfoBean getUserInfo() {
        return userInfoDao.getUserInfo();
    }

    /**
     * getUser and isLoggedIn below only pass on to getUserInfo and isLogin.
     */
    public UserInfoBean getUser() {
        return getUserInfo();
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    /** The user's score total (the gateway's "rgGetScore"). */
    public void requestScore(String userId, DataCallback callback) {
        HttpUtils.jpaasPost(USER_APP_ID, "rgGetScore")
                .upForms("userId", userId)
                .execute(new CodeCallback(callback) {
                    @Override
                    void onData(JSONObject json) {
                        JSONObject data = json.optJSONObject("data");
                        // A missing data object or score gives success an empty text, not a
                        // failure.
                        callback.success(data == null ? "" : data.optString("score", ""));
                    }
                });
    }

    /** One page of the user's score records, newest first (the gateway's "rgScoreDetail"). */
    public void requestScoreList(String userId, String page, String pageSize, String type, ScoreListCallback callback) {
        HttpUtils.jpaasPost(USER_APP_ID, "rgScoreDetail")
                .upForms("userId", userId)
                .upForms("page", page)
                .upForms("pageSize", pageSize)
                .upForms("type", type)
                .execute(new CodeCallback(new DataCallback() {
                    @Override
                    public void success(String data) {
                    }

                    @Override
                    public void failed(String message) {
                        callback.failed(message);
                    }
                }) {
                    @Override
                    void onData(JSONObject json) {
                        List<ScoreItemBean> list = new ArrayList<>();
                        JSONArray records = json.optJSONArray("data");
                        // A missing data array gives an empty list. A null entry in it throws
                        // inside onData, which CodeCallback catches and turns into the generic
                        // failure message.
                        for (int i = 0; records != null && i < records.length(); i++) {
                            JSONObject record = records.optJSONObject(i);
                            // Each record's type, numType, num and createDay go into the bean in
                            // that order, with missing ones as "".
                            list.add(new ScoreItemBean(record.optString("type", ""), record.optString("numType", ""),
                                    record.optString("num", ""), record.optString("createDay", "")));
                        }
                        callback.success(list);
                    }
                });
    }

    /** A token of the live platform for the user (the gateway's "getGdyToken"). */
    public void requestToken(String userId, String loginname, DataCallback callback) {
        HttpUtils.jpaasPost(USER_APP_ID, "getGdyToken")
                .upForms("userId", userId)
                .upForms("loginname", loginname)
                .execute(new CodeCallback(callback) {
                    @Override
                    void onData(JSONObject json) {
                        JSONObject data = json.optJSONObject("data");
                        callback.success(data == null ? "" : data.optString("token", ""));
                    }
                });
    }

    /** Cancels the account the token was issued for (the gateway's "rgnewWriteOffByToken"); retcode "000000" is done. */
    public void cancelAccount(String token, String loginname, DataCallback callback) {
        HttpUtils.jpaasPost(USER_APP_ID, "rgnewWriteOffByToken")
                .upForms("token", token)
                .upForms("loginname", loginname)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject json = new JSONObject(data);
                            // This answer is judged by retcode, not by CodeCallback's code. E.g.
                            // retcode "000000" passes msg to success, and any other retcode passes
                            // msg, or the fallback, to failed.
                            if ("000000".equals(json.optString("retcode"))) {
                                callback.success(json.optString("msg", ""));
                            } else {
                                callback.failed(json.optString("msg", "数据请求失败"));
                            }
                        } catch (JSONException | NullPointerException e) {
                            callback.failed("数据请求失败");
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        callback.failed(errorMsg);
                    }
                });
    }

    /** A flow id of the user centre for the user's token, which its real-name and account pages take (the gateway's "rgGetFlowId"). */
    public void requestFlowId(String token, String userId, String type, DataCallback callback) {
        HttpUtils.jpaasPost(USER_APP_ID, "rgGetFlowId")
                .upForms("token", token)
                .upForms("userId", userId)
                .upForms("type", type)
                .execute(new CodeCallback(callback) {
                    @Override
                    void onData(JSONObject json) {
                        JSONObject data = json.optJSONObject("data");
                        // An answer without data or flowid gives success an empty text.
                        callback.success(data == null ? "" : data.optString("flowid", ""));
                    }
                });
    }

    /** Unbinds the user's account from the user centre (the gateway's "rgUnbindUser"). */
    public void requestUnbind(String userId, String type, DataCallback callback) {
        HttpUtils.jpaasPost(USER_APP_ID, "rgUnbindUser")
                .upForms("userId", userId)
                .upForms("type", type)
                .execute(new CodeCallback(callback) {
                    @Override
                    void onData(JSONObject json) {
                        // Unlike the others, success gets the top-level message rather than a
                        // field of data.
                        callback.success(json.optString("message", ""));
                    }
                });
    }

    /** Logs the user out; the user stays known on this device. */
    public void logout(Context context) {
        UserInfoBean user = getUserInfo();
        // Any state other than "0" logs out, and only when the name is the logged-in one. The
        // stored user stays, so getUserInfo gives an empty user afterwards.
        userInfoDao.setLoginState(user.getName(), "1");
    }

    /** Forgets the logged-in user altogether (after the account is cancelled). */
    public void clearUserInfo(Context context) {
        UserInfoBean user = getUserInfo();
        // When a user is logged in, both its stored record and the login state go.
        userInfoDao.removeUser(user.getName(), user.getType());
    }

    private static final String USER_APP_ID = "YOUR_PORTAL_APP_ID";

    /** An answer with code "200" is read by onData; any other gives its message to failed. */
    private abstract static class CodeCallback extends RequestCallBack<String> {

        private final DataCallback callback;

        CodeCallback(DataCallback callback) {
            this.callback = callback;
        }

        abstract void onData(JSONObject json);

        @Override
        public void onSuccess(String data) {
            try {
                JSONObject json = new JSONObject(data);
                // optString turns a numeric code into text as well, so 200 and "200" both pass.
                // Any other code passes message, or the fallback, to failed.
                if ("200".equals(json.optString("code"))) {
                    onData(json);
                } else {
                    callback.failed(json.optString("message", "数据请求失败"));
                }
            } catch (JSONException | NullPointerException e) {
                callback.failed("数据请求失败");
            }
        }

        @Override
        public void onFail(int errorCode, String errorMsg) {
            callback.failed(errorMsg);
        }
    }
}
