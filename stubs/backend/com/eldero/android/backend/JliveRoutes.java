package com.eldero.android.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * The live-broadcast calls (part jlive), answered from data/jlive.json and what the requests send:
 * the home and its lists (live now, coming, past, hottest), a room with its state, viewers, likes,
 * reminders, messages, image-and-text record and interview media, the anchor's own rooms, the anchor
 * check, sites and kinds, uploading a cover or video, creating and removing rooms and a room's
 * statistics. A room's state is 0 coming, 1 live and 2 ended.
 */
public class JliveRoutes implements Backend.Routes {

    @Override
    public void register(Backend backend) {
        JSONObject data = backend.data("jlive");
        JSONArray subjects = data.getJSONArray("subjects");
        JSONArray messages = data.getJSONArray("messages");
        JSONObject reminders = new JSONObject();  // subjectId -> [userId]
        Map<String, byte[]> uploads = new ConcurrentHashMap<>();  // fileId -> the uploaded file

        // JLiveHomePresenter.requestHomeData: the four sections of the home
        backend.jpaas("jliveGetIndexSubject", request -> {
            JSONObject all = new JSONObject(true);
            List<JSONObject> future = select(subjects, s -> s.getIntValue("state") == 0);
            all.put("futureSubject", section(data, future, future.size()));
            all.put("historySubject", section(data, select(subjects, s -> s.getIntValue("state") == 2), 0));
            List<JSONObject> hot = select(subjects, s -> true);
            hot.sort(Comparator.comparingInt((JSONObject s) -> s.getIntValue("hits")).reversed());
            all.put("hotSubject", section(data, hot, 0));
            all.put("newestSubject", section(data, select(subjects, s -> s.getIntValue("state") == 1), 0));
            return ok(all);
        });
        backend.jpaas("jliveGetCurrentSubject", request -> ok(page(data, select(subjects, s -> s.getIntValue("state") == 1), request)));
        backend.jpaas("jliveGetHistorySubject", request -> ok(page(data, select(subjects, s -> s.getIntValue("state") == 2), request)));
        backend.jpaas("jliveGetFutureSubjectInfo", request -> {
            String user = request.param("jisUserId", "");
            JSONArray list = page(data, select(subjects, s -> s.getIntValue("state") == 0), request);
            for (Object item : list) {
                JSONObject subject = (JSONObject) item;
                subject.put("isSubscribe", who(reminders, subject.getString("iid")).contains(user) ? "1" : "0");
            }
            return ok(list);
        });
        // JLiveSearchPresenter: rooms whose name holds the words, under data.data
        backend.jpaas("jliveFind-subject-by-name", request -> {
            String words = request.param("subjectName", "");
            JSONObject result = new JSONObject(true);
            result.put("data", views(data, select(subjects, s -> !words.isEmpty() && s.getString("subjectName").contains(words))));
            return ok(result);
        });

        // LivePlayModel / JLiveMyLivingPresenter: one room, whether this user asked to be reminded
        backend.jpaas("jliveFind-subject-by-id", request -> {
            JSONObject subject = find(subjects, "iid", request.param("subjectId", ""));
            if (subject == null) {
                return fail("直播不存在");
            }
            JSONObject result = new JSONObject(true);
            result.put("subjectVO", view(data, subject));
            String user = request.param("jisUserId", "");
            result.put("isSubscribe", !user.isEmpty() && who(reminders, subject.getString("iid")).contains(user));
            return ok(result);
        });
        backend.jpaas("jliveGet-subject-state", request -> {
            JSONObject subject = find(subjects, "iid", request.param("subjectId", ""));
            return subject == null ? fail("直播不存在") : ok(new JSONObject(true).fluentPut("data", subject.getIntValue("state")));
        });
        // type 1 likes, 6 viewers on phones
        backend.jpaas("jliveGetCount", request -> {
            JSONObject subject = find(subjects, "iid", request.param("subjectId", ""));
            if (subject == null) {
                return fail("直播不存在");
            }
            String type = request.param("type", "");
            int num = "1".equals(type) ? subject.getIntValue("likes") : "6".equals(type) ? subject.getIntValue("mobilePersons") : subject.getIntValue("hits");
            return ok(new JSONObject(true).fluentPut("num", num));
        });
        backend.jpaas("jliveDoCount", request -> {
            JSONObject subject = find(subjects, "iid", request.param("subjectId", ""));
            if (subject == null) {
                return fail("直播不存在");
            }
            subject.put("likes", subject.getIntValue("likes") + 1);
            return ok(new JSONObject(true).fluentPut("num", subject.getIntValue("likes")));
        });
        backend.jpaas("jliveRecord-duration", request -> {
            JSONObject subject = find(subjects, "iid", request.param("subjectId", ""));
            if (subject == null) {
                return fail("直播不存在");
            }
            subject.put("watchSeconds", subject.getLongValue("watchSeconds") + Long.parseLong(request.param("duration", "0")));
            return ok(null);
        });
        // opr 1 asks for a reminder, 0 cancels it
        backend.jpaas("jliveOperate-subject-remind", request -> {
            JSONObject subject = find(subjects, "iid", request.param("subjectId", ""));
            String user = request.param("userId", "");
            if (subject == null || user.isEmpty()) {
                return ok(new JSONObject(true).fluentPut("result", false));
            }
            JSONArray users = who(reminders, subject.getString("iid"));
            if ("1".equals(request.param("opr", ""))) {
                if (!users.contains(user)) {
                    users.add(user);
                }
            } else {
                users.remove(user);
            }
            return ok(new JSONObject(true).fluentPut("result", true));
        });

        // viewer messages: a new one waits for review (display 0); one with replyId answers that message
        backend.jpaas("jliveAdd-message", request -> {
            String content = request.param("content", "").trim();
            String subjectId = request.param("subjectId", "");
            if (content.isEmpty() || find(subjects, "iid", subjectId) == null) {
                return fail("发送失败");
            }
            JSONObject replied = find(messages, "iid", request.param("replyId", ""));
            int userType = Integer.parseInt(request.param("frontUserType", "0"));
            if (replied != null) {
                JSONObject reply = new JSONObject(true);
                reply.put("replyUserTitle", request.param("userTitle", userType == 1 ? "主持人" : ""));
                reply.put("replayUsername", request.param("nickname", ""));
                reply.put("replyUserType", userType);
                reply.put("replayContent", content);
                replied.getJSONArray("replys").add(reply);
                return ok(reply);
            }
            JSONObject message = new JSONObject(true);
            message.put("iid", "m-" + (messages.size() + 1) + "-" + System.nanoTime() % 100000);
            message.put("subjectId", subjectId);
            message.put("username", request.param("nickname", ""));
            message.put("content", content);
            message.put("display", userType == 0 ? 0 : 1);
            message.put("replys", new JSONArray());
            messages.add(message);
            return ok(message);
        });
        // the anchor's preview page (frontUserType 2) sees every message, other pages the shown ones
        backend.jpaas("jliveFind-webuser-msg", request -> {
            String subjectId = request.param("subjectId", "");
            boolean anchor = "2".equals(request.param("frontUserType", "1"));
            JSONArray list = new JSONArray();
            list.addAll(select(messages, m -> subjectId.equals(m.getString("subjectId")) && (anchor || m.getIntValue("display") == 1)));
            return new JSONObject(true).fluentPut("result", "success").fluentPut("data", list);
        });
        backend.jpaas("jlivePublic-webuser-msg", request -> {
            JSONObject message = find(messages, "iid", request.param("messageId", ""));
            if (message == null) {
                return new JSONObject(true).fluentPut("result", "fail");
            }
            message.put("display", Integer.parseInt(request.param("publicstate", "0")));
            return new JSONObject(true).fluentPut("result", "success");
        });
        backend.jpaas("jliveRemove-webuser-msg", request -> {
            JSONObject message = find(messages, "iid", request.param("messageId", ""));
            return new JSONObject(true).fluentPut("result", message != null && messages.remove(message) ? "success" : "fail");
        });
        // ImageTextRecordModel: the record of a room, by its iid
        backend.jpaas("jliveGetAllMessage", request -> {
            String subjectId = request.param("iid", "");
            JSONArray list = new JSONArray();
            list.addAll(select(data.getJSONArray("records"), r -> subjectId.equals(r.getString("subjectId"))));
            return ok(list);
        });
        // InterviewViewModel: the interview's pictures and videos, under data.data
        backend.jpaas("jliveFind-media-data", request -> {
            String subjectId = request.param("subjectId", "");
            JSONArray list = new JSONArray();
            list.addAll(select(data.getJSONArray("media"), m -> subjectId.equals(m.getString("subjectId"))));
            return ok(new JSONObject(true).fluentPut("data", list));
        });

        // the anchor's own rooms: state 2 the ended ones, 3 those not ended (coming or live)
        backend.jpaas("jliveGetMySubjectList", request -> {
            String user = request.param("jisuserid", "");
            int state = request.intParam("state", -1);
            return ok(page(data, select(subjects, s -> user.equals(s.getString("jisUserid"))
                    && (state == 3 ? s.getIntValue("state") != 2 : state < 0 || s.getIntValue("state") == state)), request));
        });
        backend.jpaas("jliveFind-anchor-by-jisUserid", request -> {
            JSONObject anchor = find(data.getJSONArray("anchors"), "jisUserid", request.param("jisUserid", ""));
            return ok(new JSONObject(true).fluentPut("anchor", anchor));
        });
        backend.jpaas("jliveAdd-anchor", request -> {
            String user = request.param("jisUserid", "");
            if (user.isEmpty() || request.param("username", "").trim().isEmpty()) {
                return new JSONObject(true).fluentPut("result", "fail").fluentPut("message", "请填写真实姓名");
            }
            JSONObject anchor = find(data.getJSONArray("anchors"), "jisUserid", user);
            if (anchor == null) {
                anchor = new JSONObject(true).fluentPut("jisUserid", user);
                data.getJSONArray("anchors").add(anchor);
            }
            anchor.put("state", "0");
            anchor.put("noPassReason", "");
            // the sites asked for, with their names, as the anchor's room form offers them
            List<String> names = new ArrayList<>();
            for (String webId : request.param("webIds", "").split(",")) {
                JSONObject web = find(data.getJSONArray("websites"), "iid", webId);
                names.add(web == null ? "" : web.getString("webName"));
            }
            anchor.put("webId", request.param("webIds", ""));
            anchor.put("webName", String.join(",", names));
            return new JSONObject(true).fluentPut("result", "success").fluentPut("message", "提交成功，等待审核").fluentPut("iid", "a-" + user);
        });
        backend.jpaas("jliveFind-all-websites", request -> ok(new JSONObject(true).fluentPut("websites", data.getJSONArray("websites"))));
        backend.jpaas("jliveFind-subject-kind-list", request -> {
            String webId = request.param("webId", "");
            JSONArray list = new JSONArray();
            list.addAll(select(data.getJSONArray("kinds"), k -> webId.equals(k.getString("webId"))));
            return ok(new JSONObject(true).fluentPut("kindList", list));
        });
        // JLiveMyLivingPresenter.fileUpload: a cover or video kept under a new id, served at its address
        backend.jpaas("jliveFile-upload", request -> {
            byte[] file = request.files.get("file");
            if (file == null || file.length == 0) {
                return new JSONObject(true).fluentPut("result", "fail").fluentPut("message", "请选择文件");
            }
            String fileId = "f-" + (uploads.size() + 1) + "-" + System.nanoTime() % 100000;
            uploads.put(fileId, file);
            return new JSONObject(true).fluentPut("result", "success").fluentPut("message", "文件上传成功")
                    .fluentPut("fileId", fileId).fluentPut("filePath", backend.url() + "jlive/files/" + fileId);
        });
        backend.on("GET", "/jlive/files/*", request -> {
            byte[] file = uploads.get(request.path.substring("/jlive/files/".length()));
            return file == null ? Backend.Reply.json(404, fail("文件不存在")) : file;
        });
        // a new room (no subjectId) or a change to one of the anchor's rooms; a cover or video named by
        // an uploaded file's id takes its address, an empty id keeps the room's own
        backend.jpaas("jliveSubject-add", request -> {
            String name = request.param("subjectName", "").trim();
            if (name.isEmpty()) {
                return new JSONObject(true).fluentPut("result", "fail");
            }
            JSONObject subject = find(subjects, "iid", request.param("subjectId", ""));
            if (subject == null) {
                subject = new JSONObject(true);
                subject.put("iid", "s-" + (subjects.size() + 1) + "-" + System.nanoTime() % 100000);
                subject.put("state", 0);
                subject.put("hits", 0);
                subjects.add(subject);
            }
            subject.put("subjectName", name);
            subject.put("subjectDesc", request.param("subjectAbstract", ""));
            subject.put("kindId", request.param("subjectKindId", ""));
            subject.put("webId", request.param("webId", ""));
            subject.put("vips", request.param("vips", ""));
            subject.put("isLandscape", request.param("isLandscape", "0"));
            subject.put("jisUserid", request.param("jisUserid", ""));
            subject.put("beginTimeStr", request.param("beginTime", ""));
            try {
                subject.put("beginTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(request.param("beginTime", "")).getTime());
            } catch (ParseException e) {
                // a start time that is no date leaves the room's own
            }
            if (uploads.containsKey(request.param("picFileId", ""))) {
                subject.put("picturePath", backend.url() + "jlive/files/" + request.param("picFileId"));
            }
            if (uploads.containsKey(request.param("videoFileId", ""))) {
                subject.put("videoPrePath", backend.url() + "jlive/files/" + request.param("videoFileId"));
            }
            return new JSONObject(true).fluentPut("result", "success").fluentPut("iid", subject.getString("iid"));
        });
        backend.jpaas("jliveRemove-subject", request -> {
            JSONObject subject = find(subjects, "iid", request.param("subjectId", ""));
            boolean mine = subject != null && subject.getString("jisUserid").equals(request.param("jisUserId", ""));
            if (mine) {
                subjects.remove(subject);
            }
            return new JSONObject(true).fluentPut("success", mine).fluentPut("message", mine ? "删除成功" : "删除失败");
        });
        // the anchor starts (1) or ends (0) the live
        backend.jpaas("jliveOperate-subject", request -> {
            JSONObject subject = find(subjects, "iid", request.param("subjectId", ""));
            if (subject == null) {
                return fail("直播不存在");
            }
            subject.put("state", "1".equals(request.param("opr", "")) ? 1 : 2);
            return ok(null);
        });
        backend.jpaas("jliveFind-base-stat", request -> {
            JSONObject stat = data.getJSONObject("stats").getJSONObject(request.param("subjectId", ""));
            return stat == null ? fail("暂无统计数据") : ok(stat);
        });
    }

    /** A room as the app reads it: its iid also as subjectId, with the names of its site and kind. */
    private static JSONObject view(JSONObject data, JSONObject subject) {
        JSONObject view = (JSONObject) subject.clone();
        view.put("subjectId", subject.getString("iid"));
        JSONObject web = find(data.getJSONArray("websites"), "iid", String.valueOf(subject.getString("webId")));
        JSONObject kind = find(data.getJSONArray("kinds"), "iid", String.valueOf(subject.getString("kindId")));
        view.put("webName", web == null ? "" : web.getString("webName"));
        view.put("kindName", kind == null ? "" : kind.getString("kindName"));
        return view;
    }

    private static JSONArray views(JSONObject data, List<JSONObject> list) {
        JSONArray out = new JSONArray();
        for (JSONObject subject : list) {
            out.add(view(data, subject));
        }
        return out;
    }

    private static JSONObject section(JSONObject data, List<JSONObject> list, int total) {
        return new JSONObject(true).fluentPut("total", total).fluentPut("data", views(data, list));
    }

    /** Rooms startnum (1-based) to endnum of the list. */
    private static JSONArray page(JSONObject data, List<JSONObject> list, Backend.Request request) {
        int start = Math.max(1, request.intParam("startnum", 1));
        int end = Math.min(list.size(), request.intParam("endnum", list.size()));
        return views(data, start > end ? new ArrayList<>() : list.subList(start - 1, end));
    }

    private static List<JSONObject> select(JSONArray list, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (Object item : list) {
            if (test.test((JSONObject) item)) {
                out.add((JSONObject) item);
            }
        }
        return out;
    }

    private static JSONArray who(JSONObject map, String key) {
        JSONArray list = map.getJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            map.put(key, list);
        }
        return list;
    }

    private static JSONObject find(JSONArray list, String key, String value) {
        for (Object item : list) {
            JSONObject object = (JSONObject) item;
            if (value.equals(object.getString(key))) {
                return object;
            }
        }
        return null;
    }

    private static JSONObject ok(Object result) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", "200");
        reply.put("success", true);
        reply.put("message", "成功");
        reply.put("data", result);
        return reply;
    }

    private static JSONObject fail(String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", "500");
        reply.put("success", false);
        reply.put("message", message);
        return reply;
    }
}
