package com.eldero.android.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.file.Files;

/**
 * The start path's calls (part core): the splash, the agreement, the weex version flag, the channels
 * and their notice, the long-press shortcuts and the pushed messages, answered from data/core.json,
 * and the files under data/files.
 */
public class CoreRoutes implements Backend.Routes {

    @Override
    public void register(Backend backend) {
        JSONObject data = backend.data("core");

        // SplashModel.requestSplash: the gateway's data is the SplashEntity itself
        backend.jpaas("splash", request -> withUrls(backend, data.getJSONObject("splash")));

        // AgreementModel.requestAgreement sends the secretflag it accepted last; the answer always holds the
        // current agreement, and "changed" tells whether it differs from the one the app has
        backend.jpaas("findSecretParameter", request -> {
            JSONObject agreement = data.getJSONObject("agreement");
            boolean changed = !agreement.getString("secretflag").equals(request.param("flag", ""));
            JSONObject reply = success(changed ? "协议已更新" : "协议未变化", agreement);
            reply.put("changed", changed);
            return reply;
        });

        // VersionUpdateModel.requestVersionFlag: the offline weex package the app should hold
        backend.jpaas("getSameVersionFlag", request -> success("", data.getJSONObject("versionFlag")));

        // ChannelModel.requestFirst: FirstEntity at the top level of the answer; the flag the app sent
        // is the version it holds
        backend.jpaas("channelfirst", request -> {
            JSONObject first = withUrls(backend, data.getJSONObject("channelFirst"));
            JSONObject reply = success(first.getString("flag").equals(request.param("flag", "")) ? "频道未变化" : "获取成功", null);
            reply.remove("data");
            reply.putAll(first);
            return reply;
        });

        // ChannelModel.requestNoticeParameter
        backend.jpaas("noticeParameter", request -> success("", data.getJSONObject("notice")));

        // MainModle.requestShortcut
        backend.jpaas("findLongpressShortcut", request -> {
            JSONObject list = new JSONObject();
            JSONArray shortcuts = new JSONArray();
            for (Object shortcut : data.getJSONArray("shortcuts")) {
                shortcuts.add(withUrls(backend, (JSONObject) shortcut));
            }
            list.put("list", shortcuts);
            return success("", list);
        });

        // MainPresenter.requestMsgAdvData / requestMsgInfoList (JMASRequest): the newest entry for the
        // site the app names, under the key the presenter reads
        backend.jpaas("advertising", request -> pushed(data.getJSONArray("advertising"), "advertising", request.param("siteId", "")));
        backend.jpaas("infositepush", request -> pushed(data.getJSONArray("infoSitePush"), "infoSitePush", request.param("siteId", "")));

        // BehaviorAnalytics.saveBehaviors: kept with the app key and user they came from
        backend.on("POST", "/api/behavior/save", request -> {
            JSONArray behaviors = data.getJSONArray("behaviors");
            JSONObject behavior = new JSONObject(true);
            behavior.put("appId", request.param("appId", ""));
            behavior.put("uuid", request.param("uuid", ""));
            behavior.put("behaviors", JSON.parseObject(request.param("behaviors", "{}")));
            behaviors.add(behavior);
            JSONObject reply = success("", null);
            reply.put("count", behaviors.size());
            return reply;
        });

        // MSweepFaceModule: a face certification started for a name (Alipay's initialize answer), then the
        // address to verify it at (Alipay's certify answer) for a certification started here
        backend.on("POST", "/jimkf/interfaces/login/initialize.do", request -> {
            String name = request.param("name", "");
            JSONObject reply = new JSONObject(true);
            if (name.trim().isEmpty()) {
                reply.put("msg", "姓名不能为空");
                return reply;
            }
            JSONArray certifications = data.getJSONArray("certifications");
            JSONObject certification = new JSONObject(true);
            certification.put("certifyId", "certify-" + (certifications.size() + 1));
            certification.put("name", name);
            certifications.add(certification);
            reply.put("ALIPAY_FACE_RECOGNITION_INITIALIZE_RSP", new JSONObject(true).fluentPut("certifyId", certification.getString("certifyId")));
            return reply;
        });
        backend.on("POST", "/jimkf/interfaces/login/certify.do", request -> {
            String certifyId = request.param("certifyId", "");
            JSONObject reply = new JSONObject(true);
            for (Object item : data.getJSONArray("certifications")) {
                if (certifyId.equals(((JSONObject) item).getString("certifyId"))) {
                    reply.put("ALIPAY_FACE_RECOGNITION_CERTIFY_RSP", new JSONObject(true).fluentPut("certifyUrl", backend.url() + "certify/" + certifyId));
                    return reply;
                }
            }
            reply.put("msg", "无此认证");
            return reply;
        });

        // pictures and the channels' Weex pages that the data files name as "files/..."
        backend.on("GET", "/files/*", request -> {
            File file = new File(Backend.dataDir(), request.path.substring(1));
            if (!file.isFile() || request.path.contains("..")) {
                return Backend.Reply.json(404, success("no file " + request.path, null));
            }
            String type = file.getName().endsWith(".png") ? "image/png" : "application/octet-stream";
            return new Backend.Reply(200, type, Files.readAllBytes(file.toPath()));
        });
    }

    /** {"success":true,"message":...,"data":...}, the shape the models read. */
    static JSONObject success(String message, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("success", true);
        reply.put("message", message);
        reply.put("data", data);
        return reply;
    }

    /** A copy of the entry with every "files/..." value made an address on this backend. */
    static JSONObject withUrls(Backend backend, JSONObject entry) {
        JSONObject copy = new JSONObject(true);
        for (String key : entry.keySet()) {
            Object value = entry.get(key);
            if (value instanceof String && ((String) value).startsWith("files/")) {
                value = backend.url() + value;
            } else if (value instanceof JSONObject) {
                value = withUrls(backend, (JSONObject) value);
            } else if (value instanceof JSONArray) {
                JSONArray array = new JSONArray();
                for (Object item : (JSONArray) value) {
                    array.add(item instanceof JSONObject ? withUrls(backend, (JSONObject) item) : item);
                }
                value = array;
            }
            copy.put(key, value);
        }
        return copy;
    }

    private static JSONObject pushed(JSONArray entries, String key, String siteId) {
        JSONObject reply = new JSONObject(true);
        reply.put("result", "true");
        for (int i = entries.size() - 1; i >= 0; i--) {
            JSONObject entry = entries.getJSONObject(i);
            if (siteId.equals(entry.getString("siteId"))) {
                reply.put("message", "获取成功");
                reply.put(key, entry);
                return reply;
            }
        }
        reply.put("message", "暂无推送");
        return reply;
    }
}
