package com.eldero.android.http;

import com.eldero.android.base.BaseConfig;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.http.request.BaseRequest;
import com.eldero.android.http.request.DownloadListener;
import com.eldero.android.http.request.DownloadRequest;
import com.eldero.android.http.request.GetRequest;
import com.eldero.android.http.request.JPaaSRequest;
import com.eldero.android.http.request.JPaaSUpload;
import com.eldero.android.http.request.PostRequest;
import com.eldero.android.http.request.RequestBean;
import com.eldero.android.http.request.RequestModle;
import com.eldero.android.http.request.UploadRequest;

import io.reactivex.Observable;

/**
 * Http请求的工具类
 */

public class HttpUtils {

    /**
     * Defaults to BaseConfig.JPAAS_URL until setBaseUrl replaces it on the singleton.
     */
    public static String getBaseUrl() {
        return getInstance().mBaseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        // Values StringUtils.isEmpty accepts are ignored, so the current base URL stays in place.
        if (!StringUtils.isEmpty(baseUrl)) this.mBaseUrl = baseUrl;
    }

    private String mBaseUrl = BaseConfig.JPAAS_URL;

    /**
     * For get Request
     *
     * @param url url
     * @return GetRequest 功能同Request
     */
    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    /**
     * For post Request
     *
     * @param url url
     * @return PostRequest 功能同Request
     */
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /**
     * For 自定义 Request
     *
     * @return Request
     */
    public static BaseRequest custom() {
        return new BaseRequest();
    }

    /**
     * For upload Request
     *
     * @param url url
     * @return UploadRequest 功能同Request
     */
    public static UploadRequest upload(String url) {
        return new UploadRequest(url);
    }

    /**
     * For download Request
     *
     * @param url url
     * @return DownloadRequest
     */
    public static DownloadRequest downLoad(String url) {
        // Same as the two-argument form with a null listener.
        return downLoad(url, null);
    }

    /**
     * For download Request
     *
     * @param url      url
     * @param listener listener
     * @return DownloadRequest
     */
    public static DownloadRequest downLoad(String url, DownloadListener listener) {
        return new DownloadRequest(url, listener);
    }

    /**
     * For jpaas post Request
     *
     * @param baseUrl baseUrl
     * @param appKey  appKey
     * @param api     api
     * @param userMM  userMM
     * @param isLogin isLogin
     * @return JPaaSRequest
     */
    public static JPaaSRequest jpaasPost(String baseUrl, String appKey, String api, String userMM, boolean isLogin) {
        return new JPaaSRequest(baseUrl, appKey, api, userMM, isLogin);
    }

    /**
     * For jpaas post Request
     *
     * @param appKey appKey
     * @param api    api
     * @return JPaaSRequest
     */
    public static JPaaSRequest jpaasPost(String appKey, String api) {
        // The base URL is read at call time, so a later setBaseUrl affects only requests built
        // afterwards. userMM is empty and isLogin is false.
        return new JPaaSRequest(HttpUtils.getBaseUrl(), appKey, api, "", false);
    }

    /**
     * For jpaas upload Request
     *
     * @param appKey appKey
     * @param api    api
     * @return JPaaSUpload
     */
    public static JPaaSUpload jpaasUpload(String appKey, String api) {
        // Uses the base URL current at call time, like jpaasPost.
        return new JPaaSUpload(HttpUtils.getBaseUrl(), appKey, api);
    }

    /**
     * 验证和存储调这里的添加方法
     */
    public static Observable<Boolean> insertBean(String table, String jsonStr) {
        // A new RequestModle for each call; nothing is kept between calls.
        RequestModle mModle = new RequestModle();
        return mModle.insertBean(table, jsonStr);
    }

    /**
     * 验证和存储调这里的查询方法
     */
    public static Observable<RequestBean> queryBean(String table) {
        RequestModle mModle = new RequestModle();
        return mModle.queryBean(table);
    }

    /**
     * Private so the only instance comes from getInstance.
     */
    private HttpUtils() {
    }

    public static HttpUtils getInstance() {
        // Double-checked locking. The volatile field ensures a thread that sees a non-null value
        // also sees a fully built instance, and the lock is taken only on first use.
        if (HttpUtils.singleton == null) {
            synchronized (HttpUtils.class) {
                if (HttpUtils.singleton == null) {
                    HttpUtils.singleton = new HttpUtils();
                }
            }
        }
        return HttpUtils.singleton;
    }

    private static volatile HttpUtils singleton;
}
