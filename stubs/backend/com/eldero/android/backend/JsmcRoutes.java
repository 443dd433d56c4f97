package com.eldero.android.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The short-video calls (part jsmc), answered from data/jsmc.json and what the requests send: the
 * video list and detail, visit counts, likes, following an account and the comments of a video
 * (list, replies, praise, add, remove, "is it mine"). Users are known by their token; likes and
 * follows are kept per token (or per device id for a guest's like).
 */
public class JsmcRoutes implements Backend.Routes {

    @Override
    public void register(Backend backend) {
        JSONObject data = backend.data("jsmc");
        JSONArray videos = data.getJSONArray("videos");
        JSONArray comments = data.getJSONArray("comments");
        JSONObject likes = new JSONObject();      // contentId -> [who]
        JSONObject follows = new JSONObject();    // accountId -> [token]
        JSONObject praised = new JSONObject();    // commentId -> [token]

        // VideoListModel.requestVideoList: a page of videos; the one named by contentId comes first
        backend.jpaas("jsmccontentvideolist", request -> {
            List<JSONObject> list = new ArrayList<>();
            String first = request.param("contentId", "");
            for (Object item : videos) {
                JSONObject video = (JSONObject) item;
                if (video.getString("contentId").equals(first)) {
                    list.add(0, video);
                } else {
                    list.add(video);
                }
            }
            int pageNo = Math.max(request.intParam("pageNo", 1), 1);
            int pageSize = Math.max(request.intParam("pageSize", 10), 1);
            String who = who(request);
            JSONArray page = new JSONArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(list.size(), pageNo * pageSize); i++) {
                page.add(view(data, list.get(i), who, request.param("token", ""), likes, follows));
            }
            JSONObject result = new JSONObject(true);
            result.put("totalCount", list.size());
            result.put("list", page);
            return ok(result);
        });

        // VideoDetailModel.requestVideoDetail: {"contentBean": the video}
        backend.jpaas("jsmccontentdetail", request -> {
            JSONObject video = find(videos, "contentId", request.param("contentId", ""));
            if (video == null) {
                return fail("内容不存在");
            }
            JSONObject result = new JSONObject(true);
            result.put("contentBean", view(data, video, who(request), request.param("token", ""), likes, follows));
            return ok(result);
        });

        // VideoDetailModel.requestVisitCount: one more visit, {"count": visits}
        backend.jpaas("jsmcvisitcount", request -> {
            JSONObject video = find(videos, "contentId", request.param("contentId", ""));
            if (video == null) {
                return fail("内容不存在");
            }
            video.put("visitCount", video.getIntValue("visitCount") + 1);
            JSONObject result = new JSONObject(true);
            result.put("count", video.getIntValue("visitCount"));
            return ok(result);
        });

        // VideoListModel.requestBeLike: beLike 1 likes, 0 takes the like back
        backend.jpaas("jsmcbelike", request -> {
            JSONObject video = find(videos, "contentId", request.param("contentId", ""));
            if (video == null) {
                return fail("内容不存在");
            }
            JSONArray likers = likers(likes, video.getString("contentId"));
            String who = request.param("webUserId", "");
            boolean like = "1".equals(request.param("beLike", "1"));
            if (like && !likers.contains(who)) {
                likers.add(who);
                video.put("likeCount", video.getIntValue("likeCount") + 1);
            } else if (!like && likers.remove(who)) {
                video.put("likeCount", Math.max(0, video.getIntValue("likeCount") - 1));
            }
            return ok(null);
        });

        // VideoListModel.requestSaveFan: isFocus true follows the account, false stops following
        backend.jpaas("jsmcsavefan", request -> {
            JSONObject user = user(data, request.param("token", ""));
            if (user == null) {
                return fail("请先登录");
            }
            JSONObject account = find(data.getJSONArray("accounts"), "iid", request.param("focusId", ""));
            if (account == null) {
                return fail("账号不存在");
            }
            JSONArray fans = likers(follows, account.getString("iid"));
            String token = user.getString("token");
            if ("true".equals(request.param("isFocus", "false"))) {
                if (!fans.contains(token)) {
                    fans.add(token);
                    account.put("fansCount", account.getIntValue("fansCount") + 1);
                }
            } else if (fans.remove(token)) {
                account.put("fansCount", Math.max(0, account.getIntValue("fansCount") - 1));
            }
            return ok(null);
        });

        // VideoCommentModel.requestCommentList / requestReplyCommentList: {"data": comments}; the
        // replies of a comment when replyCommentId is given
        backend.jpaas("jsmclist", request -> {
            String topicId = request.param("topicId", "");
            String replyTo = request.param("replyCommentId", "");
            int pageNo = Math.max(request.intParam("pageStart", request.intParam("pageNo", 1)), 1);
            int pageSize = Math.max(request.intParam("pageSize", 10), 1);
            String token = request.param("token", "");
            JSONObject user = user(data, token);
            List<JSONObject> list = new ArrayList<>();
            for (Object item : comments) {
                JSONObject comment = (JSONObject) item;
                if (topicId.equals(comment.getString("topicId")) && replyTo.equals(comment.getString("replyCommentId"))) {
                    list.add(comment);
                }
            }
            JSONArray page = new JSONArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(list.size(), pageNo * pageSize); i++) {
                JSONObject comment = (JSONObject) list.get(i).clone();
                comment.put("hasHot", likers(praised, comment.getString("iid")).contains(token));
                List<JSONObject> replies = new ArrayList<>();
                for (Object item : comments) {
                    JSONObject reply = (JSONObject) item;
                    if (comment.getString("iid").equals(reply.getString("replyCommentId"))) {
                        replies.add(reply);
                    }
                }
                comment.put("replyList", replies);
                comment.put("totalReply", replies.size());
                comment.put("hasReply", user != null && replies.stream().anyMatch(r -> user.getString("userId").equals(r.getString("commentUserId"))));
                page.add(comment);
            }
            JSONObject result = new JSONObject(true);
            result.put("data", page);
            return ok(result);
        });

        // VideoCommentModel.requestCommentAddHot: likeType 1 praises, 0 takes it back
        backend.jpaas("jsmccommentaddhot", request -> {
            JSONObject comment = find(comments, "iid", request.param("commentId", ""));
            if (comment == null) {
                return fail("评论不存在");
            }
            JSONArray who = likers(praised, comment.getString("iid"));
            String token = request.param("token", "");
            if ("1".equals(request.param("likeType", "1"))) {
                if (!who.contains(token)) {
                    who.add(token);
                    comment.put("hotBallot", comment.getIntValue("hotBallot") + 1);
                }
            } else if (who.remove(token)) {
                comment.put("hotBallot", Math.max(0, comment.getIntValue("hotBallot") - 1));
            }
            return ok(null);
        });

        // VideoCommentModel.requestVideoCommentAdd: a logged-in user's comment or reply
        backend.jpaas("jsmccommentaddcomment", request -> {
            JSONObject user = user(data, request.param("token", ""));
            if (user == null) {
                return fail("请先登录");
            }
            String content = request.param("content", "").trim();
            if (content.isEmpty()) {
                return fail("评论内容不能为空");
            }
            JSONObject video = find(videos, "contentId", request.param("topicId", ""));
            JSONObject comment = new JSONObject(true);
            comment.put("iid", "c-" + (comments.size() + 1) + "-" + System.nanoTime() % 100000);
            comment.put("topicId", request.param("topicId", ""));
            comment.put("replyCommentId", request.param("replyCommentId", ""));
            comment.put("replyId", request.param("replyId", ""));
            comment.put("commentUserId", user.getString("userId"));
            comment.put("commentUserName", user.getString("userName"));
            comment.put("replyUserId", request.param("replyUserId", ""));
            comment.put("replyUserName", request.param("replyUserName", ""));
            comment.put("content", content);
            comment.put("ctime", System.currentTimeMillis());
            comment.put("hotBallot", 0);
            boolean author = video != null && user.getString("userId").equals(video.getString("accountId"));
            comment.put("replyUserType", author ? 1 : 0);
            comment.put("beAuthor", author ? 1 : 0);
            comments.add(comment);
            if (video != null) {
                video.put("commentCount", video.getIntValue("commentCount") + 1);
            }
            return new JSONObject(true).fluentPut("success", true).fluentPut("message", "评论成功").fluentPut("data", comment);
        });

        // VideoCommentModel.requestVideoCommentDel: only the writer may remove a comment
        backend.jpaas("jsmccommentremovecomment", request -> {
            JSONObject user = user(data, request.param("token", ""));
            JSONObject comment = find(comments, "iid", request.param("iid", ""));
            if (user == null || comment == null || !user.getString("userId").equals(comment.getString("commentUserId"))) {
                return fail("无权删除该评论");
            }
            comments.remove(comment);
            JSONObject video = find(videos, "contentId", comment.getString("topicId"));
            if (video != null) {
                video.put("commentCount", Math.max(0, video.getIntValue("commentCount") - 1));
            }
            return new JSONObject(true).fluentPut("success", true).fluentPut("message", "删除成功");
        });

        // VideoCommentModel.requestVideoCommentIsMine: is commentUserId the token's user
        backend.jpaas("jsmccommentismycomment", request -> {
            JSONObject user = user(data, request.param("token", ""));
            boolean mine = user != null && user.getString("userId").equals(request.param("commentUserId", ""));
            return new JSONObject(true).fluentPut("success", true).fluentPut("message", "").fluentPut("data", mine);
        });
    }

    private static String who(Backend.Request request) {
        String token = request.param("token", "");
        return token.isEmpty() ? request.param("physical", "") : token;
    }

    /** A video as the app reads it: its account, and whether this user likes it and follows it. */
    private static JSONObject view(JSONObject data, JSONObject video, String who, String token, JSONObject likes, JSONObject follows) {
        JSONObject bean = (JSONObject) video.clone();
        JSONObject account = find(data.getJSONArray("accounts"), "iid", video.getString("accountId"));
        if (account != null) {
            JSONObject sub = (JSONObject) account.clone();
            sub.put("beFocus", likers(follows, account.getString("iid")).contains(token) ? 1 : 0);
            bean.put("subAccountToAppBean", sub);
            bean.put("accountName", account.getString("accountName"));
        }
        bean.put("beLike", likers(likes, video.getString("contentId")).contains(who) ? 1 : 0);
        return bean;
    }

    private static JSONArray likers(JSONObject map, String key) {
        JSONArray list = map.getJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            map.put(key, list);
        }
        return list;
    }

    private static JSONObject user(JSONObject data, String token) {
        return token == null || token.isEmpty() ? null : find(data.getJSONArray("users"), "token", token);
    }

    private static JSONObject find(JSONArray list, String key, String value) {
        for (Object item : list) {
            JSONObject object = (JSONObject) item;
            if (value.equals(object.getString(key))) {
                return object;
            }
        }
        return null;
    }

    private static JSONObject ok(Object result) {
        JSONObject reply = new JSONObject(true);
        reply.put("success", true);
        reply.put("message", "成功");
        reply.put("data", result);
        return reply;
    }

    private static JSONObject fail(String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("success", false);
        reply.put("message", message);
        return reply;
    }
}
