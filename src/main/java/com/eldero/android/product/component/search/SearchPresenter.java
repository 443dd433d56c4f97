/*
 * Keeps the search keywords as one JSON array string in SpUtils and turns them into
 * SearchHistoryBean rows for the view. Every history change reads the whole array with
 * readKeywords, edits the list and writes it all back with writeKeywords, so the stored string is
 * the only shared state. The search request folds its infolist and lightapps arrays into at most
 * one ResourceBean. Each network answer comes through an HttpClient callback that first checks a
 * view is still attached.
 */
package com.eldero.android.product.component.search;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.http.HttpClient;
import com.eldero.android.complat.utils.SpUtils;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.infolist.InfoBeanParser;
import com.eldero.android.product.component.lightapp.LightAppBean;
import com.eldero.android.product.config.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The search screen's data: the keywords searched before, newest first (kept in the settings under
 * "search_history"), and the search itself ("search"), whose infos and light apps come back as one
 * resource.
 */
public class SearchPresenter extends BasePresenter<SearchView> {

    static final String HISTORY_KEY = "search_history";
    /**
     * The history never holds more than this many keywords, because saveKeyword trims the list
     * after every insert.
     */
    static final int HISTORY_MAX = 10;

    public void loadHistory() {
        if (getView() == null) {
            return;
        }
        List<SearchHistoryBean> list = new ArrayList<>();
        for (String keyword : readKeywords()) {
            list.add(new SearchHistoryBean(keyword));
        }
        // An empty or unreadable stored array gives no rows, and so the empty-history view.
        if (list.isEmpty()) {
            getView().showEmptyHistory();
        } else {
            getView().showHistory(list);
        }
    }

    /** Puts the keyword first in the history; one already there moves to the top. */
    public void saveKeyword(String keyword) {
        List<String> keywords = readKeywords();
        // remove matches by equals and drops only the first match; its result tells whether the
        // keyword was already in the history. Example: with [b, a] stored, saving a again stores
        // [a, b] and adds no new row to the view.
        boolean known = keywords.remove(keyword);
        keywords.add(0, keyword);
        // Trims from the end, where the oldest keywords sit. Example: with 10 stored and a new
        // keyword saved, the 11th, oldest one is dropped.
        while (keywords.size() > HISTORY_MAX) {
            keywords.remove(keywords.size() - 1);
        }
        writeKeywords(keywords);
        // Only a keyword not stored before is added to the view; for a known one only the stored
        // order changes.
        if (!known && getView() != null) {
            getView().addHistory(new SearchHistoryBean(keyword));
        }
    }

    public void deleteHistory(SearchHistoryBean bean) {
        List<String> keywords = readKeywords();
        keywords.remove(bean.getKeyword());
        writeKeywords(keywords);
    }

    public void clearHistory() {
        SpUtils.getInstance().remove(HISTORY_KEY);
        if (getView() != null) {
            getView().showEmptyHistory();
        }
    }

    public void search(String keyword, String resourceId) {
        Map<String, String> params = new HashMap<>();
        params.put("siteid", AppConfig.SITE_ID);
        params.put("keyword", keyword);
        // A null resource id is sent as an empty string.
        params.put("resourceid", resourceId == null ? "" : resourceId);
        HttpClient.request("jmportalnzjk", "search", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (getView() == null) {
                    return;
                }
                List<ResourceBean> list = new ArrayList<>();
                try {
                    JSONObject json = new JSONObject(data);
                    ResourceBean found = new ResourceBean();
                    found.setInfoList(InfoBeanParser.parseList(json.optJSONArray("infolist")));
                    List<LightAppBean> apps = new ArrayList<>();
                    JSONArray appArray = json.optJSONArray("lightapps");
                    // A missing lightapps array gives no apps instead of throwing.
                    for (int i = 0; appArray != null && i < appArray.length(); i++) {
                        apps.add(lightApp(appArray.getJSONObject(i)));
                    }
                    found.setLightApps(apps);
                    // The resource is added only when it holds something, so an answer with both
                    // arrays empty counts as no results.
                    if (!found.getInfoList().isEmpty() || !apps.isEmpty()) {
                        list.add(found);
                    }
                } catch (Exception e) {
                    getView().showRefreshError();
                    return;
                }
                if (list.isEmpty()) {
                    getView().toastMessage("没有找到相关内容");
                    getView().showEmptyView();
                } else {
                    getView().showRefreshList(list);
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

    /** A light app found: its id, name, address and icon as the app list gives them. */
    private static LightAppBean lightApp(JSONObject item) {
        LightAppBean bean = new LightAppBean();
        // The app name fills name, appName and title alike, and iconpath fills both icon fields,
        // so each of these getters returns the same value; missing keys become empty strings.
        String name = item.optString("appname", "");
        bean.setAppId(item.optString("appid", ""));
        bean.setName(name);
        bean.setAppName(name);
        bean.setTitle(name);
        bean.setUrl(item.optString("url", ""));
        bean.setIcon(item.optString("iconpath", ""));
        bean.setIconPath(item.optString("iconpath", ""));
        return bean;
    }

    private static List<String> readKeywords() {
        List<String> keywords = new ArrayList<>();
        try {
            // "[]" is passed as the default, so when nothing is stored the history parses as
            // empty.
            JSONArray array = new JSONArray(SpUtils.getInstance().getString(HISTORY_KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                keywords.add(array.getString(i));
            }
        } catch (Exception e) {
            // A corrupt stored string counts as an empty history, and keywords already read before
            // the failure are discarded too.
            keywords.clear();
        }
        return keywords;
    }

    private static void writeKeywords(List<String> keywords) {
        // Replaces the whole stored array with the given list in its order.
        SpUtils.getInstance().put(HISTORY_KEY, new JSONArray(keywords).toString());
    }
}
