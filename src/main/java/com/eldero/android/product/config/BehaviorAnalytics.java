/*
 * Stores the app id and secret from init in static fields and posts each batch of behaviours as a
 * form to AppConfig.saveBehaviorUrl, with the map serialized by fastjson. Calls made before init
 * are dropped, and the answer is ignored either way.
 */
package com.eldero.android.product.config;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.HttpUtils;

import java.util.Map;

/**
 * The user behaviour statistics (logins, articles read, live pages watched): started with the app's key
 * once the privacy policy is accepted, then each behaviour goes to the statistics server with the user's
 * uuid (empty for a visitor). Nothing is recorded before it was started.
 */
public class BehaviorAnalytics {

    private static String appId;
    private static String appSecret;

    private BehaviorAnalytics() {
    }

    public static synchronized void init(Context context, String id, String secret) {
        appId = id;
        appSecret = secret;
    }

    public static void saveBehaviors(Context context, String uuid, Map<String, Object> behaviors) {
        String id;
        String secret;
        // Both fields are read under the same lock init writes them with, so a call never mixes
        // the id from one init with the secret from another.
        synchronized (BehaviorAnalytics.class) {
            id = appId;
            secret = appSecret;
        }
        if (id == null) {
            return;
        }
        HttpUtils.post(AppConfig.saveBehaviorUrl)
                .upForms("appId", id)
                .upForms("appSecret", secret)
                .upForms("uuid", uuid == null ? "" : uuid)
                .upForms("behaviors", JSON.toJSONString(behaviors))
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                    }
                });
    }
}
