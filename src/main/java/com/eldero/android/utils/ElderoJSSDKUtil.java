/*
 * Static helpers that write the user info string and its type into the "user_info" preferences and
 * pass logout on to ElderoUtils.
 */
package com.eldero.android.utils;

import com.eldero.android.complat.ElderoUtils;
import com.eldero.android.complat.SPUtils;

/**
 * Hands the logged-in user to the web pages' JS SDK: the user info it reads ("userinfo" in the
 * "user_info" settings) and its type (1 asks the server for a ticket first).
 */
public class ElderoJSSDKUtil {

    private ElderoJSSDKUtil() {
    }

    public static void TransmittingUserInfo(String userInfo, int type) {
        SPUtils sp = SPUtils.init("user_info");
        // A null userInfo is stored as an empty string rather than passed on to put.
        sp.put("userinfo", userInfo == null ? "" : userInfo);
        sp.put("type", type);
    }

    /** Forgets the user the pages know. */
    public static void LoginOut() {
        ElderoUtils.LoginOut();
    }
}
