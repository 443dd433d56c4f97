package com.eldero.android.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The calls of part modules (feedback is answered by RgappRoutes, which serves the same interface): site
 * selection, the user's messages and their subscriptions, and the
 * credits for sharing the app; answered from data/modules.json, which the writing calls change.
 */
public class ModulesRoutes implements Backend.Routes {

    @Override
    public void register(Backend backend) {
        JSONObject data = backend.data("modules");

        // SiteSelectModel: the sorts and their sites, with the flag the app caches them under
        backend.jpaas("findAllSiteByMobileId", request -> {
            JSONObject sites = new JSONObject(true);
            sites.put("siteflag", data.getString("siteflag"));
            sites.put("siteSortList", data.getJSONArray("siteSortList"));
            JSONObject reply = reply(true, "获取成功");
            reply.put("data", sites);
            return reply;
        });

        // MessageModel: the account's messages, pageSize a page
        backend.jpaas("getMessageList", request -> {
            String account = request.param("account", "");
            int pageNo = request.intParam("pageNo", 1);
            int pageSize = request.intParam("pageSize", 20);
            JSONArray mine = new JSONArray();
            for (Object item : data.getJSONArray("userMessages")) {
                if (account.equals(((JSONObject) item).getString("account"))) {
                    mine.add(item);
                }
            }
            JSONArray page = new JSONArray();
            for (int i = (pageNo - 1) * pageSize; i >= 0 && i < mine.size() && page.size() < pageSize; i++) {
                page.add(mine.get(i));
            }
            JSONObject reply = reply(true, "");
            reply.put("data", page);
            return reply;
        });

        backend.jpaas("jmsremovemsg", request -> {
            JSONArray messages = data.getJSONArray("userMessages");
            for (int i = 0; i < messages.size(); i++) {
                if (messages.getJSONObject(i).getString("iid").equals(request.param("iid", ""))) {
                    messages.remove(i);
                    return reply(true, "删除成功");
                }
            }
            return reply(false, "消息不存在");
        });

        // MsgSettingModel: the account's subscriptions, and a change of one of them
        backend.jpaas("getsubcriptionstate", request -> {
            String account = request.param("account", "");
            JSONArray list = new JSONArray();
            for (Object item : data.getJSONArray("subscriptions")) {
                if (account.equals(((JSONObject) item).getString("account"))) {
                    list.add(((JSONObject) item).toJSONString());
                }
            }
            JSONObject reply = reply(true, "");
            reply.put("data", list);
            return reply;
        });

        backend.jpaas("subscription", request -> {
            String state = request.param("state", "");
            if (!"0".equals(state) && !"1".equals(state)) {
                return reply(false, "订阅状态有误");
            }
            for (Object item : data.getJSONArray("subscriptions")) {
                JSONObject subscription = (JSONObject) item;
                if (subscription.getString("account").equals(request.param("account", ""))
                        && subscription.getString("appcode").equals(request.param("appcode", ""))) {
                    subscription.put("subscriptionState", state);
                    return reply(true, "1".equals(state) ? "订阅成功" : "已取消订阅");
                }
            }
            return reply(false, "没有该订阅");
        });

        // SettingModel: credits once a day for sharing the app
        backend.jpaas("creditsexchange", request -> {
            String account = request.param("account", "");
            if (account.isEmpty()) {
                return reply(false, "请先登录");
            }
            JSONArray credits = data.getJSONArray("credits");
            if (credits.contains(account)) {
                return reply(false, "今日已获得分享积分");
            }
            credits.add(account);
            return reply(true, "分享成功，积分+5");
        });

        registerStats(backend, data);

        // ArticleModel.requestArticle: the article of titleid; isStatisticsUv "1" counts a first visit
        backend.jpaas("infocontent", request -> {
            JSONObject article = data.getJSONObject("articles").getJSONObject(request.param("titleid", ""));
            if (article == null) {
                return reply(false, "文章不存在");
            }
            if ("1".equals(request.param("isStatisticsUv", ""))) {
                article.put("visitcount", String.valueOf(Integer.parseInt(article.getString("visitcount")) + 1));
            }
            return article;
        });

        // ChannelModel.requestColCate: a category and its columns (the first entry is the category itself),
        // with the flag of that version of the list
        backend.jpaas("catescol", request -> {
            JSONObject cate = data.getJSONObject("cates").getJSONObject(request.param("cateid", ""));
            if (cate == null) {
                JSONObject empty = new JSONObject(true);
                empty.put("resource", new JSONArray());
                return empty;
            }
            return cate;
        });
    }

    private static void registerStats(Backend backend, JSONObject data) {
        // AnalyticsModel: a custom event arrives as the JSON string "str", a normal visit as its fields
        backend.jpaas("jmubacustomizezcollect", request -> {
            String str = request.param("str", "");
            if (str.isEmpty()) {
                return reply(false, "统计数据为空");
            }
            data.getJSONArray("stats").add(com.alibaba.fastjson.JSON.parseObject(str));
            return reply(true, "");
        });
        backend.jpaas("jdaascollect", request -> {
            JSONObject visit = new JSONObject(true);
            for (String name : new String[]{"userid", "name", "province", "city", "burypointtype", "sex", "age", "isvisit"}) {
                visit.put(name, request.param(name, ""));
            }
            data.getJSONArray("stats").add(visit);
            return reply(true, "");
        });
    }

    private static JSONObject reply(boolean success, String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("success", success);
        reply.put("message", message);
        return reply;
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }
}
