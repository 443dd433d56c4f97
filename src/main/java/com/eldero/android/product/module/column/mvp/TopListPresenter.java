/*
 * Posts the site id to the gateway's numtoplist and hands the resource array, as ResourceBeans in
 * server order, to a TopListCallback. Unlike the view presenters, it holds no view and no state.
 * Each request ends in one success or one failed call.
 */
package com.eldero.android.product.module.column.mvp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.config.AppConfig;

import java.util.List;

/**
 * The ranking of the site's number accounts (the gateway's "numtoplist"), hottest first: each a column
 * whose appId is its heat and parId its icon.
 */
public class TopListPresenter {

    private static final String APP_ID = "jmportalnzjk";

    public interface TopListCallback {
        void success(List<ResourceBean> mHomeTabsBeans);

        void failed(String msg);
    }

    public void requestTopList(TopListCallback callback) {
        HttpUtils.jpaasPost(APP_ID, "numtoplist")
                .upForms("siteId", AppConfig.SITE_ID)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        JSONObject json;
                        try {
                            json = JSON.parseObject(data);
                        } catch (RuntimeException e) {
                            json = null;
                        }
                        JSONArray resource = json == null ? null : json.getJSONArray("resource");
                        // resource is null whenever json is, so the check short-circuits before
                        // json is read. A missing success flag counts as false.
                        if (resource == null || !json.getBooleanValue("success")) {
                            // Unparseable text gives a fixed message; otherwise the server's
                            // message is passed on, which is null when the server sends none.
                            callback.failed(json == null ? "数据请求失败" : json.getString("message"));
                            return;
                        }
                        // Fields map by name onto ResourceBean; the list is not re-sorted.
                        callback.success(resource.toJavaList(ResourceBean.class));
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        callback.failed(errorMsg);
                    }
                });
    }
}
