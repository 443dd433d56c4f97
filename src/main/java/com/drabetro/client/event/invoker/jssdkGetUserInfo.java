/*
 * Answers the web page's request for user data with a JSON string sent back through the page's
 * JavaScript callback. invoke reads the request: with no "type" it fetches the account from the
 * server, first checking follow status when an mp_user_id is given, and otherwise shows a
 * dining-card picker for "foodCard". getUserInfo adds device, theme, location and language fields
 * to the server reply. Whenever the server reply fails or cannot be read, getUserInfoJsonString
 * builds the same shape from the locally stored account instead, so the page always gets an
 * answer.
 */
package com.drabetro.client.event.invoker;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.config.AppData;
import com.drabetro.client.data.BlogRequest;
import com.drabetro.client.data.CmsSubscriber;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.ui.dialog.DiningCardsDialog;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.Helper.LocationHelper;
import com.drabetro.client.utils.LanguageUtils;
import com.drabetro.common.DeviceUtils;
import com.drabetro.common.StatusBarHelper;
import com.eldero.android.complat.StringUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

public class jssdkGetUserInfo extends JssdkInvoker {
    /**
     * Callback name from the latest invoke; getUserInfo falls back to it when it is given an empty
     * callback name.
     */
    public String callback;

    /**
     * Fetches the current account from the server asynchronously and answers the page from the
     * subscriber. Every outcome (success, non-zero code, exception, failure) calls back exactly
     * once with finalCallback.
     */
    public void getUserInfo(WebView view, String c, Context context, boolean isFollowed) {
        if (TextUtils.isEmpty(c)) {
            c = callback;
        }
        // Copied into an effectively final local so the anonymous subscriber can capture it after
        // c has been reassigned.
        String finalCallback = c;

        CmsSubscriber subscriber = new CmsSubscriber<String>(context) {

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject rsp = JSON.parseObject(data);
                    int code = rsp.getIntValue("code");
                    if (code == 0) {
                        JSONObject userJson = rsp.getJSONObject("data");
                        // The UserInfo is built before the extra keys below are added, so the
                        // refreshed account holds only server fields.
                        UserInfo userInfo = UserInfo.userFromJSON(userJson);
                        AccountUtils.refreshUserInfo(context, userInfo);

                        // Status bar height is converted from pixels to dp for the page.
                        userJson.put("statusBarHeight", DeviceUtils.px2dip(context, StatusBarHelper.getStatusBarHeight(context)));
                        userJson.put("device_id", DeviceUtils.getDeviceId(context));

                        userJson.put("mp_user_id", userInfo.mpUserId);
                        userJson.put("mp_status", userInfo.mpStatus);
                        // "state" repeats mp_status under a second key.
                        userJson.put("state", userInfo.mpStatus);
                        userJson.put("user_id", userInfo.userId);
                        // Uses the stored token when the server reply carries an empty one.
                        userJson.put("token", !TextUtils.isEmpty(userInfo.token) ? userInfo.token : AccountUtils.getToken(context));
                        userJson.put("refresh_token", userInfo.refreshToken);
                        userJson.put("area_code", LocationHelper.getInstance().getLocationInfo().getCityCode());
                        userJson.put("theme_color", AppData.getThemeColor(context));
                        userJson.put("brandIcon", AppData.getBrandIcon(context));
                        userJson.put("is_follow", isFollowed);
                        userJson.put("language_code", LanguageUtils.getLanguage(context));
                        String json = JSONObject.toJSONString(userJson);
                        callback(view, finalCallback, json);
                    } else {
                        // A non-zero code is treated like a failure and answered from the stored
                        // account.
                        callback(view, finalCallback, getUserInfoJsonString(context, isFollowed));
                    }
                } catch (Exception e) {
                    // Covers missing "data", malformed JSON and any error from the helpers above.
                    callback(view, finalCallback, getUserInfoJsonString(context, isFollowed));
                }
            }

