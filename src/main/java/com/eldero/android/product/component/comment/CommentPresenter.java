/*
 * Sends the comment requests of an info and turns their answers into calls on a CommentView. List
 * requests share requestList and the ListCallback parser, which passes "infolist" to an onList
 * hook or the server message to onError; publishing, praising and the user's own comments parse
 * their answers inline. Every callback first checks that a view is still attached and drops the
 * answer otherwise, so the view's methods are called only while it exists. Request parameters
 * start from commonParams, or from the same version parameters when praising.
 */
package com.eldero.android.product.component.comment;

import com.alibaba.fastjson.JSON;
import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.http.HttpClient;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.component.versionupdate.VersionUpdateParams;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.data.local.user.UserManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * The comments of an info: the first page ("listComment" without a comment id), the pages after
 * the last comment shown, writing one ("addComment") and praising one ("addUserLike").
 */
public class CommentPresenter extends BasePresenter<CommentView> {

    /**
     * Sent under the "page" key by requestList.
     */
    static final String PAGE_SIZE = "20";

    public void loadComments(String titleId, String resourceId, String contentType) {
        // An empty comment id asks for the first page (type "1").
        requestList(titleId, resourceId, "", contentType, new ListCallback() {
            @Override
            void onList(List<CommentBean> list) {
                // ListCallback calls onList and onError only while a view is attached, so
                // getView() needs no check here.
                getView().showRefreshList(list);
            }

            @Override
            void onError(String msg) {
                // A failed first load shows the server or transport message and then the empty
                // state.
                getView().toastMessage(msg);
                getView().showRefreshNoData();
            }
        });
    }

    /** moreId is the id of the last comment shown. */
    public void loadMoreComments(String titleId, String resourceId, String moreId, String contentType) {
        // moreId must not be null, because requestList calls isEmpty on it; an empty id would ask
        // for the first page again.
        requestList(titleId, resourceId, moreId, contentType, new ListCallback() {
            @Override
            void onList(List<CommentBean> list) {
                // An empty page marks the end of the list.
                if (list.isEmpty()) {
                    getView().showMoreNoData();
                } else {
                    getView().showMoreList(list);
                }
            }

            @Override
            void onError(String msg) {
                // A failed later page shows the end of the list without any message.
                getView().showMoreNoData();
            }
        });
    }

