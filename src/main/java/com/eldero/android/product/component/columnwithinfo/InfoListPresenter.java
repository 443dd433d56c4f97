/*
 * Loads a category's info cards from the "columninfolist" service and keeps the last successful
 * raw answer in private preferences, keyed by the category id. loadCachedInfos shows that saved
 * answer at once, and refreshInfos asks the server and replaces it on success. Both parse the
 * "infolist" array of the same answer shape.
 */
package com.eldero.android.product.component.columnwithinfo;

import android.content.Context;
import android.content.SharedPreferences;

import com.eldero.android.complat.UtilsInit;
import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.http.HttpClient;
import com.eldero.android.product.component.infolist.InfoBeanParser;
import com.eldero.android.product.config.AppConfig;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The infos of a category shown as cards ("columninfolist" by the category's id); the last list
 * is kept, so the next visit shows it before the server answers.
 */
public class InfoListPresenter extends BasePresenter<InfoListView> {

    static final String PREFS = "component_cardinfo";

    public void loadCachedInfos(String cateId) {
        // The key is String.valueOf of the id, so a null id reads and writes the entry "null".
        String kept = preferences().getString(String.valueOf(cateId), null);
        if (kept == null || getView() == null) {
            return;
        }
        try {
            getView().showCachedList(InfoBeanParser.parseList(new JSONObject(kept).optJSONArray("infolist")));
        } catch (Exception e) {
            // A saved answer that no longer parses is dropped so later visits don't fail on it
            // again; nothing is shown.
            preferences().edit().remove(String.valueOf(cateId)).apply();
        }
    }

    public void refreshInfos(String cateId) {
        Map<String, String> params = new HashMap<>();
        params.put("siteid", AppConfig.SITE_ID);
        // The site id goes under both spellings of the key.
        params.put("siteId", AppConfig.SITE_ID);
        params.put("resourceid", cateId == null ? "" : cateId);
        params.put("type", "1");
        HttpClient.request("jmportalnzjk", "columninfolist", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (getView() == null) {
                    // With no view attached the answer is discarded, and it is not cached either.
                    return;
                }
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.optBoolean("success", false)) {
                        // Only an answer with success true is saved, as the whole raw string.
                        preferences().edit().putString(String.valueOf(cateId), data).apply();
                        getView().showRefreshList(InfoBeanParser.parseList(object.optJSONArray("infolist")));
                        return;
                    }
                } catch (Exception e) {
                    // reported below
                }
                // A reply that isn't JSON, lacks a true success flag or fails to parse ends here.
                getView().showRefreshError();
            }

            @Override
            public void onFail(String msg) {
                if (getView() != null) {
                    getView().showRefreshError();
                }
            }
        });
    }

    private static SharedPreferences preferences() {
        return UtilsInit.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
