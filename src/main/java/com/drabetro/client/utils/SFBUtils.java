/*
 * Opens a web page through JsSdkManager for a logged-in user, first getting and checking a token.
 * openSFB uses the token cached by AccountUtils when there is one. Otherwise it asks LoginRequest
 * whether the account qualifies, stores the uuid and token it returns, and then either opens the
 * page or runs refreshToken. openSFBService checks the token with the SDK and falls back to
 * refreshToken on failure. refreshToken runs the SDK login and opens the page only when the
 * returned uuid matches the stored one. The context must be an Activity, because the page-opening
 * and dialog steps cast it.
 */
package com.drabetro.client.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.R;
import com.drabetro.client.data.LoginRequest;
import com.drabetro.client.ui.dialog.CommonDialog;
import com.drabetro.common.LogUtil;
import com.eldero.android.JsSdkManager;

public class SFBUtils {
    public static void openSFB(Context context, String url) {
        if (AccountUtils.isLogin(context)) {
            String sfbToken = AccountUtils.getSFBToken(context);
            if (!TextUtils.isEmpty(sfbToken)) {
                // The SDK receives the cached token before openSFBService checks it and opens the
                // page.
                JsSdkManager.getInstance().setJsSdkUserInfo(sfbToken);
                openSFBService(context, url);
            } else {
                // With no cached token, the server is asked, and the rest of the flow runs in this
                // callback.
                LoginRequest.getInstance(context).isSFBUser(result -> {
                    LogUtil.d("dev+openSFB", "isSFBUser response received");
                    JSONObject object = JSON.parseObject(result);
                    // Only code 0 is handled. Any other code, or a missing data object, ends the
                    // flow without a message.
                    if (object.getIntValue("code") == 0) {
                        JSONObject data = object.getJSONObject("data");
                        if (data == null) {
                            return;
                        }

                        final boolean isSFBUser = data.getBooleanValue("is_sufuban_user");
                        if (isSFBUser) {
                            String token = data.getString("sufuban_token");
                            // The uuid is saved even when the token is empty, because refreshToken
                            // later compares the login uuid with this stored value.
                            AccountUtils.saveUserSFBInfo(context, data.getString("sufuban_uuid"), token);
                            if (TextUtils.isEmpty(token)) {
                                refreshToken(context, url);
                            } else {
                                JsSdkManager.getInstance().setJsSdkUserInfo(token);
                                openSFBService(context, url);
                            }
                        } else {
                            // An account that does not qualify has its stored info cleared before
                            // the login prompt appears.
                            AccountUtils.clearUserSFBInfo(context);
                            showLoginSFBDialog(context);
                        }

                    }
                });
            }
        } else {
            showLoginSFBDialog(context);
        }
    }

    /**
     * 使用sdk跳转
     */
    public static void openSFBService(Context context, String url) {
        // The page opens only when the check succeeds; a failed check goes to refreshToken
        // instead.
        JsSdkManager.getInstance().requestTokenIsInValid(true, new JsSdkManager.ResultCallBack() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("dev+requestTokenIsInValid", "infoStr=" + result);
                JsSdkManager.getInstance().intentWebViewActivity((Activity) context, url);
                AnimationUtil.setActivityAnimation(context,0);
            }

            @Override
            public void onFail(int i, String s) {
                LogUtil.d("dev+requestTokenIsInValid", "errMsg=" + s + ",errorCode=" + i);
                refreshToken(context, url);

            }
        });
    }

    /**
     * 刷新token
     */
    private static void refreshToken(Context context, String url) {
        // Runs the SDK login. Its result is a JSON string that must carry a uuid.
        JsSdkManager.getInstance().intentAlipayLogin((Activity) context, new JsSdkManager.ResultCallBack() {
            @Override
            public void onSuccess(String s) {
                LogUtil.d("dev+refreshToken", "login info received");
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                JSONObject object = JSONObject.parseObject(s);
                String uuid = object.getString("uuid");
                String sfbUuid = AccountUtils.getSFBUuid(context);
                // If either uuid is empty, nothing happens. A different uuid only shows a toast
                // and leaves the stored info unchanged, so the page opens only for the account
                // saved earlier.
                if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(sfbUuid)) {
                    if (uuid.equals(sfbUuid)) {
                        AccountUtils.saveUserSFBInfo(context, s);
                        JsSdkManager.getInstance().intentWebViewActivity((Activity) context, url);
                        AnimationUtil.setActivityAnimation(context,0);
                    } else {
                        CustomToastUtils.show(context, R.string.sfb_dialog_tips_refresh_token);
                    }
                }
            }

            @Override
            public void onFail(int i, String s) {
                LogUtil.d("dev+refreshToken", "errMsg=" + s + ",errorCode=" + i);
                // The SDK's error message is shown to the user as it is.
                CustomToastUtils.show(context, s);
            }
        });
    }

    public static void showLoginSFBDialog(Context context) {
        ((Activity) context).runOnUiThread(() -> {
            CommonDialog dialog = new CommonDialog(context);
            dialog.setTitle(context.getString(R.string.sfb_dialog_tips))
                    .setLeftText(context.getString(R.string.sfb_dialog_cancel))
                    .setRightText(context.getString(R.string.sfb_dialog_confirm))
                    .setCommonDialogClickListener(() ->{
                        // Confirming starts the ThirdLoginManager login and then dismisses the
                        // dialog.
                        ThirdLoginManager.getInstance(context).loginSFB();
                        dialog.dismiss();
            }).show();
        });
    }
}
