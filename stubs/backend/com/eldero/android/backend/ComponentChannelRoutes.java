package com.eldero.android.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The calls of the component column and home screens (through complat.http.HttpClient):
 * a channel's columns and a channel's home blocks, answered from data/componentchannels.json.
 */
public class ComponentChannelRoutes implements Backend.Routes {

    @Override
    public void register(Backend backend) {
        JSONObject data = backend.data("componentchannels");

        // ColumnPresenter.requestChannelColumns: the columns of channelid, in the server's order
        backend.jpaas("chancatescol", request -> {
            JSONArray columns = data.getJSONObject("channelColumns").getJSONArray(request.param("channelid", ""));
            JSONObject reply = reply(columns != null, columns == null ? "频道不存在" : "");
            reply.put("resource", columns == null ? new JSONArray() : columns);
            return reply;
        });

        // HomePresenter.loadHomeData: the home blocks of channelid, each with its infos or light apps
        backend.jpaas("homeresource", request -> {
            JSONArray blocks = data.getJSONObject("homeResources").getJSONArray(request.param("channelid", ""));
            JSONObject reply = reply(blocks != null, blocks == null ? "频道不存在" : "");
            reply.put("resource", blocks == null ? new JSONArray() : blocks);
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
