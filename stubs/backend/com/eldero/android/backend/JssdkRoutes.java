package com.eldero.android.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * The JS bridge's calls (part jssdk), answered from data/jssdk.json and what the requests send: the
 * container's app settings (hqyymy), its use statistics (yyyhsjtj), the app check (qdhfxyz, which always
 * refuses), the login ticket (generateticket), the media uploads (mtwjsc through the gateway and the
 * plain jssdkfileup post) and a list service that pages call through RequestPlugin.
 */
public class JssdkRoutes implements Backend.Routes {

    /** The statistics posted so far, each the fields the app sent. */
    public static final List<JSONObject> STATISTICS = new ArrayList<>();

    @Override
    public void register(Backend backend) {
        JSONObject data = backend.data("jssdk");

        // WebviewCountActivity / WebviewCountFragment.getAppSecretNew: the settings of the app at appUrl,
        // under "data"; an address no app has gets no "data"
        backend.jpaas("hqyymy", request -> {
            JSONObject reply = new JSONObject(true);
            for (Object item : data.getJSONArray("apps")) {
                JSONObject app = (JSONObject) item;
                if (app.getString("appUrl").equals(request.param("appUrl", ""))) {
                    reply.put("result", true);
                    reply.put("data", app);
                    return reply;
                }
            }
            reply.put("result", false);
            reply.put("msg", "应用未注册");
            return reply;
        });

        // CountModel: use, duration and error records
        backend.jpaas("yyyhsjtj", request -> {
            synchronized (STATISTICS) {
                STATISTICS.add(request.biz);
            }
            JSONObject reply = new JSONObject(true);
            reply.put("result", true);
            reply.put("statisticsType", request.param("statisticsType", ""));
            return reply;
        });

        // JssdkConfig.checkAppValidNew: the licence server refuses every app
        backend.jpaas("qdhfxyz", request -> {
            JSONObject reply = new JSONObject(true);
            reply.put("isvalid", "false");
            return reply;
        });

        // LoginPlugin.getTicket: a ticket made from the encrypted user and the unique code sent
        backend.jpaas("generateticket", request -> {
            JSONObject reply = new JSONObject(true);
            reply.put("result", true);
            reply.put("app_id", request.param("app_id", ""));
            reply.put("ticket", md5(request.param("params", "") + request.param("uniquecode", "")));
            return reply;
        });

        // VoicePlugin / ChooseImagePlugin uploads through the gateway:
        // {"code":"200","data":{"result":"true","picjsonArray":"a,b","videojson":"","voicejson":""}}
        backend.jpaas("mtwjsc", request -> {
            JSONObject reply = new JSONObject(true);
            reply.put("code", "200");
            reply.put("data", stored(backend, request));
            return reply;
        });

        // ChooseImagePlugin.uploadImg, a plain multipart post, answered in the same shape
        backend.on("POST", "/jmopen/interfaces/jssdkfileup.do", request -> {
            JSONObject reply = new JSONObject(true);
            reply.put("code", "200");
            reply.put("msg", "上传成功");
            reply.put("data", stored(backend, request));
            return reply;
        });

        // a list service for pages (RequestPlugin.request): the notices of the type asked for, all without one
        backend.on("*", "/jssdk/notices", request -> {
            String type = request.param("type", "");
            JSONArray list = new JSONArray();
            for (Object item : data.getJSONArray("notices")) {
                JSONObject notice = (JSONObject) item;
                if (type.isEmpty() || type.equals(notice.getString("type"))) {
                    list.add(notice);
                }
            }
            JSONObject reply = new JSONObject(true);
            reply.put("method", request.method);
            reply.put("token", request.headers.getOrDefault("token", ""));
            reply.put("list", list);
            return reply;
        });
    }

    /** The files sent, each named by an address that tells its field and size, sorted by field. */
    private static JSONObject stored(Backend backend, Backend.Request request) {
        List<String> pictures = new ArrayList<>();
        String video = "";
        String voice = "";
        for (String name : request.files.keySet()) {
            String url = backend.url() + "uploads/" + name + "/" + request.files.get(name).length;
            if (name.startsWith("videofile")) {
                video = url;
            } else if (name.startsWith("audiofile")) {
                voice = url;
            } else {
                pictures.add(url);
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("result", request.files.isEmpty() ? "false" : "true");
        result.put("picjsonArray", String.join(",", pictures));
        result.put("videojson", video);
        result.put("voicejson", voice);
        return result;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
