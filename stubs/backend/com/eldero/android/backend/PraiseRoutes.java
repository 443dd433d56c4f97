package com.eldero.android.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The likes (part praise, PariseModel and the article like state of ArticleModel): "addParise" likes an
 * item once for a user, "getPariseNum" answers its like and comment counts and whether the user liked it,
 * "isUserLike" the same for an article's like. The likes are kept in data/praise.json by type and id
 * ("1/<article id>"), each with its count and its users; a comment's (type 3) count is its goodnum in
 * data/component.json, where listComment reads it, and its comment count the comments held there.
 */
public class PraiseRoutes implements Backend.Routes {

    private static final String COMMENT = "3";

    @Override
    public void register(Backend backend) {
        JSONObject likes = backend.data("praise").getJSONObject("likes");
        JSONArray comments = backend.data("component").getJSONArray("comments");

        backend.jpaas("addParise", request -> {
            String type = request.param("type", "1");
            String id = request.param("titleid", "");
            if (id.isEmpty()) return reply(false, "点赞对象不能为空");
            JSONObject comment = COMMENT.equals(type) ? find(comments, id) : null;
            if (COMMENT.equals(type) && comment == null) return reply(false, "评论不存在");
            if (!like(likes, type + "/" + id, request.param("uuid", ""))) return reply(false, "已经点过赞了");
            if (comment != null) comment.put("goodnum", String.valueOf(parse(comment.getString("goodnum")) + 1));
            return reply(true, "点赞成功");
        });

        backend.jpaas("getPariseNum", request -> {
            String type = request.param("type", "1");
            String id = request.param("titleid", "");
            JSONObject like = likes.getJSONObject(type + "/" + id);
            JSONObject comment = COMMENT.equals(type) ? find(comments, id) : null;
            int count = comment != null ? parse(comment.getString("goodnum")) : like == null ? 0 : like.getIntValue("count");
            int commentCount = 0;
            for (Object item : comments) {
                if (id.equals(((JSONObject) item).getString("titleid"))) commentCount++;
            }
            JSONObject nums = new JSONObject(true);
            nums.put("parisenum", String.valueOf(count));
            nums.put("commentnum", String.valueOf(commentCount));
            nums.put("isparise", String.valueOf(like != null && like.getJSONArray("users").contains(request.param("uuid", ""))));
            JSONObject reply = reply(true, "");
            reply.put("data", nums);
            return reply;
        });

        // ArticleModel.searchUserIsLike: an article's likes (kept as type 1) and whether loginId is among them
        backend.jpaas("isUserLike", request -> {
            JSONObject like = likes.getJSONObject("1/" + request.param("infoId", ""));
            String user = request.param("loginId", "");
            JSONObject state = new JSONObject(true);
            state.put("islike", like != null && !user.isEmpty() && like.getJSONArray("users").contains(user) ? 1 : 0);
            state.put("likeNum", like == null ? 0 : like.getIntValue("count"));
            JSONObject reply = reply(true, "");
            reply.put("data", state);
            return reply;
        });
    }

    /** Adds user's like of key and raises its count; false when the user already likes it. */
    static boolean like(JSONObject likes, String key, String user) {
        JSONObject like = likes.getJSONObject(key);
        if (like == null) {
            like = new JSONObject(true);
            like.put("count", 0);
            like.put("users", new JSONArray());
            likes.put(key, like);
        }
        JSONArray users = like.getJSONArray("users");
        if (!user.isEmpty() && users.contains(user)) return false;
        if (!user.isEmpty()) users.add(user);
        like.put("count", like.getIntValue("count") + 1);
        return true;
    }

    private static JSONObject find(JSONArray comments, String commentId) {
        for (Object item : comments) {
            JSONObject comment = (JSONObject) item;
            if (commentId.equals(comment.getString("commentid"))) return comment;
        }
        return null;
    }

    private static int parse(String count) {
        try {
            return Integer.parseInt(count);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JSONObject reply(boolean success, String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("success", success);
        reply.put("message", message);
        return reply;
    }
}
