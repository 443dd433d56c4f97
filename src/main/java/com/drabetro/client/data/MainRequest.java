/*
 * Fetches the menu feeds from the API server: getNewsList pages a menu's posts, and
 * getSelectBlogList pages the blog accounts chosen for a menu. Both build query parameters and
 * send them through CloudBlobRequest.getData. The answer string, success or failure, reaches the
 * MainCallback via CmsSubscriber.bodyTo. The shared instance keeps the application context.
 */
package com.drabetro.client.data;

import android.content.Context;
import android.text.TextUtils;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

/**
 * The menu lists of the API server. Every answer, success or failure, reaches the callback as the
 * raw body.
 */
public class MainRequest {
    private static MainRequest INSTANCE;

    private Context context;

    private MainRequest(Context context) {
        this.context = context;
    }

    public static MainRequest getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new MainRequest(context.getApplicationContext());
        }
        return INSTANCE;
    }

    public interface MainCallback {
        void onResult(String body);
    }

    /** The posts of the menu menuId (isRecommend: the recommended feed), a page at a time: {"code":0,"data":{...}}. */
    public void getNewsList(boolean isRecommend, String menuId, int page, int pageSize, MainCallback callback) {
        Params params = new Params();
        // A null menuId is sent as an empty string, so the key is always present; recommend is
        // sent as a boolean.
        params.put("menu_id", menuId == null ? "" : menuId);
        params.put("recommend", isRecommend);
        params.put("pageindex", page);
        params.put("pagesize", pageSize);
        CloudBlobRequest.getInstance().getData("/guzzle/v1/mp/menu/posts", params, String.class, CmsSubscriber.bodyTo(context, callback::onResult));
    }

    /** The blog accounts chosen for the menu menuId (under menuParentId), a page at a time. */
    public void getSelectBlogList(String menuParentId, String menuId, String type, int page, int pageSize, MainCallback callback) {
        Params params = new Params();
        // parent_id and type are optional and left out when empty, while menu_id is always sent,
        // as an empty string for null.
        if (!TextUtils.isEmpty(menuParentId))
            params.put("parent_id", menuParentId);
        params.put("menu_id", menuId == null ? "" : menuId);
        if (!TextUtils.isEmpty(type))
            params.put("type", type);
        params.put("pageindex", page);
        params.put("pagesize", pageSize);
        CloudBlobRequest.getInstance().getData("/guzzle/v1/mp/menu/mps", params, String.class, CmsSubscriber.bodyTo(context, callback::onResult));
    }
}
