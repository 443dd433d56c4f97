package com.eldero.android.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Calls of the newer personal centre (product.component.mine.MinePresenter, through
 * complat.http.HttpClient): the months last due of a user's provident fund, income tax and social
 * security ("paymonths", by uuid) and the medals a user wears ("wearingmedals", by login name), from
 * data/componentmine.json.
 */
public class ComponentMineRoutes implements Backend.Routes {

    @Override
    public void register(Backend backend) {
        JSONObject data = backend.data("componentmine");

        backend.jpaas("paymonths", request -> {
            JSONObject months = data.getJSONObject("payMonths").getJSONObject(request.param("uuid", ""));
            if (months == null) return reply(false, "没有缴费信息");
            JSONObject reply = reply(true, "");
            reply.putAll(months);
            return reply;
        });

        backend.jpaas("wearingmedals", request -> {
            JSONArray medals = data.getJSONObject("wearingMedals").getJSONArray(request.param("loginname", ""));
            JSONObject reply = reply(true, "");
            reply.put("medals", medals == null ? new JSONArray() : medals);
            return reply;
        });
    }

    private static JSONObject reply(boolean success, String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("success", success);
        reply.put("message", message);
        return reply;
    }
}
