/* Stand-in for the Youzan shop SDK (not served by Maven Central; the shop and its sign-in service are not rebuilt): the
 * shop login answers that the sign-in service is not available. */
package com.youzan.androidsdk;

public class YouzanSDK {

    /** The shop session the app last handed over (its cookie pair), kept for the pages opened after it. */
    private static YouzanToken syncedToken;

    public static void sync(android.content.Context context, YouzanToken token) {
        syncedToken = token;
    }

    public static void yzlogin(String userId, String avatar, String extra, String nickName, String gender, YzLoginCallback callback) {
        if (callback != null) {
            callback.onFail("有赞登录服务不可用");
        }
    }
}
