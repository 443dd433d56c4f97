/*
 * Answers the search and subscribe calls from the in-memory "componentsubscribe" data, with search
 * also reading the "component" data's columnInfos. Subscriptions are rows of userId, resourceid
 * and topid in "subscriptions", which the listing calls merge into copies of the column rows, so
 * the stored columns are left as they are.
 */
package com.eldero.android.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The calls of product.component's search and subscribe screens (through complat.http.HttpClient): the
 * search over the column infos of data/component.json and the light apps of data/componentsubscribe.json,
 * the subscribe classes, the columns with the user's state, the user's own columns, subscribing,
 * cancelling and pinning (kept in data/componentsubscribe.json's "subscriptions"); and the avatar upload.
 */
public class ComponentSearchSubscribeRoutes implements Backend.Routes {

    @Override
    public void register(Backend backend) {
        JSONObject data = backend.data("componentsubscribe");

        // SearchPresenter: the infos whose title and the light apps whose name hold the keyword
        backend.jpaas("search", request -> {
            String keyword = request.param("keyword", "");
            if (keyword.isEmpty()) return reply(false, "请输入搜索内容");
            JSONArray infos = new JSONArray();
            JSONObject columns = backend.data("component").getJSONObject("columnInfos");
            for (String resourceId : columns.keySet()) {
                for (Object item : columns.getJSONArray(resourceId)) {
                    JSONObject info = (JSONObject) item;
                    if (info.getString("titletext").contains(keyword)) infos.add(info);
                }
            }
            JSONArray apps = new JSONArray();
            for (Object item : data.getJSONArray("lightapps")) {
                JSONObject app = (JSONObject) item;
                if (app.getString("appname").contains(keyword)) apps.add(app);
            }
            JSONObject reply = reply(true, "");
            reply.put("infolist", infos);
            reply.put("lightapps", apps);
            return reply;
        });

        // SubscribePresenter
        backend.jpaas("subscribeclasslist", request -> {
            JSONObject reply = reply(true, "");
            reply.put("classlist", data.getJSONArray("subscribeClasses"));
            return reply;
        });
        backend.jpaas("subscriberesourcelist", request -> {
            String classId = request.param("classid", "");
            String userId = request.param("userId", "");
            JSONArray resources = new JSONArray();
            for (Object item : data.getJSONArray("subscribeResources")) {
                JSONObject resource = (JSONObject) item;
                if (!classId.isEmpty() && !classId.equals(resource.getString("classid"))) continue;
                JSONObject copy = new JSONObject(true);
                copy.putAll(resource);
                JSONObject subscription = findSubscription(data, userId, resource.getString("resourceid"));
                copy.put("issubscribe", subscription != null ? "1" : "0");
                copy.put("topid", subscription != null ? subscription.getIntValue("topid") : 0);
                resources.add(copy);
            }
            JSONObject reply = reply(true, "");
            reply.put("resources", resources);
            return reply;
        });
        // the user's columns (of a class, or all), pinned ones first, the last pinned at the top
        backend.jpaas("mysubscribelist", request -> {
            String classId = request.param("classid", "");
            String userId = request.param("userId", "");
            JSONArray resources = new JSONArray();
            for (Object item : data.getJSONArray("subscribeResources")) {
                JSONObject resource = (JSONObject) item;
                JSONObject subscription = findSubscription(data, userId, resource.getString("resourceid"));
                if (subscription == null || (!classId.isEmpty() && !classId.equals(resource.getString("classid")))) continue;
                JSONObject copy = new JSONObject(true);
                copy.putAll(resource);
                copy.put("issubscribe", "1");
                copy.put("topid", subscription.getIntValue("topid"));
                resources.add(copy);
            }
            resources.sort((a, b) -> Integer.compare(((JSONObject) b).getIntValue("topid"), ((JSONObject) a).getIntValue("topid")));
            JSONObject reply = reply(true, "");
            reply.put("resources", resources);
            return reply;
        });
        // type "1" subscribes, "2" cancels: {"result":bool,"message":...}
        backend.jpaas("subscribe", request -> {
            String userId = request.param("userId", "");
            String resourceId = request.param("resourceid", "");
            JSONObject subscription = findSubscription(data, userId, resourceId);
            if (userId.isEmpty()) return result(false, "请先登录");
            if ("2".equals(request.param("type", ""))) {
                if (subscription == null) return result(false, "未订阅");
                data.getJSONArray("subscriptions").remove(subscription);
                return result(true, "已取消订阅");
            }
            if (subscription != null) return result(false, "已订阅");
            JSONObject added = new JSONObject(true);
            added.put("userId", userId);
            added.put("resourceid", resourceId);
            added.put("topid", 0);
            data.getJSONArray("subscriptions").add(added);
            return result(true, "订阅成功");
        });
        // top "1" pins the column above every pinned one, "0" unpins it
        backend.jpaas("subscribetop", request -> {
            String userId = request.param("userId", "");
            JSONObject subscription = findSubscription(data, userId, request.param("resourceid", ""));
            if (subscription == null) return result(false, "未订阅");
            int top = 0;
            if ("1".equals(request.param("top", "0"))) {
                for (Object item : data.getJSONArray("subscriptions")) {
                    JSONObject other = (JSONObject) item;
                    if (other.getString("userId").equals(userId)) top = Math.max(top, other.getIntValue("topid"));
                }
                top++;
            }
            subscription.put("topid", top);
            return result(true, "");
        });
        // MinePresenter.uploadAvatar: the picture (base64) is kept and served back at the address it answers
        java.util.Map<String, byte[]> heads = new java.util.concurrent.ConcurrentHashMap<>();
        // Uploaded pictures live only in the in-memory map, so their addresses stop answering once
        // the backend restarts.
        backend.jpaas("uploadheadimg", request -> {
            String loginName = request.param("loginname", "");
            byte[] image = java.util.Base64.getDecoder().decode(request.param("image", ""));
            if (loginName.isEmpty() || image.length == 0) return reply(false, "头像上传失败");
            String name = loginName + "-" + System.nanoTime() + ".jpg";
            heads.put(name, image);
            JSONObject reply = reply(true, "");
            reply.put("headurl", backend.url() + "component/heads/" + name);
            return reply;
        });
        backend.on("GET", "/component/heads/*", request -> {
            byte[] image = heads.get(request.path.substring(request.path.lastIndexOf('/') + 1));
            return image == null ? new Backend.Reply(404, "text/plain", "no such picture".getBytes(java.nio.charset.StandardCharsets.UTF_8))
                    : new Backend.Reply(200, "image/jpeg", image);
        });
    }

    private static JSONObject findSubscription(JSONObject data, String userId, String resourceId) {
        for (Object item : data.getJSONArray("subscriptions")) {
            JSONObject subscription = (JSONObject) item;
            if (subscription.getString("userId").equals(userId) && subscription.getString("resourceid").equals(resourceId)) {
                return subscription;
            }
        }
        return null;
    }

    private static JSONObject result(boolean result, String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("result", result);
        reply.put("message", message);
        return reply;
    }

    private static JSONObject reply(boolean success, String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("success", success);
        reply.put("message", message);
        return reply;
    }
}
