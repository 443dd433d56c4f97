/*
 * Two device stores are shared per channel: the raw resource array of the last answer, and a state
 * object keyed by column id holding each column's visible flag and sort. storedChannelColumns
 * merges the two, and deliver filters by visible and sorts, so server answers and device reads end
 * in the same view callbacks. Category columns are kept as one flat array and split by parid when
 * asked. Number-account listing and following go straight to the view and are never stored.
 */
package com.eldero.android.product.component.column;

import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.http.HttpClient;
import com.eldero.android.product.config.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Columns of a channel ("chancatescol") and of a category ("catescol") from the jmportal gateway.
 * The last answer is kept on the device with the user's choice of shown columns and their order,
 * so the lists show at once and survive a restart. A visible argument of "1" asks for the shown
 * columns, "0" for the hidden ones (handed to noShowColumnList), "" for all of them.
 */
public class ColumnPresenter extends BasePresenter<ColumnView> {
    private static final String APP_ID = "jmportalnzjk";
    /** A channel shows its first eight columns until the user changes that. */
    private static final int SHOWN_BY_DEFAULT = 8;
    /**
     * Key prefixes; the channel or category id is appended, so each id has its own entry.
     */
    private static final String CHANNEL_KEY = "component_channel_columns_";
    private static final String STATE_KEY = "component_channel_state_";
    private static final String CATE_KEY = "component_cate_columns_";

    /** The channel's columns as last kept on the device. */
    public void queryChannelColumns(String channelId, String visible) {
        // Reads the device only. A channel never fetched yields an empty list, and deliver then
        // calls nothing.
        deliver(storedChannelColumns(channelId), visible);
    }

