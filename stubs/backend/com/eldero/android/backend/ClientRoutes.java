/*
 * Answers the notice and topic calls from the "client" data, filtering each list and then
 * returning one page of the matches, with the total count of matches alongside. Page and page size
 * are clamped to at least 1, so page 3 of size 20 over 45 matches yields items 40 to 44, and a
 * page past the end is empty. With no keyword, topics are all of them, or only the pinned ones
 * when top=true. With a keyword, top is ignored and names match case-sensitively.
 */
package com.eldero.android.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The calls of part client, answered from data/client.json and what the requests send: the system
 * notices of a type, a page at a time ({"code":0,"data":{"system_notices":{count, notices_info}}});
 * the blog topics, pinned ones (top=true) or those whose name holds the keyword, a page at a time
 * ({"code":0,"data":{"topics":[...],"count":n}}).
 */
public class ClientRoutes implements Backend.Routes {

    @Override
    public void register(Backend backend) {
        JSONArray notices = backend.data("client").getJSONArray("notices");
        JSONArray topics = backend.data("client").getJSONArray("topics");

        // NoticeRequest.getNotice: GET /peony/v1/notices?notice_type=&page=&page_size=
        backend.on("GET", "/peony/v1/notices", request -> {
            int type = request.intParam("notice_type", 0);
            int page = Math.max(request.intParam("page", 1), 1);
            int pageSize = Math.max(request.intParam("page_size", 20), 1);
            List<JSONObject> ofType = new ArrayList<>();
            for (Object item : notices) {
                JSONObject notice = (JSONObject) item;
                if (notice.getIntValue("notice_type") == type) {
                    ofType.add(notice);
                }
            }
            JSONArray pageItems = new JSONArray();
            for (int i = (page - 1) * pageSize; i < Math.min(ofType.size(), page * pageSize); i++) {
                pageItems.add(ofType.get(i));
            }
            JSONObject systemNotices = new JSONObject(true);
            systemNotices.put("count", ofType.size());
            systemNotices.put("notices_info", pageItems);
            JSONObject data = new JSONObject();
            data.put("system_notices", systemNotices);
            JSONObject reply = new JSONObject(true);
            reply.put("code", 0);
            reply.put("data", data);
            return reply;
        });

        // TaskRequest.getBlogTaskList: GET /guzzle/v1/mp/topics?pageindex=&pagesize=&top=[&keyword=]
        backend.on("GET", "/guzzle/v1/mp/topics", request -> {
            String keyword = request.param("keyword", "");
            boolean top = Boolean.parseBoolean(request.param("top", "false"));
            List<Object> found = new ArrayList<>();
            for (Object item : topics) {
                JSONObject topic = (JSONObject) item;
                if (keyword.isEmpty() ? (!top || topic.getBooleanValue("top")) : topic.getString("name").contains(keyword)) {
                    found.add(topic);
                }
            }
            int page = Math.max(request.intParam("pageindex", 1), 1);
            int pageSize = Math.max(request.intParam("pagesize", 20), 1);
            JSONArray pageItems = new JSONArray();
            for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
                pageItems.add(found.get(i));
            }
            JSONObject data = new JSONObject(true);
            data.put("topics", pageItems);
            data.put("count", found.size());
            JSONObject reply = new JSONObject(true);
            reply.put("code", 0);
            reply.put("data", data);
            return reply;
        });
    }
}
