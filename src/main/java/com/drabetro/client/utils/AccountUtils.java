/*
 * Keeps the logged-in user in a static in-memory copy backed by a JSON string under "user_info" in
 * shared preferences, plus a separate JSON string under "user_sfb_info" holding a token and uuid.
 * getUserInfo loads the copy lazily from preferences, and every getter reads through it.
 * saveUserInfo replaces the copy, refreshUserInfo merges into it, and both write the result back.
 * The clear methods blank the stored strings.
 */
package com.drabetro.client.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.push.PushConfig;
import com.drabetro.common.FastJsonTools;
import com.drabetro.common.SharedPreferencesHelper;
import com.eldero.android.JsSdkManager;

public class AccountUtils {
    public static final String ANONYMOUS = "anonymous";
    /**
     * Cached user shared by all static methods; null means not yet loaded or logged out.
     */
    private static UserInfo mUserInfo;

    /**
     * 是否已经登录
     */
    public static boolean isLogin(Context context) {
        UserInfo mUserInfo = getUserInfo(context);
        // A stored user whose userId is the anonymous marker counts as logged out.
        if (mUserInfo == null || ANONYMOUS.equals(mUserInfo.userId)) {
            return false;
        }
        return true;
    }

    public static String getAvatar(Context context) {
        UserInfo mUserInfo = getUserInfo(context);
        if (mUserInfo != null) {
            return mUserInfo.avatar;
        }
        return null;
    }

    public static String getAlias(Context context) {
        UserInfo mUserInfo = getUserInfo(context);
        return mUserInfo == null ? null : mUserInfo.alias;
    }

    public static void clearUserInfo(Context context) {
        SharedPreferencesHelper.getInstance(context).saveKey("user_info", "");
        SharedPreferencesHelper.getInstance(context).saveKey("user_sfb_info", "");
        // Dropping the cache forces the next getUserInfo to reread the now-empty preference and
        // return null.
        mUserInfo = null;
    }

    /**
     * 清除SFB的登录信息
     */
    public static void clearUserSFBInfo(Context context) {
        // Unlike clearUserInfo, this logs out of the JS SDK and keeps the cached user and
        // "user_info".
        JsSdkManager.getInstance().logout(null);
        SharedPreferencesHelper.getInstance(context).saveKey("user_sfb_info", "");
    }

