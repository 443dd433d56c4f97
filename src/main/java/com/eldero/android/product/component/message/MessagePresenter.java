/*
 * Fetches pushed messages from the jmportalnzjk gateway's pushinfolist and flattens them out of
 * their resources into InfoBeans. requestRefresh keeps the raw answer of every successful refresh
 * in SharedPreferences, and queryInfoList shows it. A screen that calls queryInfoList before
 * requestRefresh therefore shows the old page first. requestMore pages on from a send time and
 * keeps nothing. Every call goes through request, which builds the shared parameters.
 */
package com.eldero.android.product.component.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.eldero.android.complat.UtilsInit;
import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.http.HttpClient;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.infolist.InfoBeanParser;
import com.eldero.android.product.component.versionupdate.VersionUpdateParams;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The pushed messages ("pushinfolist"): a refresh asks for the newest page (type "1"), loading
 * more asks for the page after the send time of the last message shown (type "2"). The newest
 * page is kept, so the screen can show it before the server answers.
 */
public class MessagePresenter extends BasePresenter<MessageView> {

    /**
     * Preference file that holds a single kept answer under a fixed key.
     */
    static final String PREFS = "component_message";
    static final String KEY_LAST_PAGE = "last_page";
    /**
     * Sent as "page"; it is the number of messages asked for per request.
     */
    static final String PAGE_SIZE = "20";

    /** Shows the messages of the last refresh, if any were kept. */
    public void queryInfoList() {
        String cached = preferences().getString(KEY_LAST_PAGE, null);
        if (cached == null || getView() == null) {
            return;
        }
        try {
            List<InfoBean> list = parseMessages(new JSONObject(cached));
            // An empty kept page is not shown, which leaves the screen as it is.
            if (!list.isEmpty()) {
                getView().showRefreshList(list);
            }
        } catch (Exception e) {
            // A kept answer that cannot be read is removed, so later visits skip it.
            preferences().edit().remove(KEY_LAST_PAGE).apply();
        }
    }

    public void requestRefresh() {
        // An empty send time with type 1 asks for the newest page.
        request("", "1", new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                if (getView() == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    // When success is not true, the toast shows the server's message, or an empty
                    // text if the answer has none.
                    if (!object.optBoolean("success", false)) {
                        getView().toastMessage(object.optString("message", ""));
                        getView().showRefreshError();
                        return;
                    }
                    List<InfoBean> list = parseMessages(object);
                    // The answer is kept even when it holds no messages, and a later queryInfoList
                    // then shows nothing.
                    preferences().edit().putString(KEY_LAST_PAGE, result).apply();
                    getView().showRefreshList(list);
                    // An empty page is shown as an empty list, followed by the empty view.
                    if (list.isEmpty()) {
                        getView().showEmptyView();
                    }
                } catch (Exception e) {
                    // A body that is not JSON ends here without a toast.
                    getView().showRefreshError();
                }
            }

            @Override
            public void onFail(String msg) {
                if (getView() != null) {
                    getView().toastMessage(msg);
                    getView().showRefreshError();
                }
            }
        });
    }

    /** lastSendTime is the send time of the last message shown. */
    public void requestMore(String lastSendTime) {
        request(lastSendTime, "2", new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                if (getView() == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    // Unlike a failed refresh, a failed page shows no toast.
                    if (!object.optBoolean("success", false)) {
                        getView().showMoreError();
                        return;
                    }
                    getView().showMoreInfoList(parseMessages(object));
                } catch (Exception e) {
                    getView().showMoreError();
                }
            }

            @Override
            public void onFail(String msg) {
                if (getView() != null) {
                    getView().showMoreError();
                }
            }
        });
    }

    private void request(String sendTime, String type, HttpClient.HttpCallback callback) {
        // Starts from the parameters that VersionUpdateParams builds and drops weeksVersion;
        // sendtime, type and page are then set on top of them.
        Map<String, String> params = new VersionUpdateParams().getParams();
        params.remove("weeksVersion");
        // A null send time is sent as an empty string.
        params.put("sendtime", sendTime == null ? "" : sendTime);
        params.put("type", type);
        params.put("page", PAGE_SIZE);
        HttpClient.request("jmportalnzjk", "pushinfolist", params, callback);
    }

    /** The messages sit in resource[].resourcetitle[]. */
    static List<InfoBean> parseMessages(JSONObject object) {
        // Messages keep the order of the resources, then the order within each resource's
        // resourcetitle. For example, two resources with 2 and 3 titles give 5 messages. Entries
        // that are not objects are skipped.
        List<InfoBean> list = new ArrayList<>();
        JSONArray resources = object.optJSONArray("resource");
        for (int i = 0; resources != null && i < resources.length(); i++) {
            JSONObject resource = resources.optJSONObject(i);
            if (resource != null) {
                list.addAll(InfoBeanParser.parseList(resource.optJSONArray("resourcetitle")));
            }
        }
        return list;
    }

    private static SharedPreferences preferences() {
        return UtilsInit.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
