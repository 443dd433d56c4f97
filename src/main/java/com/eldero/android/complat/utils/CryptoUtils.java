/*
 * Writes and removes the two login entries through SPUtils, opening the user_info settings anew
 * for each put or remove.
 */
package com.eldero.android.complat.utils;

import com.eldero.android.complat.SPUtils;

/**
 * The signed-in user's login info, kept where the login modules read it: "userinfo" (the user's
 * JSON) and "type" (the kind of login) in the "user_info" settings.
 */
public class CryptoUtils {

    private static final String USER_INFO = "user_info";

    private CryptoUtils() {
    }

    public static void saveLoginInfo(String info, int type) {
        SPUtils.init(USER_INFO).put("userinfo", info);
        SPUtils.init(USER_INFO).put("type", type);
    }

    /**
     * Only these two keys are removed; any other entry in user_info stays.
     */
    public static void clearLoginInfo() {
        SPUtils.init(USER_INFO).remove("userinfo");
        SPUtils.init(USER_INFO).remove("type");
    }
}
