/*
 * Shows a life services channel's sections from a local copy first and then from the gateway.
 * loadChannel reads the copy; loadResources fetches and overwrites it. Only a non-empty answer
 * replaces the copy, so a failed or empty fetch leaves the last good one.
 */
package com.eldero.android.product.module.life.mvp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.http.HttpClient;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.config.AppConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The sections of a life services channel (the gateway's "lifeapps"): each a column (code its name,
 * description "3" for a section of apps, pageId its grid style) with its light apps. The last answer is
 * kept on the device, so loadChannel shows it at once and loadResources brings the server's.
 */
public class LifePresenter extends BasePresenter<LifeView> {

    private static final String APP_ID = "jmportalnzjk";
    /**
     * Prefix of the per-channel key; the channel id is appended as given.
     */
    private static final String KEY = "rgrm_life_resources_";

    /** The sections kept from the channel's last answer, if any. */
    public void loadChannel(String channelId) {
        // Nothing is shown for an empty copy. The kept text is the array that loadResources wrote,
        // parsed back with the same ResourceBean mapping.
        String kept = SPUtils.init().getString(KEY + channelId, "");
        if (!StringUtils.isEmpty(kept) && getView() != null) {
            getView().showResources(JSON.parseArray(kept, ResourceBean.class));
        }
    }

    public void loadResources(String channelId) {
        Map<String, String> params = new HashMap<>();
        params.put("siteId", AppConfig.SITE_ID);
        params.put("channelid", channelId == null ? "" : channelId);
        HttpClient.request(APP_ID, "lifeapps", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                // With no view, the answer is neither shown nor kept.
                if (getView() == null) {
                    return;
                }
                JSONObject answer;
                try {
                    answer = JSON.parseObject(data);
                } catch (RuntimeException e) {
                    answer = null;
                }
                JSONArray resource = answer == null ? null : answer.getJSONArray("resource");
                // Unparseable text, a missing array and an empty one all show the empty view
                // without touching the kept copy.
                if (resource == null || resource.isEmpty()) {
                    getView().showEmptyView();
                    return;
                }
                // The raw array is kept rather than the beans, so every server field survives for
                // the next loadChannel.
                SPUtils.init().put(KEY + channelId, resource.toJSONString());
                List<ResourceBean> resources = resource.toJavaList(ResourceBean.class);
                getView().showResources(resources);
            }

            @Override
            public void onFail(String msg) {
                // Only a network failure toasts; an empty or unreadable answer shows the empty
                // view without a message.
                if (getView() != null) {
                    getView().toastMessage(msg);
                    getView().showEmptyView();
                }
            }
        });
    }
}
