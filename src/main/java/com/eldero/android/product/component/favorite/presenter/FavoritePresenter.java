/*
 * Asks inquireCollect for one user's kept items of type "2" and reads them through InfoBeanParser
 * into InfoBeans for FavoriteView. Only a non-empty list reaches showList. A missing user, an
 * unreadable or empty answer, or a failed request shows the empty view, and a failure toasts its
 * message first.
 */
package com.eldero.android.product.component.favorite.presenter;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.http.HttpClient;
import com.eldero.android.product.component.favorite.view.FavoriteView;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.infolist.InfoBeanParser;
import com.eldero.android.product.config.AppConfig;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The infos the user keeps as favourites ("inquireCollect", type "2"); none, or no user, is the empty view. */
public class FavoritePresenter extends BasePresenter<FavoriteView> {

    /**
     * The type that selects kept infos; CollectAppPresenter sends "1" for light apps.
     */
    static final String TYPE_INFO = "2";

    public void loadFavorites(String userId) {
        if (getView() == null) {
            return;
        }
        if (userId == null || userId.isEmpty()) {
            getView().showEmptyView();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("siteid", AppConfig.SITE_ID);
        params.put("siteId", AppConfig.SITE_ID);
        params.put("userId", userId);
        params.put("type", TYPE_INFO);
        HttpClient.request("jmportalnzjk", "inquireCollect", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (getView() == null) {
                    return;
                }
                List<InfoBean> list;
                try {
                    // parseList returns an empty list for a missing resources array and skips
                    // entries that are not objects, so only a body that is not a JSON object
                    // reaches the catch.
                    list = InfoBeanParser.parseList(new JSONObject(data).optJSONArray("resources"));
                } catch (Exception e) {
                    getView().showEmptyView();
                    return;
                }
                if (list.isEmpty()) {
                    getView().showEmptyView();
                } else {
                    getView().showList(list);
                }
            }

            @Override
            public void onFail(String msg) {
                // A failed request toasts the reason, then leaves the screen on the empty view.
                if (getView() != null) {
                    getView().toastMessage(msg);
                    getView().showEmptyView();
                }
            }
        });
    }
}
