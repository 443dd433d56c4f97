package com.eldero.android.backend;

import com.alibaba.fastjson.JSONObject;

/**
 * The calls of the county flavour (part rgrm) that the other parts' routes do not answer: the canteen card
 * server (FoodCardManager), whose answers carry code "200" and msg "success"; the card of a person and a pay
 * code for a card, its top-ups and spending; the ranking, list and follows of the number accounts, their article orders and heat; the
 * child columns of a column, the life services sections; a flow id and the unbinding at the user centre; answered
 * from data/rgrm.json (and the users of data/rgapp.json). Login, codes, registration and the score come from
 * RgappRoutes, whose interfaces rgrm calls too.
 */
public class RgrmRoutes implements Backend.Routes {

    @Override
    public void register(Backend backend) {
        JSONObject data = backend.data("rgrm");
        registerRanking(backend, data);
        registerNumbers(backend, data);
        registerUserCentre(backend, backend.data("rgapp"));

        // FoodCardManager.loadCardInfo: the card registered for a name and mobile; RgMinePresenter.requestHaveFoodCard
        // asks by the holder's id card for the card companies, a list in data ({} when none)
        backend.on("POST", "/api/foodcard/isregister*", request -> {
            JSONObject body = JSONObject.parseObject(request.body);
            if (body != null && body.containsKey("idcard")) {
                JSONObject card = find(data, "idcard", body.getString("idcard"));
                JSONObject answer = reply("200", "success", new JSONObject());
                if (card != null) {
                    JSONObject corp = new JSONObject(true);
                    for (String key : new String[]{"corp_code", "corp_name", "balance"}) {
                        corp.put(key, card.getString(key));
                    }
                    answer.put("data", new com.alibaba.fastjson.JSONArray().fluentAdd(corp));
                }
                return answer;
            }
            JSONObject card = find(data, "mobile", body == null ? "" : body.getString("mobile"));
            if (card == null || !card.getString("name").equals(body.getString("name"))) {
                return reply("404", "no card", null);
            }
            JSONObject answer = new JSONObject(true);
            answer.put("card_no", card.getString("card_no"));
            answer.put("balance", card.getString("balance"));
            return reply("200", "success", answer);
        });

        backend.on("POST", "/api/foodcard/charge*", request -> records(data, request, "charges"));
        backend.on("POST", "/api/foodcard/consume*", request -> records(data, request, "consumes"));

        // FoodCardManager.loadCode: a pay code for a known card, new on every call; FoodCardModel.requestFoodCardInfo
        // names the card by its holder's idcard and reads the card's number and balance with the code
        backend.on("POST", "/api/foodcard/createcode*", request -> {
            JSONObject body = JSONObject.parseObject(request.body);
            JSONObject card = find(data, "card_no", body == null ? "" : body.getString("card_no"));
            if (card == null) {
                card = find(data, "idcard", body == null ? "" : body.getString("idcard"));
            }
            if (card == null) {
                return reply("404", "no card", null);
            }
            JSONObject answer = new JSONObject(true);
            answer.put("card_no", card.getString("card_no"));
            answer.put("balance", card.getString("balance"));
            answer.put("qrcode", card.getString("card_no") + "-" + System.nanoTime());
            return reply("200", "success", answer);
        });
    }

