/*
 * A pass-through: jpaasPost returns HttpUtils.jpaasPost's request unchanged, so both build the
 * same JPaaSRequest for an app key and api name.
 */
package com.eldero.android.utils.request;

import com.eldero.android.http.HttpUtils;
import com.eldero.android.http.request.JPaaSRequest;

/**
 * The JPaaS calls of the face check, sent through HttpUtils to the gateway at BaseConfig.JPAAS_URL.
 */
public class NewHttpUtils {

    private NewHttpUtils() {
    }

    public static JPaaSRequest jpaasPost(String appKey, String api) {
        return HttpUtils.jpaasPost(appKey, api);
    }
}