    /** The channel's columns from the server; shown unless they equal what the device held. */
    public void requestChannelColumns(String channelId, String visible) {
        Map<String, String> params = siteParams();
        params.put("channelid", nonNull(channelId));
        HttpClient.request(APP_ID, "chancatescol", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                JSONArray resources = resources(data);
                String kept = SPUtils.init().getString(CHANNEL_KEY + channelId, "");
                // Compared as JSON text, so an answer equal to the kept array is not delivered a
                // second time. An unreadable answer becomes "[]", which is stored and then shows
                // nothing, because deliver skips empty lists.
                if (resources.toString().equals(kept)) {
                    return;
                }
                SPUtils.init().put(CHANNEL_KEY + channelId, resources.toString());
                // Delivered from storage rather than from resources, so the user's kept shown
                // state and order are applied.
                deliver(storedChannelColumns(channelId), visible);
            }

            @Override
            public void onFail(String msg) {
                // Failures only toast; the view gets no callback.
                ToastUtils.showShort(msg);
            }
        });
    }

    /** The columns the user keeps shown (visible "1"), or all of them (""). */
    public void loadMineColumns(String channelId, String visible) {
        queryChannelColumns(channelId, visible);
    }

    /** The columns the user has hidden, newest hidden first. */
    public void loadMoreColumns(String channelId, String visible) {
        // Same path as loadMineColumns; only the visible the caller passes ("0") turns it into the
        // hidden list.
        queryChannelColumns(channelId, visible);
    }

    /** The next level of a channel: its columns as the server has them now. */
    public void loadLevelColumns(String channelId, String visible) {
        // Goes to the server, so an answer equal to the kept array shows nothing here.
        requestChannelColumns(channelId, visible);
    }

    /** Keeps one column's shown state and place. */
    public void saveColumn(ResourceBean column, String channelId) {
        // Reads, changes and writes back the whole state object, so the other columns' entries
        // survive.
        JSONObject state = state(channelId);
        putState(state, column);
        SPUtils.init().put(STATE_KEY + channelId, state.toString());
    }

    /** Keeps the order of the shown columns as the list gives it. */
    public void saveColumns(List<ResourceBean> columns, String channelId) {
        JSONObject state = state(channelId);
        // Sort is renumbered from 1 in list order and every listed column is marked shown,
        // changing the given beans too. For example, [B, A] gives B sort 1 and A sort 2. Columns
        // missing from the list keep their old entries, so a hidden one stays hidden.
        for (int i = 0; i < columns.size(); i++) {
            ResourceBean column = columns.get(i);
            column.setSort(i + 1);
            column.setVisible("1");
            putState(state, column);
        }
        SPUtils.init().put(STATE_KEY + channelId, state.toString());
    }

    /**
     * The number accounts of the column resourceId, or with resourceId "" all of them; a reader userId
     * (type "2") gets each marked followed ("1") or not ("0") in extraJson, a guest (type "1") all "0".
     * The answer carries the accounts in ResourceBean's fields (title the id, code the name, parId the icon,
     * extra "numId,siteId").
     */
    public void requestColumnList(String resourceId, String userId, String type) {
        Map<String, String> params = siteParams();
        params.put("resourceid", nonNull(resourceId));
        params.put("userId", nonNull(userId));
        params.put("type", nonNull(type));
        HttpClient.request(APP_ID, "numlist", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (getView() == null) {
                    return;
                }
                com.alibaba.fastjson.JSONObject answer;
                try {
                    // fastjson is used here, unlike the org.json readers in the rest of this
                    // class. An unreadable answer or a missing "resource" array becomes an empty
                    // list, so the view is always called.
                    answer = com.alibaba.fastjson.JSON.parseObject(data);
                } catch (RuntimeException e) {
                    answer = null;
                }
                com.alibaba.fastjson.JSONArray resource = answer == null ? null : answer.getJSONArray("resource");
                getView().showColumnList(resource == null ? new ArrayList<>() : resource.toJavaList(ResourceBean.class));
            }

            @Override
            public void onFail(String msg) {
                if (getView() != null) {
                    // The message comes first, then an empty list, so the screen still gets a list
                    // to show.
                    getView().subFailed(msg);
                    getView().showColumnList(new ArrayList<>());
                }
            }
        });
    }

    /** The reader userId follows the number account title (type 1); the page at adapter shows it on success. */
    public void addSubscribe(String title, String userId, int position, int type, com.eldero.android.product.rgrm.number.adapter.ColumnAdapter adapter) {
        subscribe(title, userId, "1", position, type, adapter);
    }

    /** The reader userId no longer follows the number account title (type 2). */
    public void cancelSubscribe(String title, String userId, int position, int type, com.eldero.android.product.rgrm.number.adapter.ColumnAdapter adapter) {
        subscribe(title, userId, "0", position, type, adapter);
    }

    /**
     * state "1" follows and "0" leaves. position, type and adapter are not sent and only pass
     * through to subSuccess.
     */
    private void subscribe(String title, String userId, String state, int position, int type,
                           com.eldero.android.product.rgrm.number.adapter.ColumnAdapter adapter) {
        Map<String, String> params = siteParams();
        params.put("title", nonNull(title));
        params.put("userId", nonNull(userId));
        params.put("state", state);
        HttpClient.request(APP_ID, "numfollow", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (getView() == null) {
                    return;
                }
                try {
                    JSONObject answer = new JSONObject(data);
                    // An answer without "success" counts as failure, and a missing "message"
                    // yields "".
                    if (answer.optBoolean("success", false)) {
                        getView().subSuccess(position, type, adapter);
                        return;
                    }
                    getView().subFailed(answer.optString("message", ""));
                } catch (JSONException e) {
                    // Text that is not a JSON object gets this fixed message.
                    getView().subFailed("数据请求失败");
                }
            }

            @Override
            public void onFail(String msg) {
                if (getView() != null) {
                    getView().subFailed(msg);
                }
            }
        });
    }

    /** The columns under parId of a category, as last fetched by requestCategoryColumns. */
    public void requestColumns(String cateId, String parId) {
        String kept = SPUtils.init().getString(CATE_KEY + cateId, "");
        // Nothing kept means no callback at all.
        if (StringUtils.isEmpty(kept)) {
            return;
        }
        // The kept array is wrapped as an answer object so resources() reads it the same way as a
        // server answer.
        showChildren(resources("{\"resource\":" + kept + "}"), parId);
    }

    /** A category's columns from the server; the first entry is the category itself. */
    public void requestCategoryColumns(String cateId) {
        Map<String, String> params = siteParams();
        params.put("cateid", nonNull(cateId));
        HttpClient.request(APP_ID, "catescol", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                JSONArray resources = resources(data);
                // The whole category array is kept every time, then only the entries whose parid
                // is cateId are shown.
                SPUtils.init().put(CATE_KEY + cateId, resources.toString());
                showChildren(resources, cateId);
            }

            @Override
            public void onFail(String msg) {
                // Besides the toast, the view gets an empty list so it is still told.
                ToastUtils.showShort(msg);
                if (getView() != null) {
                    getView().showColumnList(new ArrayList<>());
                }
            }
        });
    }

    private void showChildren(JSONArray resources, String parId) {
        List<ResourceBean> children = new ArrayList<>();
        for (int i = 0; i < resources.length(); i++) {
            JSONObject resource = resources.optJSONObject(i);
            // optString gives "" for a missing parid, so a null parId picks entries without one.
            if (resource != null && nonNull(parId).equals(resource.optString("parid"))) {
                children.add(parse(resource));
            }
        }
        // Ascending by orderid; for example, sorts 3, 1, 2 come out 1, 2, 3. A view attached later
        // gets nothing, since this runs once.
        Collections.sort(children, (a, b) -> a.getSort() - b.getSort());
        if (getView() != null) {
            getView().showColumnList(children);
        }
    }

    private List<ResourceBean> storedChannelColumns(String channelId) {
        // The default "[]" makes a never-fetched channel an empty array rather than a parse
        // failure.
        JSONArray resources = resources("{\"resource\":" + SPUtils.init().getString(CHANNEL_KEY + channelId, "[]") + "}");
        JSONObject state = state(channelId);
        List<ResourceBean> columns = new ArrayList<>();
        for (int i = 0; i < resources.length(); i++) {
            ResourceBean column = parse(resources.optJSONObject(i));
            // The state is looked up by the column's resourceid (its title). A kept entry
            // overrides visible and sort, with defaults "1" and the server's orderid.
            JSONObject kept = state.optJSONObject(column.getTitle());
            if (kept != null) {
                column.setVisible(kept.optString("visible", "1"));
                column.setSort(kept.optInt("sort", column.getSort()));
            } else {
                // With no kept entry, the first eight in the server's order are shown and the rest
                // hidden. For example, index 7 is shown and index 8 is hidden; the index is array
                // order, not sort.
                column.setVisible(i < SHOWN_BY_DEFAULT ? "1" : "0");
            }
            columns.add(column);
        }
        return columns;
    }

    private void deliver(List<ResourceBean> columns, String visible) {
        // With no view or no columns nothing is called, so the screen keeps what it had.
        if (getView() == null || columns.isEmpty()) {
            return;
        }
        List<ResourceBean> chosen = new ArrayList<>();
        for (ResourceBean column : columns) {
            // An empty visible takes every column; otherwise the column's flag must match it
            // exactly.
            if (StringUtils.isEmpty(visible) || visible.equals(column.getVisible())) {
                chosen.add(column);
            }
        }
        // Hidden columns go highest sort first; for example, sorts 5 and 9 come out 9, 5. Shown
        // columns go lowest first.
        if ("0".equals(visible)) {
            Collections.sort(chosen, (a, b) -> b.getSort() - a.getSort());
            getView().noShowColumnList(chosen);
        } else {
            Collections.sort(chosen, (a, b) -> a.getSort() - b.getSort());
            getView().showColumnList(chosen);
        }
    }

    /** Same fields as the other column readers: title the id, code the name. */
    private static ResourceBean parse(JSONObject resource) {
        ResourceBean column = new ResourceBean();
        column.setTitle(resource.optString("resourceid"));
        column.setCode(resource.optString("resourcename"));
        // Each server key lands in one fixed bean field whatever its name. Missing strings become
        // "" and missing numbers 0.
        column.setDescription(resource.optString("resourcetype"));
        column.setType(resource.optString("commontype"));
        column.setLink(resource.optString("hudongtype"));
        column.setJumpUrl(resource.optString("hudongurl"));
        column.setImg(resource.optString("islogin"));
        column.setIcon(resource.optString("bannerid"));
        column.setResourceName(resource.optString("weibotype"));
        column.setParId(resource.optString("parid"));
        column.setColumnId(resource.optString("haschild"));
        column.setShowType(resource.optString("showtype"));
        column.setLinkType(resource.optString("lightapptype"));
        column.setExtra(resource.optString("spec"));
        column.setSort(resource.optInt("orderid", 0));
        column.setPosition(resource.optInt("issearch", 0));
        return column;
    }

    private static JSONArray resources(String data) {
        try {
            // Unparsable text, a null, or an answer without a "resource" array all give an empty
            // array, so no caller sees an exception.
            JSONArray resources = new JSONObject(data).optJSONArray("resource");
            return resources == null ? new JSONArray() : resources;
        } catch (JSONException | NullPointerException e) {
            return new JSONArray();
        }
    }

    private static JSONObject state(String channelId) {
        try {
            // Kept text that cannot be parsed gives an empty state, and every column then falls
            // back to the first-eight default.
            return new JSONObject(SPUtils.init().getString(STATE_KEY + channelId, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static void putState(JSONObject state, ResourceBean column) {
        try {
            JSONObject kept = new JSONObject();
            kept.put("visible", column.getVisible());
            kept.put("sort", column.getSort());
            // Replaces any earlier entry for the same id.
            state.put(column.getTitle(), kept);
        } catch (JSONException e) {
            // a column without an id is not kept
        }
    }

    private static Map<String, String> siteParams() {
        Map<String, String> params = new HashMap<>();
        params.put("siteid", AppConfig.SITE_ID);
        params.put("siteId", AppConfig.SITE_ID);
        return params;
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