    /**
     * Reads the field directly rather than calling getUserInfo, so if the cache has not been
     * loaded yet the incoming object is adopted whole instead of merged. Fields not copied below,
     * such as userId and jPushId, keep their cached values.
     */
    public static synchronized void refreshUserInfo(Context context, UserInfo userInfo) {
        if (mUserInfo != null && userInfo != null) {
            // An empty token or avatar in the update never overwrites the cached one; every other
            // listed field is overwritten even with null.
            if (!TextUtils.isEmpty(userInfo.token)) {
                mUserInfo.token = userInfo.token;
            }
            mUserInfo.alias = userInfo.alias;
            mUserInfo.sign = userInfo.sign;
            mUserInfo.mpUserId = userInfo.mpUserId;
            mUserInfo.mpStatus = userInfo.mpStatus;
            mUserInfo.state = userInfo.state;
            mUserInfo.is_expired = userInfo.is_expired;
            mUserInfo.is_close = userInfo.is_close;
            if (!TextUtils.isEmpty(userInfo.avatar)) {
                mUserInfo.avatar = userInfo.avatar;
            }
            mUserInfo.tel = userInfo.tel;
            mUserInfo.avatarReviewing = userInfo.avatarReviewing;
            mUserInfo.aliasReviewing = userInfo.aliasReviewing;
            mUserInfo.signReviewing = userInfo.signReviewing;
            mUserInfo.degreeInfo = userInfo.degreeInfo;
            mUserInfo.fansNum = userInfo.fansNum;
            mUserInfo.followersNum = userInfo.followersNum;
            mUserInfo.integral = userInfo.integral;
            mUserInfo.commentCount = userInfo.commentCount;
            mUserInfo.showDegree = userInfo.showDegree;
            mUserInfo.showTaskCenter = userInfo.showTaskCenter;
        } else if (mUserInfo == null) {
            mUserInfo = userInfo;
        }
        String jsonString = null;
        try {
            jsonString = FastJsonTools.createJsonString(mUserInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Persists the merged object so a later cold start reads the same state.
        SharedPreferencesHelper.getInstance(context).saveKey("user_info", jsonString);

    }

    public static synchronized void saveUserInfo(Context context, UserInfo userInfo) {
        if (userInfo == null) return;
        // The push alias is set from the new user's jPushId before anything is stored.
        PushConfig.setJPushAlias(context, userInfo.jPushId);
        String jsonString = null;
        try {
            jsonString = FastJsonTools.createJsonString(userInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mUserInfo = userInfo;
        SharedPreferencesHelper.getInstance(context).saveKey("user_info", jsonString);
    }

    /**
     * 保存SFB的登录信息
     * {"uuid":"xxxxx","token":"xxxxxx"}
     */
    public static synchronized void saveUserSFBInfo(Context context, String userSFBInfo) {
        SharedPreferencesHelper.getInstance(context)
                .saveKey("user_sfb_info", userSFBInfo);

    }

    /**
     * 保存SFB的登录信息
     * token,uuid
     */
    public static synchronized void saveUserSFBInfo(Context context, String uuid, String token) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("uuid", uuid);
        // Produces a string like {"token":"t","uuid":"u"}, the shape getSFBToken and getSFBUuid
        // parse.
        saveUserSFBInfo(context, jsonObject.toJSONString());
    }

    /**
     * 获取SFB缓存的登录信息
     */
    public static String getUserSFBInfo(Context cxt) {
        String jsonUserSFBInfo = SharedPreferencesHelper.getInstance(cxt)
                .getKeyStringValue("user_sfb_info", "");
        return jsonUserSFBInfo;
    }

    public static String getUserInfoJson(Context context) {
        return SharedPreferencesHelper.getInstance(context).getKeyStringValue("user_info", "");
    }

    /**
     * Returns the cached user if present; otherwise parses the stored JSON. An empty store gives
     * null, and a parse failure is swallowed, leaving the result null.
     */
    public static UserInfo getUserInfo(Context context) {
        if (mUserInfo != null) {
            return mUserInfo;
        }
        String jsonUserInfo = SharedPreferencesHelper.getInstance(context).getKeyStringValue("user_info", "");
        if (TextUtils.isEmpty(jsonUserInfo)) {
            return null;
        }
        try {
            mUserInfo = FastJsonTools.createJsonBean(jsonUserInfo, UserInfo.class);
        } catch (Exception e) {

        }
        // A stored user without a token is treated as invalid: both preference entries are cleared
        // and null is returned.
        if (mUserInfo != null && TextUtils.isEmpty(mUserInfo.token)) {
            clearUserInfo(context);
            return null;
        }
        return mUserInfo;
    }

    /**
     * 任务中心是否可用
     */
    public static boolean isTaskCenterAvailable(Context context) {
        UserInfo userInfo = getUserInfo(context);
        if (userInfo == null) return false;
        return userInfo.showTaskCenter;
    }

    public static String getMobile(Context context) {
        UserInfo mUserInfo = getUserInfo(context);
        if (mUserInfo != null) {
            return mUserInfo.tel;
        }
        return null;
    }

    public static String getToken(Context context) {
        UserInfo mUserInfo = getUserInfo(context);
        if (mUserInfo != null) {
            return mUserInfo.token;
        }
        return null;
    }

    public static String getJPushId(Context context) {
        UserInfo mUserInfo = getUserInfo(context);
        if (mUserInfo != null) {
            return mUserInfo.jPushId;
        }
        return null;
    }

    public static String getUserId(Context context) {
        UserInfo mUserInfo = getUserInfo(context);
        if (mUserInfo != null) {
            return mUserInfo.userId;
        }
        return null;
    }

    public static String getMpUserId(Context context) {
        UserInfo mUserInfo = getUserInfo(context);
        if (mUserInfo != null) {
            return mUserInfo.mpUserId;
        }
        return null;
    }

    public static boolean isMp(Context context) {
        UserInfo mUserInfo = getUserInfo(context);
        if (mUserInfo == null) return false;
        return !TextUtils.isEmpty(mUserInfo.mpUserId);
    }


    /**
     * Compares against the mpUserId, not the userId; an empty memberId never matches.
     */
    public static boolean isYourSelf(Context context, String memberId) {
        String myMpUserId = AccountUtils.getMpUserId(context);
        return myMpUserId != null && memberId != null && !TextUtils.isEmpty(memberId) && memberId.equals(myMpUserId);
    }

    /**
     * Reparses the stored JSON on each call; an empty store gives null without parsing.
     */
    public static String getSFBToken(Context context) {
        String result = null;
        String userSFBInfo = AccountUtils.getUserSFBInfo(context);
        if (!TextUtils.isEmpty(userSFBInfo)) {
            JSONObject jsonObject = JSONObject.parseObject(userSFBInfo);
            result = jsonObject.getString("token");
        }
        return result;
    }

    public static String getSFBUuid(Context context) {
        String uuid = null;
        String userSFBInfo = AccountUtils.getUserSFBInfo(context);
        if (!TextUtils.isEmpty(userSFBInfo)) {
            JSONObject jsonObject = JSONObject.parseObject(userSFBInfo);
            uuid = jsonObject.getString("uuid");
        }
        return uuid;
    }
}
