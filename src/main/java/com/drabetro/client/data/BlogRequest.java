/*
 * Builds the blog calls to the API server. Each public method fills query parameters (Params) for
 * a read or a fastjson body for a write, then hands it to get or post. These send it through
 * CloudBlobRequest and route the answer through CmsSubscriber.bodyTo to the caller's BlogCallback.
 * Success and failure therefore arrive through the same onResult, and the caller must read the
 * body to tell them apart. One instance is shared, and it keeps the context it was first created
 * with.
 */
package com.drabetro.client.data;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.data.model.BlogReleaseEntity;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

import java.util.ArrayList;

/**
 * The blog calls of the API server. The callback gets the body, or the error message, through the
 * same onResult.
 */
public class BlogRequest {
    /**
     * Created by the first getInstance call; every later call returns it and ignores its context
     * argument.
     */
    private static BlogRequest INSTANCE;

    /**
     * Whatever context the first getInstance caller gave; it is only passed on to the answer
     * subscribers.
     */
    private Context context;

    private BlogRequest(Context context) {
        this.context = context;
    }

    public static BlogRequest getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new BlogRequest(context);
        }
        return INSTANCE;
    }

    /** Whether the signed-in user follows the mp account: {"code":0,"data":{"is_follow":true}}. */
    public void isFollowed(String mpUserId, final BlogCallback callback) {
        Params params = new Params();
        params.put("mp_user_id", mpUserId);
        get("/guzzle/v1/mp/follow/state", params, callback);
    }

    /**
     * Shared by every read: the parameters go out as a query, and the answer is asked for as a
     * plain String so the callback can parse it itself.
     */
    private void get(String path, Params params, BlogCallback callback) {
        CloudBlobRequest.getInstance().getData(path, params, String.class, CmsSubscriber.bodyTo(context, callback::onResult));
    }

    /**
     * Shared by every write: the body is serialised with toJSONString and posted as JSON, and as
     * with get the raw String answer goes to the callback.
     */
    private void post(String path, JSONObject body, BlogCallback callback) {
        CloudBlobRequest.getInstance().postJsonData(path, body.toJSONString(), String.class, CmsSubscriber.bodyTo(context, callback::onResult));
    }

    /** The works of the blog home page; categoryId and orderBy are left out when empty. */
    public void getBlogMain(String modelId, String categoryId, String orderBy, int page, int pageSize, BlogCallback callback) {
        Params params = new Params();
        params.put("model_id", modelId);
        if (!TextUtils.isEmpty(categoryId))
            params.put("category_id", categoryId);
        if (!TextUtils.isEmpty(orderBy))
            params.put("order_by", orderBy);
        // Paging is always sent and not checked here, so zero or negative values reach the server
        // as given.
        params.put("pageindex", page);
        params.put("pagesize", pageSize);
        get("/guzzle/v1/mp/posts", params, callback);
    }

    /** The signed-in user's own works, by their state (orderBy). */
    public void getPersonalBlogMain(String modelId, String orderBy, int page, int pageSize, BlogCallback callback) {
        Params params = new Params();
        params.put("model_id", modelId);
        if (!TextUtils.isEmpty(orderBy))
            params.put("order_by", orderBy);
        params.put("pageindex", page);
        params.put("pagesize", pageSize);
        get("/guzzle/v1/mp/my/posts", params, callback);
    }

    /** A blog account's page: its name, logo, introduction, counts and latest works. */
    public void getPersonalBlogInfo(int userId, BlogCallback callback) {
        Params params = new Params();
        // The account id goes as an int here, while isFollowed and getWorkDetail send it as a
        // String.
        params.put("mp_user_id", userId);
        get("/guzzle/v1/mp/homepage", params, callback);
    }

    public void getWorkDetail(String mpUserId, String workId, BlogCallback callback) {
        Params params = new Params();
        // mpUserId is optional; when it is empty, only post_id is sent.
        if (!TextUtils.isEmpty(mpUserId))
            params.put("mp_user_id", mpUserId);
        params.put("post_id", workId);
        get("/guzzle/v1/mp/post", params, callback);
    }

    /** status 0 follows the account uid, 1 stops following it. */
    public void follow(int status, String uid, BlogCallback callback) {
        JSONObject body = new JSONObject();
        // The follow change goes in a posted JSON body, unlike the state read in isFollowed, which
        // uses query parameters.
        body.put("mp_user_id", uid);
        body.put("status", status);
        post("/guzzle/v1/mp/follow", body, callback);
    }

    public void read(String workId, BlogCallback callback) {
        JSONObject body = new JSONObject();
        body.put("post_id", workId);
        post("/guzzle/v1/mp/post/read", body, callback);
    }

    /** Marks the works as the account's topic works (isTopic) or takes the mark off. */
    public void setWorkFlag(ArrayList<String> workIds, boolean isTopic, BlogCallback callback) {
        JSONObject body = new JSONObject();
        // The ids are copied into a new list before they are wrapped in a JSONArray, so the body
        // does not hold the caller's list; an empty list goes as an empty array, and a null list
        // throws NullPointerException before anything is sent.
        body.put("post_ids", new JSONArray(new ArrayList<>(workIds)));
        body.put("work_flag", isTopic);
        post("/guzzle/v1/mp/post/flag", body, callback);
    }

    public void delete(String workId, BlogCallback callback) {
        JSONObject body = new JSONObject();
        body.put("post_id", workId);
        post("/guzzle/v1/mp/post/delete", body, callback);
    }

    /** The categories a work may be published in. */
    public void getChannel(int version, int oldversion, BlogCallback callback) {
        Params params = new Params();
        params.put("version", version);
        params.put("oldversion", oldversion);
        get("/guzzle/v1/mp/categories", params, callback);
    }

    /** Publishes a new work: its uploaded cover and video keys, title, brief, topic and category. */
    public void release(BlogReleaseEntity entity, BlogCallback callback) {
        post("/guzzle/v1/mp/post/release", releaseBody(entity), callback);
    }

    /** Sends the changed work again under the id it was published with. */
    public void update(BlogReleaseEntity entity, BlogCallback callback) {
        JSONObject body = releaseBody(entity);
        // A null blogWorksEntity gives a null post_id, which toJSONString leaves out by default,
        // so the body then matches the one release sends.
        body.put("post_id", entity.blogWorksEntity == null ? null : entity.blogWorksEntity.postId);
        post("/guzzle/v1/mp/post/update", body, callback);
    }

    private JSONObject releaseBody(BlogReleaseEntity entity) {
        JSONObject body = new JSONObject();
        // Expects thumbnail and videoUrl to already hold the upload keys (see BlogReleaseEntity);
        // they are sent as they stand.
        body.put("title", entity.title);
        body.put("brief", entity.brief);
        body.put("thumb", entity.thumbnail);
        body.put("video_url", entity.videoUrl);
        // Topic and category are optional: a null taskEntity or channelEntity leaves its key out.
        if (entity.taskEntity != null)
            body.put("topic_id", entity.taskEntity.id);
        if (entity.channelEntity != null)
            body.put("category_id", entity.channelEntity.id);
        return body;
    }

    /** Collects (collectStatus true) or un-collects a post; isNewsThree names a news post rather than a blog work. */
    public void collect(boolean isNewsThree, boolean collectStatus, String contentId, String taskId, BlogCallback callback) {
        JSONObject body = new JSONObject();
        body.put("post_id", contentId);
        body.put("status", collectStatus);
        // status and is_news are sent as booleans; task_id is sent only when taskId is not empty.
        body.put("is_news", isNewsThree);
        if (!TextUtils.isEmpty(taskId))
            body.put("task_id", taskId);
        post("/guzzle/v1/mp/post/collect", body, callback);
    }

    /** A short video's detail: {"code":0,"data":{post}}; isMine asks among the signed-in user's own works. */
    public void getBlogVideoDetail(boolean isMine, String postId, BlogCallback callback) {
        // isMine switches between the own-works detail path and the public one; the parameters are
        // the same for both.
        Params params = new Params();
        params.put("post_id", postId);
        get(isMine ? "/guzzle/v1/mp/my/post" : "/guzzle/v1/mp/post", params, callback);
    }

    /** Marks the audit notice of a post as seen, so it pops up no more. */
    public void cancelPop(String postId, BlogCallback callback) {
        JSONObject body = new JSONObject();
        body.put("post_id", postId);
        post("/guzzle/v1/mp/post/popup/cancel", body, callback);
    }

    /**
     * Receives either the success body or the failure text, unmarked, because bodyTo passes both
     * to onResult.
     */
    public interface BlogCallback {
        void onResult(String response);
    }
}
