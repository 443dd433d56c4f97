/*
 * Gives the home centre its tabs from two sources that end in the same showChannels call.
 * loadChannels reads the answer kept on the device without any network call. refreshChannels asks
 * the gateway, keeps the raw answer only when it yields channels, and then shows the result. Both
 * paths go through parse, which never throws. Because the whole answer text is what gets kept,
 * parse reads the kept copy exactly as it reads a fresh one.
 */
package com.eldero.android.product.component.channel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.channel.ChannelConfig;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.http.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The channels of the home centre from the jmportal gateway ("channelfirst"): the answer's
 * "channels", one tab each. The last answer is kept, so the tabs show at once on the next start.
 */
public class HomeCenterPresenter extends BasePresenter<HomeCenterView> {
    /**
     * Device key under which the raw text of the last useful answer is kept.
     */
    private static final String KEPT_KEY = "component_home_center_channels";

    /** The channels as last kept on the device. */
    public void loadChannels() {
        String kept = SPUtils.init().getString(KEPT_KEY, "");
        // When nothing is kept or no view is attached, the view gets no callback at all.
        if (!StringUtils.isEmpty(kept) && getView() != null) {
            getView().showChannels(parse(kept), false);
        }
    }

    /** The channels from the server. */
    public void refreshChannels() {
        HttpClient.request(BaseConfig.JMPORTAL_APP_ID, ChannelConfig.CHANNEL_FIRST_ID, new HashMap<String, String>(), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (getView() == null) {
                    return;
                }
                List<ChannelBean> channels = parse(data);
                // An empty or unreadable answer never overwrites a good kept one, so the next
                // start still shows the last real tabs.
                if (!channels.isEmpty()) {
                    SPUtils.init().put(KEPT_KEY, data);
                }
                // The view is told even when the list is empty, with refresh true.
                getView().showChannels(channels, true);
            }

            @Override
            public void onFail(String msg) {
                // On failure the kept answer stays untouched; only the view hears of the failure.
                if (getView() != null) {
                    getView().showEmptyView();
                    getView().toastMessage(msg);
                }
            }
        });
    }

    /**
     * Returns a new empty list for null text, unreadable JSON, a JSON null or a missing "channels"
     * array, so callers never need a null check.
     */
    private static List<ChannelBean> parse(String data) {
        try {
            JSONObject answer = JSON.parseObject(data);
            JSONArray channels = answer == null ? null : answer.getJSONArray("channels");
            if (channels != null) {
                return channels.toJavaList(ChannelBean.class);
            }
        } catch (RuntimeException e) {
            // an unreadable answer shows no channels
        }
        return new ArrayList<>();
    }
}
