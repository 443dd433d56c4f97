/*
 * Sends one singleinfo request for a column and gives the view either the newscontent text or the
 * empty view.
 */
package com.eldero.android.product.component.singleinfo;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.http.HttpClient;
import com.eldero.android.product.config.AppConfig;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** A column that is one info: its content ("singleinfo" by the column's resource id), or the empty view. */
public class SingleInfoPresenter extends BasePresenter<SingleInfoView> {

    public void loadContent(String resourceId) {
        Map<String, String> params = new HashMap<>();
        params.put("siteid", AppConfig.SITE_ID);
        // The site id goes out under both siteid and siteId, and a null resource id is sent as an
        // empty string.
        params.put("siteId", AppConfig.SITE_ID);
        params.put("resourceid", resourceId == null ? "" : resourceId);
        HttpClient.request("jmportalnzjk", "singleinfo", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (getView() == null) {
                    return;
                }
                String content;
                try {
                    content = new JSONObject(data).optString("newscontent", "");
                } catch (Exception e) {
                    content = "";
                }
                // A missing field, a non-JSON answer and empty content all end in the empty view,
                // so showContent never receives an empty string.
                if (content.isEmpty()) {
                    getView().showEmptyView();
                } else {
                    getView().showContent(content);
                }
            }

            @Override
            public void onFail(String msg) {
                // A failed request shows its message, then the same empty view as an answer with
                // no content.
                if (getView() != null) {
                    getView().toastMessage(msg);
                    getView().showEmptyView();
                }
            }
        });
    }
}