            @Override
            public void onFailure(String error) {
                callback(view, finalCallback, getUserInfoJsonString(context, isFollowed));
            }
        };

        // The account path is built from the locally stored user id, so it needs a logged-in user.
        CloudBlobRequest.getInstance().getData("/peony/v1/account/" + AccountUtils.getUserId(context), new Params(), String.class, subscriber);
    }

    /**
     * Builds the reply from the stored account JSON plus the same extra keys as the server path.
     * The token here is taken from the stored UserInfo as it is, with no fallback.
     */
    public String getUserInfoJsonString(Context context, boolean isFollowed) {
        String userJsonStr = AccountUtils.getUserInfoJson(context);
        UserInfo userInfo = AccountUtils.getUserInfo(context);
        JSONObject userJson = JSONObject.parseObject(userJsonStr);
        userJson.put("statusBarHeight", DeviceUtils.px2dip(context, StatusBarHelper.getStatusBarHeight(context)));
        userJson.put("device_id", DeviceUtils.getDeviceId(context));

        userJson.put("mp_user_id", userInfo.mpUserId);
        userJson.put("mp_status", userInfo.mpStatus);
        userJson.put("state", userInfo.mpStatus);
        userJson.put("user_id", userInfo.userId);
        userJson.put("token", userInfo.token);
        userJson.put("refresh_token", userInfo.refreshToken);
        userJson.put("area_code", LocationHelper.getInstance().getLocationInfo().getCityCode());
        userJson.put("theme_color", AppData.getThemeColor(context));
        userJson.put("brandIcon", AppData.getBrandIcon(context));
        userJson.put("is_follow", isFollowed);
        userJson.put("language_code", LanguageUtils.getLanguage(context));
        return JSONObject.toJSONString(userJson);
    }

    @Override
    public void invoke(final Context context, final WebView view, String data, String c) {
        // Saved so later getUserInfo calls with an empty callback name still answer this request.
        callback = c;
        String config_tool = null;
        String mp_user_id = "";
        String corp_code = null;
        // The literal "undefined" sent by the page counts as no data, leaving all three fields at
        // their defaults.
        if (!StringUtils.isEmpty(data) && !"undefined".equals(data)) {
            // Parse errors are swallowed, so bad data falls through to the plain user-info path.
            try {
                JSONObject jsonObject = JSONObject.parseObject(data);
                if (jsonObject != null) {
                    mp_user_id = jsonObject.getString("mp_user_id");
                    config_tool = jsonObject.getString("type");
                    corp_code = jsonObject.getString("corp_code");
                }
            } catch (Exception ignored) {
            }
        }

        // With no type, the reply is user info; "foodCard" opens the picker; any other type gets
        // no callback.
        if (TextUtils.isEmpty(config_tool)) {
            if (StringUtils.isEmpty(mp_user_id)) {
                getUserInfo(view, c, context);
            } else {
                // Asks the server whether the current user follows mp_user_id, then answers with
                // is_follow set from that reply.
                BlogRequest.getInstance(context).isFollowed(mp_user_id, data1 -> {
                    try {
                        JSONObject jsonObject = JSONObject.parseObject(data1);
                        boolean isFollow = false;
                        // A non-zero code leaves isFollow false, and the user info is still sent.
                        if (jsonObject.getIntValue("code") == 0) {
                            //判断是否关注
                            JSONObject json = jsonObject.getJSONObject("data");
                            isFollow = json.getBooleanValue("is_follow");
                            getUserInfo(view, c, context, isFollow);
                        } else {
                            getUserInfo(view, c, context, isFollow);
                        }
                    } catch (Exception e) {
                        // A parse error or missing "data" also answers with is_follow false.
                        getUserInfo(view, c, context, false);
                    }
                });
            }
        } else if ("foodCard".equals(config_tool)) {
            //到店线上 卡券
            String finalCorp_code = corp_code;
            ((Activity) context).runOnUiThread(() -> {
                // Runs on the UI thread because it builds and shows a dialog; context must be an
                // Activity or the cast throws.
                DiningCardsDialog diningCardsDialog = new DiningCardsDialog(context, finalCorp_code);
                diningCardsDialog.setCallBack(userDiningCardInfo -> {
                    // When the chosen card is null, nothing is sent and the dialog stays open.
                    if (userDiningCardInfo == null) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "foodCard");
                    jsonObject.put("corp_code", userDiningCardInfo.corpCode);
                    jsonObject.put("corp_name", userDiningCardInfo.corpName);
                    // The dialog is dismissed only after the page has received the card.
                    callback(view, c, JSONObject.toJSONString(jsonObject));
                    diningCardsDialog.dismiss();
                });
                diningCardsDialog.show();
            });
        }
    }

    /**
     * Defaults is_follow to false.
     */
    public void getUserInfo(WebView view, String c, Context context) {
        getUserInfo(view, c, context, false);
    }

    /**
     * Sends a reduced profile for third-party pages: code 0 with uid, avatar and nickname when
     * logged in, otherwise only code -1. Any exception is printed and no callback is sent.
     */
    public void getThirdUserInfo(WebView view, String c, Context context) {
        try {

            UserInfo userInfo = AccountUtils.getUserInfo(context);
            JSONObject jsonObject = new JSONObject();
            JSONObject data = new JSONObject();
            if (AccountUtils.isLogin(context)) {
                data.put("uid", userInfo.userId);
                data.put("avatar", userInfo.avatar);
                data.put("nickname", userInfo.alias);

                jsonObject.put("code", 0);
                jsonObject.put("data", data);
            } else {
                jsonObject.put("code", -1);
            }
            String callbackData = JSONObject.toJSONString(jsonObject);
            callback(view, c, callbackData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
