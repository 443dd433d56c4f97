package com.eldero.android.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The Weex part's calls, answered from data/weex.json and what the requests send: the page bundles the
 * Weex pages load by url (GET /weex/...), and the portal's "add to my apps" (lightorder), kept per user.
 */
public class WeexRoutes implements Backend.Routes {

    @Override
    public void register(Backend backend) {
        JSONObject data = backend.data("weex");

        // WXSDKInstance.renderByUrl through DefaultWXHttpAdapter: the bundle stored under the path
        backend.on("GET", "/weex/*", request -> {
            String page = data.getJSONObject("pages").getString(request.path);
            if (page == null) {
                return new Backend.Reply(404, "text/plain; charset=utf-8",
                        ("no page " + request.path).getBytes(StandardCharsets.UTF_8));
            }
            return new Backend.Reply(200, "application/javascript; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        });

        // UploadModule.uploadFile: the upload kept (its size and device), answered with what was kept
        backend.on("POST", "/jpaas-jags-server/interface/newfileup.do", request -> {
            JSONObject reply = new JSONObject(true);
            byte[] file = request.files.get("file");
            if (file == null || request.param("tokenuuid", "").isEmpty()) {
                reply.put("code", "400");
                reply.put("msg", "no file");
                return reply;
            }
            JSONObject saved = new JSONObject(true);
            saved.put("size", file.length);
            saved.put("udid", request.param("udid", ""));
            data.getJSONArray("uploads").add(saved);
            reply.put("code", "200");
            reply.put("data", saved.toJSONString());
            return reply;
        });

        // JhmpCountModel.lightorder: adds the app (resourceid) to the user's (loginid) apps once
        backend.jpaas("lightorder", request -> {
            String resourceId = request.param("resourceid", "");
            String loginId = request.param("loginid", "");
            JSONObject reply = new JSONObject(true);
            if (resourceId.isEmpty() || loginId.isEmpty()) {
                reply.put("result", false);
                reply.put("msg", "参数不完整");
                return reply;
            }
            JSONArray orders = data.getJSONArray("orders");
            synchronized (orders) {
                for (Object item : orders) {
                    JSONObject order = (JSONObject) item;
                    if (resourceId.equals(order.getString("resourceid")) && loginId.equals(order.getString("loginid"))) {
                        reply.put("result", false);
                        reply.put("msg", "应用已添加");
                        return reply;
                    }
                }
                JSONObject order = new JSONObject(true);
                order.put("resourceid", resourceId);
                order.put("loginid", loginId);
                order.put("mobile", request.param("mobile", ""));
                order.put("siteid", request.param("siteid", ""));
                orders.add(order);
            }
            reply.put("result", true);
            reply.put("msg", "添加成功");
            return reply;
        });
    }
}
