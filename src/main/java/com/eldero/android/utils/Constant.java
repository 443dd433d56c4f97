/*
 * Mutable static settings for the identity and face check services: four endpoint addresses, the
 * app's mark and key, and a face check app id. The fields are public and non-final, so other code
 * can replace them. init overwrites only the mark and key, and ignores a null or empty argument so
 * the earlier value stays.
 */
package com.eldero.android.utils;

/**
 * Settings of the user identity and face check services: their addresses (settings, which the
 * stand-in backend replaces in runs and tests), the app's mark and key there, and the face check's
 * app id.
 */
public class Constant {

    /** Signs a JMAS gateway call. */
    public static String SIGN_URL = "https://app.county-portal.example/jmas-api-gateway-server/createsign.do";
    /** The JMAS gateway. */
    public static String GATEWAY_URL = "https://app.county-portal.example/jmas-api-gateway-server/gateway.do";
    /** The user identity service: user info by token. */
    public static String USER_URL = "https://app.county-portal.example/jis/front/user/getUserInfo.do";
    /** The user identity service: real-name check after a face check. */
    public static String USER_URL_Auth = "https://app.county-portal.example/jis/front/user/realNameAuth.do";

    /**
     * Replaced by init when a non-empty appMark is given.
     */
    public static String NEW_APPMARK = "YOUR_APP_MARK";
    /** The AES key of the identity service's answers. */
    public static String NEW_APPWORD = "YOUR_APP_WORD_16";
    /**
     * init never touches this; only a direct assignment changes it.
     */
    public static String FACE_APPID = "YOUR_FACE_APPID";

    private Constant() {
    }

    /** Sets the app's mark and key at the identity service; an empty value keeps the one set. */
    public static void init(String appMark, String appWord) {
        if (appMark != null && !appMark.isEmpty()) {
            NEW_APPMARK = appMark;
        }
        if (appWord != null && !appWord.isEmpty()) {
            NEW_APPWORD = appWord;
        }
    }
}
