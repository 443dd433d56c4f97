/*
 * Contract for sharing and third-party platform login, reached through ARouter. saveDefaultImage
 * stores a default image from a resource id, and getDefaultImage reads it back as a String. Login
 * results come back through a ShareCallback.
 */
package com.eldero.android.service;

import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.eldero.android.bean.SharePlatform;
import com.eldero.android.callback.ShareCallback;

public interface ShareService extends IProvider {

    void initMobSDK(Context context);

    /**
     * The shorter onShare has no share type and no callback, so its outcome never reaches the
     * caller.
     */
    void onShare(String titleResoure, String titleSource, String describle, String url, String imageUrl, String imagePath, boolean isSliet);

    void onShare(String titleResoure, String titleSource, String describle, String url, String imageUrl, String imagePath, String shareType, boolean isSliet, ShareCallback<Object> shareCallback);

    String getDefaultImage();

    boolean platfomLogout(String payType);

    void saveDefaultImage(Context context, int res);

    void wechatLogin(String payType, ShareCallback<Object> shareCallback);

    void platfomLogin(String payType, ShareCallback<Object> shareCallback);

    /**
     * Differs from platfomLogin only in its callback type, which is SharePlatform instead of
     * Object.
     */
    void platfomLogin2(String payType, ShareCallback<SharePlatform> shareCallback);

}