    public void publishComment(String titleId, String resourceId, String content, String address, String contentType) {
        UserInfoBean user = new UserManager().getUserInfo();
        Map<String, String> params = commonParams(titleId, resourceId, contentType);
        params.put("context", content);
        // A null address or login name is sent as an empty string.
        params.put("address", address == null ? "" : address);
        params.put("lgname", user.getLoginname() == null ? "" : user.getLoginname());
        HttpClient.request("jmportalnzjk", "addComment", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                if (getView() == null) {
                    return;
                }
                JSONObject object = toJson(result);
                // An answer that isn't JSON counts as a failure with an empty message; otherwise
                // the server message goes to the view whether or not the call succeeded.
                boolean success = object != null && object.optBoolean("success", false);
                String message = object == null ? "" : object.optString("message", "");
                getView().refreshComment(message, success);
            }

            @Override
            public void onFail(String msg) {
                if (getView() != null) {
                    getView().refreshComment(msg, false);
                }
            }
        });
    }

    /** Praises the comment targetId; the row at position counts it once the server agrees. */
    public void clickParise(String targetId, String colId, int state, int position) {
        UserInfoBean user = new UserManager().getUserInfo();
        Map<String, String> params = new VersionUpdateParams().getParams();
        // Built from the same version parameters as commonParams, but carries column, comment and
        // login ids instead of title and resource ids.
        params.remove("weeksVersion");
        params.put("siteid", AppConfig.SITE_ID);
        params.put("siteId", AppConfig.SITE_ID);
        params.put("colId", colId == null ? "" : colId);
        params.put("infoId", targetId == null ? "" : targetId);
        params.put("loginId", user.getLoginname() == null ? "" : user.getLoginname());
        // state is sent as its decimal text, so 1 becomes "1".
        params.put("state", String.valueOf(state));
        HttpClient.request("jmportalnzjk", "addUserLike", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                if (getView() == null) {
                    return;
                }
                JSONObject object = toJson(result);
                if (object != null && object.optBoolean("success", false)) {
                    // position is the row index captured when the request was made; the view is
                    // told only after the server reports success.
                    getView().refreshParise(position);
                } else {
                    getView().toastMessage(object == null ? "" : object.optString("message", ""));
                }
            }

            @Override
            public void onFail(String msg) {
                if (getView() != null) {
                    getView().toastMessage(msg);
                }
            }
        });
    }

    /** The comments the user loginId wrote ("myComment"), page by page; page "1" is a fresh list. */
    public void requestCommentList(String loginId, String page, String pageSize) {
        // Only the exact text "1" counts as the first page; it decides which empty state a failure
        // or an empty answer shows.
        boolean first = "1".equals(page);
        Map<String, String> params = new java.util.HashMap<>();
        params.put("siteid", AppConfig.SITE_ID);
        params.put("siteId", AppConfig.SITE_ID);
        params.put("userId", loginId == null ? "" : loginId);
        params.put("loginId", loginId == null ? "" : loginId);
        params.put("type", "1");
        params.put("page", page);
        params.put("pageSize", pageSize);
        HttpClient.request("jmportalnzjk", "myComment", params, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                if (getView() == null) {
                    return;
                }
                JSONObject object = toJson(result);
                // This service reports success with a "result" field whose text is "true", not
                // with the "success" flag the other calls read; without it the list counts as
                // empty.
                JSONArray infolist = object == null || !"true".equals(object.optString("result", ""))
                        ? null : object.optJSONArray("infolist");
                List<CommentBean> list = infolist == null ? new java.util.ArrayList<>()
                        : JSON.parseArray(infolist.toString(), CommentBean.class);
                if (list.isEmpty()) {
                    if (first) {
                        getView().showRefreshNoData();
                    } else {
                        getView().showMoreNoData();
                    }
                } else {
                    // every page goes to showRefreshList: MyCommentListActivity keeps the page number and appends a later one
                    getView().showRefreshList(list);
                }
            }

            @Override
            public void onFail(String msg) {
                if (getView() == null) {
                    return;
                }
                // A failed request shows only the empty or end state, with no message.
                if (first) {
                    getView().showRefreshNoData();
                } else {
                    getView().showMoreNoData();
                }
            }
        });
    }

    private void requestList(String titleId, String resourceId, String commentId, String contentType, ListCallback callback) {
        Map<String, String> params = commonParams(titleId, resourceId, contentType);
        params.put("commentid", commentId);
        params.put("page", PAGE_SIZE);
        // Example: commentId "" gives type "1" (first page), while a comment's id gives type "2"
        // (the page after that comment).
        params.put("type", commentId.isEmpty() ? "1" : "2");
        HttpClient.request("jmportalnzjk", "listComment", params, callback);
    }

    private static Map<String, String> commonParams(String titleId, String resourceId, String contentType) {
        Map<String, String> params = new VersionUpdateParams().getParams();
        // The version parameters are reused without "weeksVersion"; null ids and a null content
        // type go out as empty strings, and the site id goes under both key spellings.
        params.remove("weeksVersion");
        params.put("siteid", AppConfig.SITE_ID);
        params.put("siteId", AppConfig.SITE_ID);
        params.put("titleid", titleId == null ? "" : titleId);
        params.put("resourceid", resourceId == null ? "" : resourceId);
        params.put("ctype", contentType == null ? "" : contentType);
        return params;
    }

    private static JSONObject toJson(String result) {
        try {
            // Any parse failure, including a null result, yields null; callers treat null as a
            // failed answer with an empty message.
            return new JSONObject(result);
        } catch (Exception e) {
            return null;
        }
    }

    /** Reads the "infolist" of a listComment answer; a missing list is an error. */
    private abstract class ListCallback implements HttpClient.HttpCallback {

        abstract void onList(List<CommentBean> list);

        abstract void onError(String msg);

        @Override
        public void onSuccess(String result) {
            if (getView() == null) {
                return;
            }
            JSONObject object = toJson(result);
            JSONArray infolist = object == null ? null : object.optJSONArray("infolist");
            // Only the presence of the array is checked, not a success flag; with no array, the
            // server message goes to onError, or "" when the answer isn't JSON.
            if (infolist == null) {
                onError(object == null ? "" : object.optString("message", ""));
                return;
            }
            onList(JSON.parseArray(infolist.toString(), CommentBean.class));
        }

        @Override
        public void onFail(String msg) {
            // With no view attached, a transport failure is ignored.
            if (getView() != null) {
                onError(msg);
            }
        }
    }
}
