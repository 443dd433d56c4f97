package com.eldero.android.backend;

import com.alibaba.fastjson.JSONObject;

/**
 * The calls of the county flavour (part rgrm) that the other parts' routes do not answer: the canteen card
 * server (FoodCardManager), whose answers carry code "200" and msg "success"; the card of a person and a pay
 * code for a card; and the ranking of the number accounts, answered from data/rgrm.json. Login, codes, registration and the score come from
 * RgappRoutes, whose interfaces rgrm calls too.
 */
public class RgrmRoutes implements Backend.Routes {

    @Override
    public void register(Backend backend) {
        JSONObject data = backend.data("rgrm");
        registerRanking(backend, data);

        // FoodCardManager.loadCardInfo: the card registered for a name and mobile
        backend.on("POST", "/api/foodcard/isregister*", request -> {
            JSONObject body = JSONObject.parseObject(request.body);
            JSONObject card = find(data, "mobile", body == null ? "" : body.getString("mobile"));
            if (card == null || !card.getString("name").equals(body.getString("name"))) {
                return reply("404", "no card", null);
            }
            JSONObject answer = new JSONObject(true);
            answer.put("card_no", card.getString("card_no"));
            answer.put("balance", card.getString("balance"));
            return reply("200", "success", answer);
        });

        // FoodCardManager.loadCode: a pay code for a known card, new on every call
        backend.on("POST", "/api/foodcard/createcode*", request -> {
            JSONObject body = JSONObject.parseObject(request.body);
            JSONObject card = find(data, "card_no", body == null ? "" : body.getString("card_no"));
            if (card == null) {
                return reply("404", "no card", null);
            }
            JSONObject answer = new JSONObject(true);
            answer.put("qrcode", card.getString("card_no") + "-" + System.nanoTime());
            return reply("200", "success", answer);
        });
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

    private static JSONObject find(JSONObject data, String key, String value) {
        for (Object item : data.getJSONArray("foodCards")) {
            JSONObject card = (JSONObject) item;
            if (card.getString(key).equals(value)) {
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
