/*
 * Runs the keyword search: search builds query parameters and sends them through
 * CloudBlobRequest.getData, and the answer string reaches the SearchCallback via
 * CmsSubscriber.bodyTo. The shared instance keeps the application context.
 */
package com.drabetro.client.data;

import android.content.Context;
import android.text.TextUtils;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

/**
 * The search of the API server: {"code":0,"data":{"categories","result","topics","follow_mps",
 * "contents","count"}} (SearchEntity). Every answer reaches the callback as the raw body.
 */
public class SearchRequest {
    private static SearchRequest INSTANCE;

    /**
     * The application context of the first caller, given to each answer subscriber.
     */
    private Context context;

    private SearchRequest(Context context) {
        this.context = context;
    }

    public static SearchRequest getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new SearchRequest(context.getApplicationContext());
        }
        return INSTANCE;
    }

    /** The page pageNo of what matches keyword; isMp searches the blog works, contentType is left out when empty. */
    public void search(boolean isMp, int pageNo, int pageSize, String contentType, String keyword, SearchCallback callback) {
        Params params = new Params();
        // A null keyword is sent as an empty string, so keyword is always present; mp, pageindex
        // and pagesize are always sent too.
        params.put("keyword", keyword == null ? "" : keyword);
        params.put("mp", isMp);
        params.put("pageindex", pageNo);
        params.put("pagesize", pageSize);
        if (!TextUtils.isEmpty(contentType))
            params.put("content_type", contentType);
        CloudBlobRequest.getInstance().getData("/guzzle/v1/mp/search", params, String.class, CmsSubscriber.bodyTo(context, callback::onResult));
    }

    public interface SearchCallback {
        void onResult(String response);
    }
}