    /** FoodCardModel.getFoodCardRecord: page current (from 1) of pageSize of the card's top-ups or spending, by idcard. */
    private static JSONObject records(JSONObject data, Backend.Request request, String kind) {
        JSONObject body = JSONObject.parseObject(request.body);
        JSONObject card = find(data, "idcard", body == null ? null : body.getString("idcard"));
        if (card == null) {
            return reply("404", "no card", null);
        }
        com.alibaba.fastjson.JSONArray all = card.getJSONArray(kind);
        int size = Math.max(1, body.getIntValue("pageSize"));
        int from = (Math.max(1, body.getIntValue("current")) - 1) * size;
        com.alibaba.fastjson.JSONArray items = new com.alibaba.fastjson.JSONArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            items.add(all.get(i));
        }
        JSONObject answer = new JSONObject(true);
        answer.put("total", all.size());
        answer.put("items", items);
        return reply("200", "success", answer);
    }

    private static void registerRanking(Backend backend, JSONObject data) {
        // TopListPresenter.requestTopList: the number accounts, hottest (largest appId) first
        backend.jpaas("numtoplist", request -> {
            java.util.List<JSONObject> numbers = data.getJSONArray("topNumbers").toJavaList(JSONObject.class);
            numbers.sort((a, b) -> Integer.compare(b.getIntValue("appId"), a.getIntValue("appId")));
            JSONObject reply = new JSONObject(true);
            reply.put("success", true);
            reply.put("message", "");
            reply.put("resource", numbers);
            return reply;
        });
    }

    private static void registerNumbers(Backend backend, JSONObject data) {
        // ArticlePresenter.queryOrderState / changeOrder: the readers who ordered an article (by titleid)
        backend.jpaas("numorderstate", request -> {
            com.alibaba.fastjson.JSONArray readers = orders(data, request.param("titleid", ""));
            JSONObject reply = new JSONObject(true);
            reply.put("success", true);
            reply.put("result", readers.contains(request.param("userId", "")) ? "1" : "0");
            reply.put("pv", String.valueOf(readers.size()));
            return reply;
        });
        backend.jpaas("numorder", request -> {
            String userId = request.param("userId", "");
            JSONObject reply = new JSONObject(true);
            if (userId.isEmpty()) {
                reply.put("success", false);
                reply.put("message", "请先登录");
                return reply;
            }
            com.alibaba.fastjson.JSONArray readers = orders(data, request.param("titleid", ""));
            if ("1".equals(request.param("state", ""))) {
                readers.remove(userId);
            } else if (!readers.contains(userId)) {
                readers.add(userId);
            }
            reply.put("success", true);
            reply.put("result", readers.contains(userId) ? "1" : "0");
            reply.put("pv", String.valueOf(readers.size()));
            return reply;
        });

        // ColumnPresenter.requestColumnList: the number accounts (those of the column resourceid, all for ""), each
        // marked followed ("1") or not ("0") in typeName (ResourceBean keeps it as extraJson) for the reader userId
        backend.jpaas("numlist", request -> {
            String column = request.param("resourceid", "");
            JSONObject follows = data.getJSONObject("numFollows");
            com.alibaba.fastjson.JSONArray followed = follows.getJSONArray(request.param("userId", ""));
            com.alibaba.fastjson.JSONArray resource = new com.alibaba.fastjson.JSONArray();
            for (Object item : data.getJSONArray("topNumbers")) {
                JSONObject number = (JSONObject) ((JSONObject) item).clone();
                if (!column.isEmpty() && !column.equals(number.getString("column"))) {
                    continue;
                }
                number.put("typeName", followed != null && followed.contains(number.getString("title")) ? "1" : "0");
                resource.add(number);
            }
            JSONObject reply = new JSONObject(true);
            reply.put("success", true);
            reply.put("resource", resource);
            return reply;
        });

        // home InfoListPresenter.subscribeNum / unsubscribeNum: the reader userId follows (state 1) or stops following
        // (state 2) the number account numId (its title)
        backend.jpaas("numsubscribe", request -> {
            String userId = request.param("userId", "");
            String numId = request.param("numId", "");
            JSONObject reply = new JSONObject(true);
            boolean known = false;
            for (Object item : data.getJSONArray("topNumbers")) {
                known |= numId.equals(((JSONObject) item).getString("title"));
            }
            if (userId.isEmpty() || !known) {
                reply.put("success", false);
                reply.put("message", userId.isEmpty() ? "请先登录" : "号不存在");
                return reply;
            }
            JSONObject follows = data.getJSONObject("numFollows");
            if (follows.getJSONArray(userId) == null) {
                follows.put(userId, new com.alibaba.fastjson.JSONArray());
            }
            com.alibaba.fastjson.JSONArray followed = follows.getJSONArray(userId);
            if ("2".equals(request.param("state", ""))) {
                followed.remove(numId);
            } else if (!followed.contains(numId)) {
                followed.add(numId);
            }
            reply.put("success", true);
            reply.put("message", "");
            return reply;
        });

        // ColumnPresenter.addSubscribe / cancelSubscribe: the reader userId follows (state "1") or leaves a number account
        backend.jpaas("numfollow", request -> {
            String userId = request.param("userId", "");
            JSONObject reply = new JSONObject(true);
            if (userId.isEmpty()) {
                reply.put("success", false);
                reply.put("message", "请先登录");
                return reply;
            }
            JSONObject follows = data.getJSONObject("numFollows");
            if (!follows.containsKey(userId)) {
                follows.put(userId, new com.alibaba.fastjson.JSONArray());
            }
            com.alibaba.fastjson.JSONArray followed = follows.getJSONArray(userId);
            String title = request.param("title", "");
            if ("1".equals(request.param("state", ""))) {
                if (!followed.contains(title)) {
                    followed.add(title);
                }
            } else {
                followed.remove(title);
            }
            reply.put("success", true);
            reply.put("message", "1".equals(request.param("state", "")) ? "关注成功" : "已取消关注");
            return reply;
        });

        // ColumnListPresenter.requestColumnList: the child columns of a column (the TV page's programmes)
        backend.jpaas("columnlist", request -> {
            com.alibaba.fastjson.JSONArray columns = data.getJSONObject("childColumns").getJSONArray(request.param("resourceid", ""));
            JSONObject reply = new JSONObject(true);
            reply.put("success", columns != null);
            reply.put("resource", columns == null ? new com.alibaba.fastjson.JSONArray() : columns);
            return reply;
        });

        // LifePresenter.loadResources: the sections of a life services channel, each with its light apps
        backend.jpaas("lifeapps", request -> {
            com.alibaba.fastjson.JSONArray sections = data.getJSONObject("lifeChannels").getJSONArray(request.param("channelid", ""));
            JSONObject reply = new JSONObject(true);
            reply.put("success", sections != null);
            reply.put("resource", sections == null ? new com.alibaba.fastjson.JSONArray() : sections);
            return reply;
        });

        // ArticlePresenter.addHot: an article's heat grows by count
        backend.jpaas("addhot", request -> {
            JSONObject heat = data.getJSONObject("numHeat");
            String titleId = request.param("titleid", "");
            heat.put(titleId, heat.getIntValue(titleId) + request.intParam("count", 1));
            JSONObject reply = new JSONObject(true);
            reply.put("success", true);
            reply.put("hot", heat.getIntValue(titleId));
            return reply;
        });
    }

    private static void registerUserCentre(Backend backend, JSONObject users) {
        // UserManager.requestFlowId: a flow id of the user centre for a known user, new on every call
        backend.jpaas("rgGetFlowId", request -> {
            JSONObject user = user(users, request.param("userId", ""));
            if (user == null) {
                return RgappRoutes.code("500", "用户不存在");
            }
            JSONObject reply = RgappRoutes.code("200", "success");
            reply.put("data", new JSONObject().fluentPut("flowid", user.getString("uuid") + "-" + System.nanoTime()));
            return reply;
        });

        // UserManager.requestUnbind: a known user's account is unbound from the user centre
        backend.jpaas("rgUnbindUser", request -> {
            JSONObject user = user(users, request.param("userId", ""));
            if (user == null) {
                return RgappRoutes.code("500", "用户不存在");
            }
            user.put("isauthuser", "0");
            return RgappRoutes.code("200", "解绑成功");
        });
    }

    private static JSONObject user(JSONObject users, String uuid) {
        for (Object item : users.getJSONArray("users")) {
            JSONObject user = (JSONObject) item;
            if (!uuid.isEmpty() && uuid.equals(user.getString("uuid"))) {
                return user;
            }
        }
        return null;
    }

    private static com.alibaba.fastjson.JSONArray orders(JSONObject data, String titleId) {
        JSONObject orders = data.getJSONObject("numOrders");
        if (!orders.containsKey(titleId)) {
            orders.put(titleId, new com.alibaba.fastjson.JSONArray());
        }
        return orders.getJSONArray(titleId);
    }

    private static JSONObject find(JSONObject data, String key, String value) {
        for (Object item : data.getJSONArray("foodCards")) {
            JSONObject card = (JSONObject) item;
            if (value != null && value.equals(card.getString(key))) {
                return card;
            }
        }
        return null;
    }

    private static JSONObject reply(String code, String msg, JSONObject data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }
}
