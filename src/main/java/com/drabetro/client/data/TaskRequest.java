/*
 * Fetches task and topic lists from the media cloud backend and returns each raw response body as
 * a string to the caller. One lazily created instance holds an Android Context, which each request
 * passes to its CmsSubscriber. Every method builds a Params map, calls CloudBlobRequest.getData on
 * a fixed path and hands the body to TaskCallback.onResult. The same callback is used for success
 * and failure, so the caller has to tell the two apart from the body itself.
 */
package com.drabetro.client.data;

import android.content.Context;
import android.text.TextUtils;

import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

public class TaskRequest {
    private static TaskRequest INSTANCE;

    private Context context;

    private TaskRequest(Context context) {
        this.context = context;
    }

    /**
     * The Context given on the first call is the one kept; any Context passed on a later call is
     * ignored.
     */
    public static TaskRequest getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new TaskRequest(context);
        }
        return INSTANCE;
    }

    /**
     * Sends pageindex, pagesize and top (as a boolean). keyword is added only when it is
     * non-empty.
     */
    public void getBlogTaskList(int pageindex,int pageSize, String keyword,boolean top,int type,final TaskCallback callback) {
        Params params = new Params();
        params.put("pageindex", pageindex);
        params.put("pagesize", pageSize);
        params.put("top", top);
        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);
        CloudBlobRequest.getInstance().getData("/guzzle/v1/mp/topics", params, String.class, new CmsSubscriber<String>(context) {
            @Override
            public void onSuccess(String body) {
                // Success and failure both forward the raw body to the same callback method.
                callback.onResult(body);
            }

            @Override
            public void onFailure(String body) {
                callback.onResult(body);
            }
        });
    }

    //    获取任务列表
    public void getTaskList(int page, int pagesize, int top, final TaskCallback callback) {
        // The top argument is sent under the key "type", not "top".
        Params params = new Params();
        params.put("pageindex", page);
        params.put("pagesize", pagesize);
        params.put("type", top);
        CloudBlobRequest.getInstance().getData("/guzzle/v1/mp/followlist", params, String.class, new CmsSubscriber<String>(context) {

            @Override
            public void onSuccess(String body) {
                callback.onResult(body);
            }

            @Override
            public void onFailure(String body) {
                callback.onResult(body);
            }
        });

    }

    /**
     * Uses the same followlist path as getTaskList, but each filter is optional. Negative ints and
     * empty strings are left out. For example, (1, 20, -1, null, 2, "", null, cb) sends only
     * pageindex=1, pagesize=20 and c_type=2.
     */
    public void getTaskDetailList(int page, int pagesize, int top, String cid, int cType, String lastId, String maxId, final TaskCallback callback) {
        Params params = new Params();
        if (!TextUtils.isEmpty(cid))
            params.put("cid", cid);
        params.put("pageindex", page);
        params.put("pagesize", pagesize);
        if (top >= 0)
            params.put("type", top);
        if (cType >= 0)
            params.put("c_type", cType);
        if (!TextUtils.isEmpty(lastId))
            params.put("last_id", lastId);
        if (!TextUtils.isEmpty(maxId))
            params.put("max_id", maxId);
        CloudBlobRequest.getInstance().getData("/guzzle/v1/mp/followlist", params, String.class, new CmsSubscriber<String>(context) {
            @Override
            public void onSuccess(String body) {
                callback.onResult(body);
            }

            @Override
            public void onFailure(String body) {
                callback.onResult(body);
            }
        });

    }

    /**
     * Receives the unparsed response body for both success and failure.
     */
    public interface TaskCallback {
        void onResult(String body);
    }
}
