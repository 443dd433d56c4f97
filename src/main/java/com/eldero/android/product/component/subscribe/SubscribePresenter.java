/*
 * Every request goes through HttpClient under APP_ID, with params() adding the site id and user
 * id. List requests share request(), which takes one JSON array out of the answer and parses it
 * with Gson. The user id is resolved once: a screen can set it through loadResourceList or
 * subscribe, otherwise the first params() call reads the stored login name and keeps it. infoAsks
 * and myAsks count the asks sent, so only the newest answer for each list reaches the view.
 */
package com.eldero.android.product.component.subscribe;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.http.HttpClient;
import com.eldero.android.product.component.subscribe.bean.SubscribeClassifyBean;
import com.eldero.android.product.component.subscribe.bean.SubscribeInfoBean;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.component.user.UserInfoDao;
import com.eldero.android.product.config.AppConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subscribing columns: the classes ("subscribeclasslist"), the columns of a class with the user's
 * state ("subscriberesourcelist"), the user's own columns ("mysubscribelist"), subscribing or
 * cancelling one ("subscribe", type 1 or 2) and pinning one ("subscribetop"). The user is the one a
 * screen names, else the one logged in.
 */
public class SubscribePresenter extends BasePresenter<SubscribeView> {

    static final String APP_ID = "jmportalnzjk";
    public static final int TYPE_SUBSCRIBE = 1;
    public static final int TYPE_CANCEL = 2;

    /**
     * Kept for the presenter's life: null until first set or read, and "" when no user is stored.
     */
    private String userId;
    /**
     * Number of column-list asks sent. Each callback compares its own number with this one before
     * showing anything.
     */
    private int infoAsks;
    private int myAsks;

    private String userId() {
        if (userId == null) {
            UserInfoBean user = new UserInfoDao().getUserInfo();
            // A missing user or login name becomes "", so requests still go out, with an empty
            // userId.
            userId = user == null || user.getLoginname() == null ? "" : user.getLoginname();
        }
        return userId;
    }

    public void loadClassList() {
        // Class lists have no ask counter, so every class-list answer that arrives is shown.
        request("subscribeclasslist", params(), "classlist", new TypeToken<List<SubscribeClassifyBean>>() {
        }, list -> getView().showClassList(list));
    }

    /** The columns of every class, shown before the classes have come. */
    public void loadDefaultInfoList() {
        loadInfoList("");
    }

    /** Only the answer to the latest ask is shown, so an earlier ask that answers late can't replace it. */
    public void loadInfoList(String classId) {
        Map<String, String> params = params();
        params.put("classid", classId == null ? "" : classId);
        // Example: asks 1 and 2 go out for two classes. If answer 1 arrives after answer 2, its
        // asked is 1 while infoAsks is 2, so it is dropped.
        int asked = ++infoAsks;
        request("subscriberesourcelist", params, "resources", new TypeToken<List<SubscribeInfoBean>>() {
        }, list -> {
            if (asked == infoAsks) getView().showResourceList(list);
        });
    }

    /** The user's columns of a class ("" for all). */
    public void loadMyList(String classId) {
        Map<String, String> params = params();
        params.put("classid", classId == null ? "" : classId);
        // Counted apart from infoAsks, so loading the user's list never drops a pending column
        // list.
        int asked = ++myAsks;
        request("mysubscribelist", params, "resources", new TypeToken<List<SubscribeInfoBean>>() {
        }, list -> {
            if (asked == myAsks) getView().showMyList(list);
        });
    }

    /** The columns there are to subscribe; the user's list asks for its own once there are any. */
    public void refreshMyList() {
        loadInfoList("");
    }

    public void loadResourceList(String userId) {
        if (userId != null) {
            // A null id keeps the user already known.
            this.userId = userId;
        }
        loadMyList("");
    }

    public void subscribe(String resourceId, String userId, int position, int type) {
        if (userId != null) {
            this.userId = userId;
        }
        Map<String, String> params = params();
        params.put("resourceid", resourceId);
        // type is sent as given, TYPE_SUBSCRIBE or TYPE_CANCEL, and the same value is passed back
        // to the view.
        params.put("type", String.valueOf(type));
        HttpClient.request(APP_ID, "subscribe", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (getView() == null) {
                    return;
                }
                JSONObject json = parse(data);
                // Only a true result turns the item. A false or missing flag, or an unparsable
                // answer, resets it and shows the answer's message or the fixed fallback.
                if (json != null && json.optBoolean("result")) {
                    getView().refreshItem(position, type);
                } else {
                    getView().showErrorMessage(json == null ? "订阅失败" : json.optString("message", "订阅失败"));
                    getView().resetItem(position, type);
                }
            }

            @Override
            public void onFail(String msg) {
                if (getView() != null) {
                    getView().showErrorMessage(msg);
                    getView().resetItem(position, type);
                }
            }
        });
    }

    /** Pins (top true) or unpins a column of the user's list, then shows the list in its new order. */
    public void setTop(String resourceId, boolean top) {
        Map<String, String> params = params();
        params.put("resourceid", resourceId);
        params.put("top", top ? "1" : "0");
        HttpClient.request(APP_ID, "subscribetop", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                // The answer's body is not read: any success reloads the user's list through the
                // myAsks counter, so an older pending load can't replace the new order.
                loadMyList("");
            }

            @Override
            public void onFail(String msg) {
                // On failure the list on screen stays as it was.
                if (getView() != null) {
                    getView().showErrorMessage(msg);
                }
            }
        });
    }

    private Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("siteid", AppConfig.SITE_ID);
        params.put("userId", userId());
        return params;
    }

    /**
     * A receiver runs only after request has checked the view, so it can call getView() directly.
     */
    private interface ListReceiver<T> {
        void receive(List<T> list);
    }

    /** Asks for a list under key; a failure or an answer without it is the error view. */
    private <T> void request(String method, Map<String, String> params, String key, TypeToken<List<T>> type, ListReceiver<T> receiver) {
        HttpClient.request(APP_ID, method, params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (getView() == null) {
                    return;
                }
                JSONObject json = parse(data);
                JSONArray array = json == null ? null : json.optJSONArray(key);
                // An answer that is not JSON, or has no array under key, shows a message and the
                // error view and never reaches the receiver.
                if (array == null) {
                    getView().showErrorMessage(json == null ? "数据错误" : json.optString("message", "数据错误"));
                    getView().showErrorView();
                    return;
                }
                // The array is turned back into JSON text so Gson can build the typed list from
                // it.
                List<T> list = new Gson().fromJson(array.toString(), type.getType());
                receiver.receive(list);
            }

            @Override
            public void onFail(String msg) {
                if (getView() != null) {
                    getView().showErrorMessage(msg);
                    getView().showErrorView();
                }
            }
        });
    }

    /**
     * Returns null for any unparsable answer, so callers only test for null.
     */
    private static JSONObject parse(String data) {
        try {
            return new JSONObject(data);
        } catch (Exception e) {
            return null;
        }
    }
}
