/*
 * Persists the logged-in user's profile in encrypted form. setUserInfoSp copies selected
 * UserInfoBean fields into a JSON object, SM2-encrypts its text and stores it in the "user_info"
 * preferences under KEY_USER_INFO_RG. getUserInfoSp reads that value back and decrypts it to the
 * JSON string. The key string passed to sm2Encode and the one passed to sm2Decode must form a
 * matching pair, or stored data cannot be read back. commitElderoJSSDK simply passes through to
 * setUserInfoSp.
 */
package com.eldero.android.product.rgapp.utils;

import android.util.Log;

import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.product.rgapp.gm2.SmCryptoUtil;
import com.eldero.android.complat.SPUtils;

import org.json.JSONObject;

public class UserInfoUpdate {

    public static final String KEY_USER_INFO_RG = "user_info_encrypt";

    // 设置登录/更新登录后用户信息
    public static void commitElderoJSSDK(UserInfoBean userInfoBean) {
        setUserInfoSp(userInfoBean);
    }

    // 设置登录信息
    public static void setUserInfoSp(UserInfoBean userInfoBean) {
        JSONObject userInfo = new JSONObject();
        try {
            userInfo.put("uuid", userInfoBean.getUuid());
            userInfo.put("token", userInfoBean.getToken());
            // post and headurl are always stored empty, and usertype is stored as a string.
            userInfo.put("post", "");
            userInfo.put("usertype", String.valueOf(userInfoBean.getUsertype()));
            userInfo.put("name", userInfoBean.getName());
            userInfo.put("loginname", userInfoBean.getLoginname());
            userInfo.put("cardid", userInfoBean.getCardid());
            userInfo.put("mobile", userInfoBean.getMobile());
            userInfo.put("email", userInfoBean.getEmail());
            userInfo.put("isauth", userInfoBean.getIsauthuser());
            userInfo.put("authlevel", userInfoBean.getAuthlevel());
            userInfo.put("sex", userInfoBean.getSex());
            userInfo.put("headurl", "");
            String userInfoEncode = SmCryptoUtil.sm2Encode(userInfo.toString(),
                    "042828dbf7dcfe1db92f75e89fff99701527baaf7c930c3ebf5564186dffec428a0e531ce2dc97c3df4246f80ee9a0a2f1255c40f13b273bf56a4ac9d2d102a47e");
            SPUtils.init("user_info").putString(KEY_USER_INFO_RG, userInfoEncode);
        } catch (Exception e) {
            Log.v("x_log", "setUserInfoSp.Exception, message=" + e.getMessage());
            e.printStackTrace();
        }
    }

    // 获取登录信息
    public static String getUserInfoSp() {
        String userinfo = "";
        try {
            String userInfoEncrypt = SPUtils.init("user_info").getString(KEY_USER_INFO_RG, "");
            // Returns "" when reading or decoding throws.
            userinfo = SmCryptoUtil.sm2Decode(userInfoEncrypt, "7c0c53b2a3bd87368c707f4f0301b373057a7f27373bfd8a93d28dc0483419d7");
        } catch (Exception e) {
            Log.v("x_log", "getUserInfoSp.Exception, message=" + e.getMessage());
            e.printStackTrace();
        }
        return userinfo;
    }

    public static void clearUserInfoSp() {
        // Clears the whole "user_info" store through SPUtils.
        SPUtils.init("user_info").clear();
    }

}
