/*
 * Contract for sending usage statistics, looked up through ARouter as an IProvider.
 */
package com.eldero.android.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.callback.RequestCallBack;

public interface AnalyticsService extends IProvider {

    /**
     * The twelve-field overload takes no callback, so its outcome is not reported to the caller.
     */
    void reqeustAnalytics(long readTime, String webId, String channelId, String columnId, String categoryId, String action, String itemId, String commentId, String location, String username, String userId, String source);

    /**
     * This overload takes its own stat_url and a ready JSONObject, and returns the server's answer
     * as a String.
     */
    void reqeustAnalytics(String stat_url, JSONObject jsonObject, RequestCallBack<String> requestCallBack);

    void reqeustNormalAnalytics(String name, String userid, String province, String city, String bkptType, String cardId);

}
