/*
 * Posts a like or un-like for a post as a JSON body through CloudBlobRequest and hands the answer
 * to the DetailCallback via CmsSubscriber.bodyTo. The shared instance keeps the application
 * context of the first caller.
 */
package com.drabetro.client.data;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.ctmediacloud.CloudBlobRequest;

/** The calls of a post's detail page. Every answer, success or failure, reaches the callback as the raw body. */
public class DetailRequest {
    private static DetailRequest INSTANCE;

    /**
     * The application context, passed to each answer subscriber.
     */
    private Context context;

    private DetailRequest(Context context) {
        this.context = context;
    }

    public static DetailRequest getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new DetailRequest(context.getApplicationContext());
        }
        return INSTANCE;
    }

    /**
     * Likes (likeStatus true) or un-likes the post contentId; isNewsThree names a news post rather
     * than a blog work, isCompleteNews a whole post; taskId is sent when there is one.
     */
    public void like(boolean isNewsThree, boolean isCompleteNews, boolean likeStatus, String contentId, String taskId, DetailCallback callback) {
        JSONObject body = new JSONObject();
        body.put("post_id", contentId);
        body.put("status", likeStatus);
        body.put("is_news", isNewsThree);
        body.put("complete", isCompleteNews);
        // An empty or null taskId leaves task_id out of the body, while the three flags are always
        // sent as booleans.
        if (!TextUtils.isEmpty(taskId))
            body.put("task_id", taskId);
        // The body is serialised once here, and the answer arrives as a String.
        CloudBlobRequest.getInstance().postJsonData("/guzzle/v1/mp/post/like", body.toJSONString(), String.class, CmsSubscriber.bodyTo(context, callback::onResult));
    }

    public interface DetailCallback {
        void onResult(String response);
    }
}
