package com.eldero.android.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The other calls of rgapp's article page (RgArticlePresenter): "getRecommendInfo", the articles of
 * data/modules.json in the same column (resourceid) as the one read (its heat, GET api/number/addhot, is
 * RgappRoutes').
 */
public class RgArticleRoutes implements Backend.Routes {

    @Override
    public void register(Backend backend) {
        JSONObject articles = backend.data("modules").getJSONObject("articles");

        backend.jpaas("getRecommendInfo", request -> {
            JSONObject read = articles.getJSONObject(request.param("infoId", ""));
            if (read == null) return reply(false, "文章不存在");
            String column = read.getString("resourceid");
            JSONArray list = new JSONArray();
            for (Object item : articles.values()) {
                JSONObject article = (JSONObject) item;
                if (article == read || column == null || !column.equals(article.getString("resourceid"))) continue;
                JSONObject info = new JSONObject(true);
                info.put("iid", article.getString("titleid"));
                info.put("colId", column);
                info.put("title", article.getString("titletext"));
                info.put("subTitle", article.getString("subtitle"));
                info.put("time", listTime(article.getString("time")));
                info.put("source", article.getString("source"));
                info.put("infoType", "1");
                info.put("infoListType", "1");
                info.put("visitcount", article.getString("visitcount"));
                list.add(info);
            }
            JSONObject data = new JSONObject(true);
            data.put("data", list);
            JSONObject reply = reply(true, "");
            reply.put("data", data);
            return reply;
        });
    }

    /** An article's time (milliseconds) as the lists show it: "2026-12-14 17:00". */
    private static String listTime(String millis) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    private static JSONObject reply(boolean success, String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("success", success);
        reply.put("message", message);
        return reply;
    }
}
