/*
 * Lazily creates one shared instance that holds a YZModel. Each request first fetches a shop token
 * and then sends a points call with it. With type "sync" the user's score is fetched through
 * RgUserModel first and sent as the shop's points; any other type sends a change of one point.
 * Every answer and failure is ignored, so callers get no result.
 */
package com.eldero.android.product.rgapp.utils;

import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.product.rgapp.login.mvp.RgLoginContract;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.product.rgapp.youzan.mvp.YZModel;

/**
 * Keeps the Youzan shop's points in step with the app's score: "add" gives the shop user one
 * point with the reason, "sync" sets the shop points to the user's whole score once.
 */
public class YZSyncUtils {

    /**
     * volatile together with the double check in getInstance ensures other threads see only a
     * fully built instance.
     */
    private static volatile YZSyncUtils instance;
    private final YZModel yzModel = new YZModel();

    public static YZSyncUtils getInstance() {
        if (instance == null) {
            synchronized (YZSyncUtils.class) {
                if (instance == null) {
                    instance = new YZSyncUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Fetches the shop's access token, then sends the points change for the shop user.
     */
    public void requestToken(String yzUserId, String type, String reason) {
        yzModel.requestYZToken(new YZModel.successCallBack() {
            @Override
            public void success(String openId, String cookie_key, String cookie_value) {
            }

            @Override
            public void successToken(String token) {
                // Any type other than exactly "sync", null included, takes the add path.
                if ("sync".equals(type)) {
                    syncScore(token, yzUserId, reason);
                } else {
                    // Sends the reason and the amount "1" for the shop user; the answer goes to a
                    // callback that does nothing.
                    yzModel.requestAddSyncScore(token, reason, "1", yzUserId, emptyCallBack());
                }
            }

            @Override
            public void failed(String msg) {
            }
        });
    }

    private void syncScore(String token, String yzUserId, String reason) {
        RgUserModel userModel = new RgUserModel();
        // The logged-in user's uuid names whose score is fetched.
        UserInfoBean userInfoBean = userModel.getRgUserInfo();
        userModel.requestScore(userInfoBean.getUuid(), new RgLoginContract.successDataCallback() {
            @Override
            public void success(String score) {
                // The score string is passed on unchanged as the shop's new points.
                yzModel.requestSyncScore(token, reason, score, yzUserId, emptyCallBack());
            }

            @Override
            public void failed(String msg) {
            }
        });
    }

    /**
     * A fresh no-op callback for calls whose answer is not needed.
     */
    private YZModel.successCallBack emptyCallBack() {
        return new YZModel.successCallBack() {
            @Override
            public void success(String openId, String cookie_key, String cookie_value) {
            }

            @Override
            public void successToken(String token) {
            }

            @Override
            public void failed(String msg) {
            }
        };
    }
}
