/*
 * Answers the component screens' gateway calls from the in-memory "component" data object, which
 * the registered handlers share and which the writing calls (addComment, addUserLike, collect,
 * cancelCollect, userregister, usersendcode, updatepassword) change in place, so later calls read
 * those changes; addComment and addUserLike also change the "modules" and "praise" data objects.
 */
package com.eldero.android.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The calls of part component (the older screens of product.component, through complat.http.HttpClient): pushed
 * messages, comments and their praise, photo sets, favourites, single-info columns, column info lists, user login, register, codes and passwords, and the version check; answered
 * from data/component.json, which the writing calls change.
 */
public class ComponentRoutes implements Backend.Routes {

    @Override
    public void register(Backend backend) {
        JSONObject data = backend.data("component");

        // MessagePresenter: type "1" the newest page, type "2" the page sent before sendtime
        backend.jpaas("pushinfolist", request -> {
            String type = request.param("type", "1");
            long before = "2".equals(type) ? parseLong(request.param("sendtime", "")) : Long.MAX_VALUE;
            int page = request.intParam("page", 20);
            JSONArray titles = new JSONArray();
            for (Object item : data.getJSONArray("messages")) {
                JSONObject message = (JSONObject) item;
                if (parseLong(message.getString("sendtime")) < before && titles.size() < page) {
                    titles.add(message);
                }
            }
            JSONObject resource = new JSONObject(true);
            resource.put("resourcetitle", titles);
            JSONArray resources = new JSONArray();
            resources.add(resource);
            JSONObject reply = reply(true, titles.isEmpty() ? "暂无消息" : "获取成功");
            reply.put("resource", resources);
            return reply;
        });

        // CommentPresenter: the comments of titleid, after commentid when one is given
        backend.jpaas("listComment", request -> {
            String titleId = request.param("titleid", "");
            String after = request.param("commentid", "");
            int page = request.intParam("page", 20);
            JSONArray list = new JSONArray();
            boolean passed = after.isEmpty();
            for (Object item : data.getJSONArray("comments")) {
                JSONObject comment = (JSONObject) item;
                if (!titleId.equals(comment.getString("titleid"))) continue;
                if (passed && list.size() < page) list.add(comment);
                if (comment.getString("commentid").equals(after)) passed = true;
            }
            JSONObject reply = reply(true, "");
            reply.put("infolist", list);
            return reply;
        });

        // the answer carries what each caller reads: success (the component screens), result and
        // autoaudit (CommentModel, RgCommentModel); autoaudit "true" as the comment shows at once
        backend.jpaas("addComment", request -> {
            String context = request.param("context", "").trim();
            if (context.isEmpty()) return reply(false, "评论内容不能为空").fluentPut("result", "false");
            JSONArray comments = data.getJSONArray("comments");
            JSONObject comment = new JSONObject(true);
            comment.put("titleid", request.param("titleid", ""));
            comment.put("commentid", "c" + (comments.size() + 1));
            comment.put("name", request.param("lgname", ""));
            comment.put("nameimage", "");
            comment.put("context", context);
            comment.put("address", request.param("address", ""));
            comment.put("infotime", "");
            comment.put("clienttype", "3");
            comment.put("goodnum", "0");
            comment.put("isgood", "false");
            comment.put("nickName", request.param("nickName", ""));
            comment.put("headPortrait", request.param("headPortrait", ""));
            comments.add(0, comment);
            // the accepted comment counts in its article's commentnum, which infocontent answers
            JSONObject article = backend.data("modules").getJSONObject("articles").getJSONObject(comment.getString("titleid"));
            if (article != null) article.put("commentnum", String.valueOf(article.getIntValue("commentnum") + 1));
            // This stub accepts every non-blank comment and never answers autoaudit "false", so a
            // client's path for a comment that waits for review is never taken here.
            return reply(true, "评论成功").fluentPut("result", "true").fluentPut("autoaudit", "true");
        });

        // a praise of a comment (infoId is the comment's id)
        backend.jpaas("addUserLike", request -> {
            for (Object item : data.getJSONArray("comments")) {
                JSONObject comment = (JSONObject) item;
                if (comment.getString("commentid").equals(request.param("infoId", ""))) {
                    comment.put("goodnum", String.valueOf(Integer.parseInt(comment.getString("goodnum")) + 1));
                    return reply(true, "点赞成功");
                }
            }
            if ("3".equals(request.param("state", ""))) return reply(false, "评论不存在");
            // an article's like (state "0") or its taking back (state "1"), kept with PraiseRoutes' likes
            JSONObject likes = backend.data("praise").getJSONObject("likes");
            String key = "1/" + request.param("infoId", ""), user = request.param("loginId", "");
            if ("1".equals(request.param("state", ""))) {
                JSONObject like = likes.getJSONObject(key);
                if (like == null || !like.getJSONArray("users").remove(user)) return reply(false, "尚未点赞");
                like.put("count", like.getIntValue("count") - 1);
                return reply(true, "已取消点赞");
            }
            return PraiseRoutes.like(likes, key, user) ? reply(true, "点赞成功") : reply(false, "已经点过赞了");
        });

        // FavoritePresenter: the user's favourites of one type
        backend.jpaas("inquireCollect", request -> {
            JSONArray resources = new JSONArray();
            for (Object item : data.getJSONArray("favorites")) {
                JSONObject favorite = (JSONObject) item;
                if (favorite.getString("userId").equals(request.param("userId", ""))
                        && favorite.getString("type").equals(request.param("type", ""))) {
                    resources.add(favorite);
                }
            }
            JSONObject reply = reply(true, "");
            reply.put("resources", resources);
            return reply;
        });

        // ImageDownloader: a photo set by its titleid, pictures as addresses on this backend
        backend.jpaas("pic", request -> {
            for (Object item : data.getJSONArray("photos")) {
                JSONObject photos = (JSONObject) item;
                if (photos.getString("titleid").equals(request.param("titleid", ""))) {
                    return CoreRoutes.withUrls(backend, photos);
                }
            }
            JSONObject none = reply(false, "图集不存在");
            none.put("pics", new JSONArray());
            return none;
        });

        // favourites: whether one is kept, keeping and dropping it ({"result":bool,"message":...})
        backend.jpaas("isCollected", request -> result(findFavorite(data, request) != null, ""));
        backend.jpaas("collect", request -> {
            if (findFavorite(data, request) != null) return result(false, "已收藏");
            JSONObject favorite = new JSONObject(true);
            favorite.put("userId", request.param("userId", ""));
            favorite.put("type", request.param("type", ""));
            favorite.put("titleid", request.param("collectId", ""));
            favorite.put("titletext", request.param("infoName", ""));
            data.getJSONArray("favorites").add(favorite);
            return result(true, "收藏成功");
        });
        backend.jpaas("cancelCollect", request -> {
            JSONObject favorite = findFavorite(data, request);
            if (favorite == null) return result(false, "未收藏");
            data.getJSONArray("favorites").remove(favorite);
            return result(true, "已取消收藏");
        });

        // SingleInfoPresenter: the content of a column that is one info
        backend.jpaas("singleinfo", request -> {
            for (Object item : data.getJSONArray("singleInfos")) {
                JSONObject info = (JSONObject) item;
                if (info.getString("resourceid").equals(request.param("resourceid", ""))) {
                    JSONObject reply = reply(true, "");
                    reply.put("newscontent", info.getString("newscontent"));
                    return reply;
                }
            }
            return reply(false, "暂无内容");
        });

        // InfoListPresenter: a column's infos, newest first; type "2" the page after the info with the given
        // display time (its read count, as the list sends it)
        backend.jpaas("columninfolist", request -> {
            JSONArray infos = data.getJSONObject("columnInfos").getJSONArray(request.param("resourceid", ""));
            if (infos == null) return reply(false, "栏目不存在");
            boolean more = "2".equals(request.param("type", "1"));
            int after = more ? Integer.parseInt(request.param("displaytime", "0")) : Integer.MAX_VALUE;
            int page = request.intParam("page", 20);
            JSONArray list = new JSONArray();
            for (Object item : infos) {
                JSONObject info = (JSONObject) item;
                if (info.getIntValue("readcount") < after && list.size() < page) list.add(info);
            }
            JSONObject reply = reply(true, "");
            reply.put("infolist", list);
            return reply;
        });

        // UserPresenter
        backend.jpaas("userlogin", request -> {
            JSONObject user = findUser(data, request.param("loginname", ""));
            if (user == null || !user.getString("password").equals(request.param("password", ""))) {
                return reply(false, "用户名或密码错误");
            }
            return withUser(reply(true, "登录成功"), user);
        });

        backend.jpaas("userregister", request -> {
            String loginname = request.param("loginname", "");
            if (loginname.isEmpty() || request.param("password", "").isEmpty()) return reply(false, "账号和密码不能为空");
            if (findUser(data, loginname) != null) return reply(false, "该账号已注册");
            String code = request.param("code");
            if (code != null && !code.equals(data.getJSONObject("codes").getString(loginname))) {
                return reply(false, "验证码错误");
            }
            JSONObject user = new JSONObject(true);
            user.put("loginname", loginname);
            user.put("password", request.param("password"));
            user.put("name", request.param("nickname", loginname));
            user.put("mobile", code == null ? "" : loginname);
            user.put("email", code == null ? loginname : "");
            user.put("uuid", "u-" + (data.getJSONArray("users").size() + 1));
            user.put("token", "t-" + (data.getJSONArray("users").size() + 1));
            user.put("type", request.param("usertype", "0"));
            data.getJSONArray("users").add(user);
            return withUser(reply(true, "注册成功"), user);
        });

        backend.jpaas("usersendcode", request -> {
            String mobile = request.param("mobile", "");
            // UserCommonUpdatePass sends the account's e-mail under the same name
            if (!mobile.matches("1\\d{10}") && !mobile.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return reply(false, "手机号码格式不正确");
            }
            // Nothing is sent here, unlike a real verification service, which delivers the code:
            // the six-digit code comes from the address's hash and the number of codes kept, is
            // stored under the address in "codes", and is only reported as sent, so userregister
            // and updatepassword can check it only against that stored value.
            String code = String.format("%06d", Math.abs(mobile.hashCode() + data.getJSONObject("codes").size()) % 1000000);
            data.getJSONObject("codes").put(mobile, code);
            return reply(true, "验证码已发送");
        });

        backend.jpaas("updatepassword", request -> {
            String loginname = request.param("loginname", "");
            JSONObject user = findUser(data, loginname);
            if (user == null) return reply(false, "账号不存在");
            if (!request.param("code", "").equals(data.getJSONObject("codes").getString(loginname))) {
                return reply(false, "验证码错误");
            }
            user.put("password", request.param("password", ""));
            return withUser(reply(true, "密码已修改"), user);
        });

        // VersionUpdateChecker, VersionUpdateModel (and the settings screens): hasnew "0" when the app's version
        // (biz_content's "version", which every gateway request carries) is not below the newest, else the
        // update's level ("1" may wait, "2" must be taken)
        backend.jpaas("versionupdate", request -> {
            JSONObject update = data.getJSONObject("versionUpdate");
            boolean newest = compareVersions(request.biz.getString("version"), update.getString("newversion")) >= 0;
            JSONObject reply = reply(true, "");
            reply.put("hasnew", newest ? "0" : update.getString("level"));
            reply.put("downloadurl", backend.url() + update.getString("downloadurl"));
            JSONObject message = new JSONObject(true);
            message.put("newversion", update.getString("newversion"));
            message.put("prompt", update.getString("prompt"));
            reply.put("updatemsg", message);
            return reply;
        });
    }

