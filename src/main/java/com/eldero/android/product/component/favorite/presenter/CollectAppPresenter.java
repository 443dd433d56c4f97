/*
 * Asks the jmportalnzjk gateway's inquireCollect for one user's kept items of type "1" and turns
 * each answer item into a LightAppBean for CollectAppView. A missing user, an unreadable answer or
 * a failed request all end on the empty view, and a failure toasts its message first.
 * loadCollection and loadCollectionList run the same request. The static parse is shared, so every
 * item maps into the same fields.
 */
package com.eldero.android.product.component.favorite.presenter;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.http.HttpClient;
import com.eldero.android.product.component.favorite.view.CollectAppView;
import com.eldero.android.product.component.lightapp.LightAppBean;
import com.eldero.android.product.config.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The light apps the user keeps as favourites ("inquireCollect", type "1"); none, or no user, is the empty view. */
public class CollectAppPresenter extends BasePresenter<CollectAppView> {

    /**
     * Sent as "type" to inquireCollect. FavoritePresenter asks the same method with "2" to get
     * kept infos instead.
     */
    static final String TYPE_APP = "1";

    public void loadCollection(String userId) {
        // With no view there is nowhere to show even the empty state, so nothing is requested.
        if (getView() == null) {
            return;
        }
        // An absent or empty user id means nothing can be kept, so no request is made.
        if (userId == null || userId.isEmpty()) {
            getView().showEmptyView();
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The site id goes under both spellings of the key.
        params.put("siteid", AppConfig.SITE_ID);
        params.put("siteId", AppConfig.SITE_ID);
        params.put("userId", userId);
        params.put("type", TYPE_APP);
        HttpClient.request("jmportalnzjk", "inquireCollect", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                // An answer that arrives when getView() is already null is dropped.
                if (getView() == null) {
                    return;
                }
                List<LightAppBean> list = new ArrayList<>();
                try {
                    // A missing resources array leaves the list empty. getJSONObject throws on an
                    // entry that is not an object, and that turns the whole answer into the empty
                    // view.
                    JSONArray resources = new JSONObject(data).optJSONArray("resources");
                    for (int i = 0; resources != null && i < resources.length(); i++) {
                        list.add(parse(resources.getJSONObject(i)));
                    }
                } catch (Exception e) {
                    getView().showEmptyView();
                    return;
                }
                if (list.isEmpty()) {
                    getView().showEmptyView();
                }
                getView().showCollectionList(list);
            }

            @Override
            public void onFail(String msg) {
                if (getView() != null) {
                    getView().toastMessage(msg);
                    getView().showEmptyView();
                }
            }
        });
    }

    /** The same list, under the name rgrm's CollectAppActivity calls. */
    public void loadCollectionList(String userId) {
        loadCollection(userId);
    }

    /** One kept app: its id and name as the app's list gives them, or as "collect" kept them (titleid, titletext). */
    static LightAppBean parse(JSONObject item) {
        LightAppBean bean = new LightAppBean();
        // optString falls back only when the key is absent, so an item that has appname uses it
        // even if titletext is also present. The one name goes into all three name fields.
        String name = item.optString("appname", item.optString("titletext", ""));
        bean.setAppId(item.optString("appid", item.optString("titleid", "")));
        bean.setName(name);
        bean.setAppName(name);
        bean.setTitle(name);
        bean.setUrl(item.optString("url", ""));
        // iconpath fills both icon and iconPath, whereas HomePresenter fills icon and iconUrl.
        bean.setIcon(item.optString("iconpath", ""));
        bean.setIconPath(item.optString("iconpath", ""));
        return bean;
    }
}
