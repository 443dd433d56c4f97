/*
 * Fetches a category's entries from the gateway, keeps those whose parid equals numId and turns
 * each into a ResourceBean. It hands the list, sorted by orderid, to a ColumnCallback. Each
 * request gets one answer: onSuccess with a list, which may be empty, or failed with a message.
 * Nothing is kept between calls.
 */
package com.eldero.android.product.module.column.mvp;

import com.eldero.android.complat.http.HttpClient;
import com.eldero.android.product.component.column.ColumnCallback;
import com.eldero.android.product.component.column.ResourceBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The columns of a number account: the account is a category of the site siteId ("catescol" with its
 * id), whose first entry is the account itself; its columns are the entries under it, in their order.
 * Each column has its id as title and its name as code.
 */
public class ColumnModel {

    private static final String APP_ID = "jmportalnzjk";

    public void requestColumns(String siteId, String numId, ColumnCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("siteid", siteId == null ? "" : siteId);
        params.put("siteId", siteId == null ? "" : siteId);
        params.put("cateid", numId == null ? "" : numId);
        HttpClient.request(APP_ID, "catescol", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                List<ResourceBean> columns = new ArrayList<>();
                try {
                    JSONArray resources = new JSONObject(data).optJSONArray("resource");
                    for (int i = 0; resources != null && i < resources.length(); i++) {
                        JSONObject resource = resources.getJSONObject(i);
                        // optString gives "" for a missing parid, so such entries are skipped. A
                        // null numId matches nothing, because equals(null) is false, and the list
                        // comes back empty.
                        if (!resource.optString("parid").equals(numId)) {
                            continue;
                        }
                        ResourceBean column = new ResourceBean();
                        column.setTitle(resource.optString("resourceid"));
                        column.setCode(resource.optString("resourcename"));
                        column.setParId(resource.optString("parid"));
                        column.setExtra(resource.optString("spec"));
                        // Entries without an orderid get 0 and sort ahead of positive orders.
                        column.setSort(resource.optInt("orderid", 0));
                        columns.add(column);
                    }
                } catch (Exception e) {
                    callback.failed("数据请求失败");
                    return;
                }
                // Collections.sort is stable: orderids 3, 1, 3 become 1, 3, 3, with the two 3s
                // kept in server order.
                Collections.sort(columns, (a, b) -> a.getSort() - b.getSort());
                callback.onSuccess(columns);
            }

            @Override
            public void onFail(String msg) {
                callback.failed(msg);
            }
        });
    }
}