    private static JSONObject findFavorite(JSONObject data, Backend.Request request) {
        for (Object item : data.getJSONArray("favorites")) {
            JSONObject favorite = (JSONObject) item;
            if (favorite.getString("userId").equals(request.param("userId", ""))
                    && favorite.getString("type").equals(request.param("type", ""))
                    && favorite.getString("titleid").equals(request.param("collectId", ""))) {
                return favorite;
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

    private static JSONObject findUser(JSONObject data, String loginname) {
        for (Object item : data.getJSONArray("users")) {
            JSONObject user = (JSONObject) item;
            if (user.getString("loginname").equals(loginname)) return user;
        }
        return null;
    }

    /** The user without the password, as "data". */
    private static JSONObject withUser(JSONObject reply, JSONObject user) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(user);
        copy.remove("password");
        reply.put("data", copy);
        return reply;
    }

    private static JSONObject reply(boolean success, String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("success", success);
        reply.put("message", message);
        return reply;
    }

    /** Compares dotted versions number by number ("1.10" is above "1.9"); no version is below every other. */
    static int compareVersions(String a, String b) {
        if (a == null || a.isEmpty()) return -1;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? parseLong(x[i].replaceAll("\\D", "")) : 0;
            long q = i < y.length ? parseLong(y[i].replaceAll("\\D", "")) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }
}
