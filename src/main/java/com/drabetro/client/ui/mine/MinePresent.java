/*
 * Personal centre presenter: getUserInfo and oneClickLogin each start an asynchronous request and
 * answer the view set by attachView. detachView drops that view, and every answer checks for it
 * first, so a result arriving after the screen is gone is ignored.
 */
package com.drabetro.client.ui.mine;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.LoginRequest;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.manager.OneClickLoginHelper;
import com.drabetro.client.utils.AccountUtils;

/**
 * The personal centre's presenter: fetches the signed-in user's record and merges it into the
 * stored one, and signs in with the one-click token.
 */
public class MinePresent<V extends MineContract.IMineView> implements MineContract.IMinePresent {
    private final Context context;
    private MineContract.IMineView mineView;

    public MinePresent(Context context) {
        this.context = context;
    }

    @Override
    public void getUserInfo() {
        LoginRequest.getInstance(context).getUserInfo(result -> {
            if (mineView == null) {
                return;
            }
            // Stays null unless the code is 0 and the data parsed, so the view gets null for any
            // failure.
            UserInfo userInfo = null;
            try {
                JSONObject object = JSONObject.parseObject(result);
                if (object.getIntValue("code") == 0) {
                    userInfo = UserInfo.userFromJSON(object.getJSONObject("data"));
                    // The stored record is refreshed before the view hears of it.
                    AccountUtils.refreshUserInfo(context, userInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mineView.getUserInfoResult(userInfo);
        });
    }

    @Override
    public void oneClickLogin() {
        // Two steps: first the one-click token from OneClickLoginHelper, then
        // LoginRequest.oneKeyLogin with that token. The view is checked after each step, since it
        // may be detached in between.
        OneClickLoginHelper.getToken(context, token -> {
            if (mineView == null) {
                return;
            }
            // Loading shows only once a token has arrived, and hideLoading ends it when the
            // sign-in answers.
            mineView.showLoading();
            LoginRequest.getInstance(context).oneKeyLogin(token, response -> {
                if (mineView == null) {
                    return;
                }
                mineView.hideLoading();
                // The raw response stands as the message until the JSON's own message replaces it,
                // so text that does not parse is shown as it came.
                String message = response;
                try {
                    JSONObject json = JSONObject.parseObject(response);
                    message = json.getString("message");
                    if (json.getIntValue("code") == 0) {
                        // Code 0 stores the user as signed in and reports success; any other code,
                        // or a parse failure, reports failure with the message.
                        AccountUtils.saveUserInfo(context, UserInfo.userFromJSON(json.getJSONObject("data")));
                        mineView.oneClickLoginResult(true, message);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mineView.oneClickLoginResult(false, message);
            });
        });
    }

    @Override
    public void attachView(MineContract.IMineView view) {
        mineView = view;
    }

    @Override
    public void detachView(LifecycleOwner lifecycleOwner) {
        mineView = null;
    }
}
