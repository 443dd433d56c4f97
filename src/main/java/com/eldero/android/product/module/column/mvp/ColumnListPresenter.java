/*
 * Fetches the child columns of a column from the gateway and hands them to a ColumnListView. When
 * a view is attached, every answer, good or bad, ends in one showColumnList call. That call comes
 * after showEmptyView when the list is empty, and after subFailed when the network fails. Answers
 * that arrive after the view is detached are dropped. refreshColumnList sends the same request
 * again.
 */
package com.eldero.android.product.module.column.mvp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.http.HttpClient;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.config.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The child columns of one column (the gateway's "columnlist"), in the server's order. A failed or empty
 * answer shows the empty view; a refresh asks again.
 */
public class ColumnListPresenter extends BasePresenter<ColumnListView> {

    private static final String APP_ID = "jmportalnzjk";

    public void requestColumnList(String resourceId) {
        Map<String, String> params = new HashMap<>();
        params.put("siteId", AppConfig.SITE_ID);
        params.put("resourceid", resourceId == null ? "" : resourceId);
        HttpClient.request(APP_ID, "columnlist", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                // The answer can arrive after the screen is gone; with no view there is nothing to
                // update.
                if (getView() == null) {
                    return;
                }
                JSONObject json;
                // Unparseable text is treated like an answer without a resource array, which gives
                // an empty list.
                try {
                    json = JSON.parseObject(data);
                } catch (RuntimeException e) {
                    json = null;
                }
                JSONArray resource = json == null ? null : json.getJSONArray("resource");
                List<ResourceBean> columns = resource == null ? new ArrayList<>() : resource.toJavaList(ResourceBean.class);
                // showColumnList still follows with the empty list, so the view always receives a
                // list.
                if (columns.isEmpty()) {
                    getView().showEmptyView();
                }
                getView().showColumnList(columns);
            }

            @Override
            public void onFail(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().subFailed(msg);
                getView().showEmptyView();
                getView().showColumnList(new ArrayList<>());
            }
        });
    }

    /**
     * There is no paging or cache here, so a refresh is the same request.
     */
    public void refreshColumnList(String resourceId) {
        requestColumnList(resourceId);
    }
}
