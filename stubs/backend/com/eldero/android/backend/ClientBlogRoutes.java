/*
 * Answers the blog calls by registering handlers on the Backend, all sharing the "clientblog" data
 * object and its mps array, which follow, delete and publish change in place for later calls to
 * see. Uploads are kept in memory under keys of the form "upload/<count>-<byte length>", so the
 * first 500-byte upload gets "upload/1-500". A release or update only succeeds once both its
 * video_url and thumb keys were uploaded, so uploads must come first. Access to the upload map is
 * synchronized on the map itself. The menu and search lists are cut into pages of at least one
 * item, starting from page 1.
 */
package com.eldero.android.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The blog (mp) calls of part client, answered from data/clientblog.json and what the requests send:
 * uploads kept by key, the works published with uploaded keys, an account's home page, following an
 * account, the categories. Answers are {"code":0,"data":...} or a non-zero code with a message.
 */
public class ClientBlogRoutes implements Backend.Routes {

    private final Map<String, byte[]> uploads = new LinkedHashMap<>();

    @Override
    public void register(Backend backend) {
        JSONObject data = backend.data("clientblog");
        JSONArray mps = data.getJSONArray("mps");

        // UploadService.resumeUpload: multipart POST, the file in part "file"
        backend.on("POST", "/cape/v1/upload/", request -> {
            byte[] file = request.files.get("file");
            if (file == null) {
                return failure(40001, "no file in the upload");
            }
            synchronized (uploads) {
                String key = "upload/" + (uploads.size() + 1) + "-" + file.length;
                uploads.put(key, file);
                JSONObject answer = new JSONObject(true);
                answer.put("key", key);
                answer.put("size", file.length);
                return success(answer);
            }
        });

        // BlogRequest.release / update: the work with the keys of its uploaded cover and video
        backend.on("POST", "/guzzle/v1/mp/post/release", request -> publish(data, JSON.parseObject(request.body), false));
        backend.on("POST", "/guzzle/v1/mp/post/update", request -> publish(data, JSON.parseObject(request.body), true));

        // BlogRequest.getPersonalBlogInfo: GET ?mp_user_id=
        backend.on("GET", "/guzzle/v1/mp/homepage", request -> {
            JSONObject mp = find(mps, request.param("mp_user_id", ""));
            return mp == null ? failure(20040, "no such blog account") : success(mp);
        });

        // BlogRequest.follow: status 0 follows, 1 stops following; following twice answers 20029
        backend.on("POST", "/guzzle/v1/mp/follow", request -> {
            JSONObject body = JSON.parseObject(request.body);
            JSONObject mp = find(mps, body.getString("mp_user_id"));
            if (mp == null) {
                return failure(20040, "no such blog account");
            }
            boolean follow = body.getIntValue("status") == 0;
            if (follow == mp.getBooleanValue("is_follow")) {
                return failure(follow ? 20029 : 20030, follow ? "already followed" : "not followed");
            }
            mp.put("is_follow", follow);
            mp.put("fans", mp.getIntValue("fans") + (follow ? 1 : -1));
            return success(null);
        });

        // MainRequest.getSelectBlogList: the accounts of a blog menu, a page at a time
        backend.on("GET", "/guzzle/v1/mp/menu/mps", request -> {
            String menuId = request.param("menu_id", "");
            JSONArray found = new JSONArray();
            for (Object item : mps) {
                JSONObject mp = (JSONObject) item;
                if (mp.getJSONArray("menu_ids").contains(menuId)) {
                    found.add(mp);
                }
            }
            int page = Math.max(request.intParam("pageindex", 1), 1);
            int pageSize = Math.max(request.intParam("pagesize", 20), 1);
            JSONArray pageItems = new JSONArray();
            for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
                pageItems.add(found.get(i));
            }
            JSONObject answer = new JSONObject(true);
            answer.put("mps", pageItems);
            answer.put("count", found.size());
            return success(answer);
        });

        // SearchRequest.search: the works of every account whose title holds the keyword, a page at a time
        backend.on("GET", "/guzzle/v1/mp/search", request -> {
            String keyword = request.param("keyword", "");
            JSONArray found = new JSONArray();
            for (Object item : mps) {
                for (Object post : ((JSONObject) item).getJSONArray("posts")) {
                    if (!keyword.isEmpty() && ((JSONObject) post).getString("title").toLowerCase().contains(keyword.toLowerCase())) {
                        found.add(post);
                    }
                }
            }
            int page = Math.max(request.intParam("pageindex", 1), 1);
            int pageSize = Math.max(request.intParam("pagesize", 20), 1);
            JSONArray pageItems = new JSONArray();
            for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
                pageItems.add(found.get(i));
            }
            JSONObject answer = new JSONObject(true);
            answer.put("contents", pageItems);
            answer.put("count", found.size());
            return success(answer);
        });

        // BlogRequest.delete: the work leaves its account's posts
        backend.on("POST", "/guzzle/v1/mp/post/delete", request -> {
            String postId = JSON.parseObject(request.body).getString("post_id");
            for (Object item : mps) {
                JSONArray posts = ((JSONObject) item).getJSONArray("posts");
                for (int i = 0; i < posts.size(); i++) {
                    if (posts.getJSONObject(i).getString("post_id").equals(postId)) {
                        posts.remove(i);
                        return success("deleted " + postId);
                    }
                }
            }
            return failure(40013, "no such work");
        });

        // BlogRequest.getChannel
        backend.on("GET", "/guzzle/v1/mp/categories", request -> {
            JSONObject answer = new JSONObject(true);
            answer.put("categories", data.getJSONArray("categories"));
            answer.put("count", data.getJSONArray("categories").size());
            return success(answer);
        });
    }

    private Object publish(JSONObject data, JSONObject work, boolean update) {
        if (work == null || work.getString("title") == null || work.getString("title").trim().isEmpty()) {
            return failure(40010, "a work needs a title");
        }
        synchronized (uploads) {
            if (!uploads.containsKey(work.getString("video_url"))) {
                return failure(40011, "the video was not uploaded");
            }
            if (!uploads.containsKey(work.getString("thumb"))) {
                return failure(40012, "the cover was not uploaded");
            }
        }
        JSONArray works = data.getJSONArray("published");
        if (works == null) {
            works = new JSONArray();
            data.put("published", works);
        }
        if (update) {
            for (int i = 0; i < works.size(); i++) {
                if (works.getJSONObject(i).getString("post_id").equals(work.getString("post_id"))) {
                    works.set(i, work);
                    return success("updated " + work.getString("title"));
                }
            }
            return failure(40013, "no such work");
        }
        work.put("post_id", "p-new-" + (works.size() + 1));
        works.add(work);
        return success("published " + work.getString("title"));
    }

    private static JSONObject find(JSONArray mps, String id) {
        for (Object item : mps) {
            JSONObject mp = (JSONObject) item;
            if (mp.getString("mp_user_id").equals(id)) {
                return mp;
            }
        }
        return null;
    }

    private static JSONObject success(Object value) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", 0);
        reply.put("data", value);
        return reply;
    }

    private static JSONObject failure(int code, String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("message", message);
        return reply;
    }
}
