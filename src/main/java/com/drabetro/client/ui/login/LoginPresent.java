/*
 * Backs the sign-in screens. refreshUserInfo asks LoginRequest for the signed-in user's record
 * and, when the answer's code is 0, passes the parsed UserInfo to AccountUtils.refreshUserInfo;
 * LoginCallback is the form such answers come back in.
 */
package com.drabetro.client.ui.login;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.LoginRequest;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.utils.AccountUtils;

/**
 * The sign-in screens' presenter: LoginCallback hands back a request's answer (the body, or the
 * error message); refreshUserInfo fetches the signed-in user's record and merges it into the
 * stored one.
 */
public class LoginPresent {
    private final Context context;

    public LoginPresent(Context context) {
        this.context = context;
    }

    public void refreshUserInfo() {
        LoginRequest.getInstance(context).getUserInfo(result -> {
            try {
                JSONObject object = JSONObject.parseObject(result);
                // Any other code leaves the stored record as it was. A missing body or text that
                // is not JSON throws, and the error is only printed.
                if (object.getIntValue("code") == 0) {
                    UserInfo userInfo = UserInfo.userFromJSON(object.getJSONObject("data"));
                    AccountUtils.refreshUserInfo(context, userInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public interface LoginCallback {
        void onResult(String result);
    }
}
