/*
 * Loads a column's infos from columninfolist and keeps the raw first-page answer in
 * SharedPreferences under the site and column. loadInfoList shows that kept page. refreshInfoList
 * fetches a fresh first page, counts how many infos the kept page lacked, replaces the kept page,
 * and shows the list, the count and, if asked, the banners. loadMoreInfoList fetches the next
 * page, which is never kept. All requests share the parameters built by params.
 */
package com.eldero.android.product.component.infolist;

import android.content.Context;
import android.content.SharedPreferences;

import com.eldero.android.complat.UtilsInit;
import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.http.HttpClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.HashMap;
import java.util.Set;

/**
 * The infos of a column ("columninfolist"): the first page (kept, so the next visit shows it at
 * once), the page after the last info shown, and the infos of the column's banners.
 */
public class InfoListPresenter extends BasePresenter<InfoListView> {

    /**
     * Preference file that holds one kept answer per site-and-column key.
     */
    static final String PREFS = "component_infolist";
    /**
     * Sent as "page"; it is the number of infos asked for per request.
     */
    static final String PAGE_SIZE = "20";

    /** Shows the first page kept from the last refresh of the column, if any. */
    public void loadInfoList(String resourceId, String siteId, boolean banner) {
        String kept = preferences().getString(key(resourceId, siteId), null);
        if (kept == null || getView() == null) {
            return;
        }
        try {
            getView().showInfoList(InfoBeanParser.parseList(new JSONObject(kept).optJSONArray("infolist")));
        } catch (Exception e) {
            // A kept answer that no longer parses is removed, so the next visit does not trip on
            // it again.
            preferences().edit().remove(key(resourceId, siteId)).apply();
        }
    }

    public void refreshInfoList(String resourceId, String siteId, boolean banner) {
        Map<String, String> params = params(resourceId, siteId);
        // Type 1 asks for the first page; loadMoreInfoList sends its own pageType instead.
        params.put("type", "1");
        HttpClient.request("jmportalnzjk", "columninfolist", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (getView() == null) {
                    return;
                }
                JSONObject object;
                try {
                    object = new JSONObject(data);
                } catch (Exception e) {
                    getView().showRefreshError();
                    return;
                }
                // A readable answer whose success is not true is treated as a failed refresh and
                // is not kept.
                if (!object.optBoolean("success", false)) {
                    getView().showRefreshError();
                    return;
                }
                List<InfoBean> fresh = InfoBeanParser.parseList(object.optJSONArray("infolist"));
                // countNew must run before the put below, because it compares against the previous
                // kept page, which the put replaces.
                int added = countNew(resourceId, siteId, fresh);
                preferences().edit().putString(key(resourceId, siteId), data).apply();
                getView().showRefreshList(fresh);
                // The message appears only when at least one info is new.
                if (added > 0) {
                    getView().showTopMessage("为您更新了" + added + "条内容");
                }
                // Banners come from the same answer's bannerlist, and only for callers that pass
                // banner as true.
                if (banner) {
                    showBanner(InfoBeanParser.parseList(object.optJSONArray("bannerlist")));
                }
            }

            @Override
            public void onFail(String msg) {
                if (getView() != null) {
                    getView().showRefreshError();
                }
            }
        });
    }

    /**
     * The page after the last info shown, which the server finds by that info's display time,
     * view count and type; pageType 2 asks for the page below.
     */
    public void loadMoreInfoList(String resourceId, String displayTime, String viewCount, String displayType, int pageType, String siteId) {
        Map<String, String> params = params(resourceId, siteId);
        params.put("type", String.valueOf(pageType));
        // Null cursor values are sent as empty strings.
        params.put("displaytime", displayTime == null ? "" : displayTime);
        params.put("viewcount", viewCount == null ? "" : viewCount);
        params.put("displaytype", displayType == null ? "" : displayType);
        HttpClient.request("jmportalnzjk", "columninfolist", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (getView() == null) {
                    return;
                }
                // An unreadable body and a success other than true both fall through to
                // showMoreError.
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.optBoolean("success", false)) {
                        getView().showMoreInfoList(InfoBeanParser.parseList(object.optJSONArray("infolist")));
                        return;
                    }
                } catch (Exception e) {
                    // reported below
                }
                getView().showMoreError();
            }

            @Override
            public void onFail(String msg) {
                if (getView() != null) {
                    getView().showMoreError();
                }
            }
        });
    }

    /**
     * Builds the parallel lists that showTopBanner takes: each banner's title text, which sits in
     * summary, and its image URL at the same index.
     */
    private void showBanner(List<InfoBean> banners) {
        List<String> titles = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        for (InfoBean info : banners) {
            titles.add(info.getSummary());
            urls.add(info.getImageUrl());
        }
        getView().showTopBanner(banners, titles, urls);
    }

    /** How many of the fresh infos the kept page did not have. */
    private int countNew(String resourceId, String siteId, List<InfoBean> fresh) {
        String kept = preferences().getString(key(resourceId, siteId), null);
        // The kept ids come from title, which holds each info's id.
        Set<String> keptTitles = new HashSet<>();
        if (kept != null) {
            try {
                for (InfoBean info : InfoBeanParser.parseList(new JSONObject(kept).optJSONArray("infolist"))) {
                    keptTitles.add(info.getTitle());
                }
            } catch (Exception e) {
                // An unreadable kept page counts every fresh info as new.
                keptTitles.clear();
            }
        }
        int added = 0;
        // For example, kept ids 1, 2, 3 and fresh ids 4, 1, 2 give 1. With nothing kept, a full
        // page of 20 counts 20.
        for (InfoBean info : fresh) {
            if (!keptTitles.contains(info.getTitle())) {
                added++;
            }
        }
        return added;
    }

    /**
     * The site id goes under both spellings of the key, and null ids are sent as empty strings.
     */
    private static Map<String, String> params(String resourceId, String siteId) {
        Map<String, String> params = new HashMap<>();
        params.put("siteid", siteId == null ? "" : siteId);
        params.put("siteId", siteId == null ? "" : siteId);
        params.put("resourceid", resourceId == null ? "" : resourceId);
        params.put("page", PAGE_SIZE);
        return params;
    }

    /**
     * A null part shows up as "null" in the key; for example, siteId null and column 7 give
     * "null_7".
     */
    private static String key(String resourceId, String siteId) {
        return siteId + "_" + resourceId;
    }

    /**
     * Opened on each use rather than held in a field.
     */
    private static SharedPreferences preferences() {
        return UtilsInit.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
