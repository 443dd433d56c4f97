/*
 * Sends the article page's requests and passes each answer to ArticleView. Every public method
 * builds a parameter map from siteParams and sends it through HttpClient.request under APP_ID with
 * a gateway method name. The reply is handled in a Callback that drops it once the view is gone.
 * The comments list is the one piece of shared state: the first page replaces it, each next page
 * appends to it, and a praise looks its comment up there, so its indexes match the fragment's
 * comment adapter.
 */
package com.eldero.android.product.component.article;

import com.alibaba.fastjson.JSON;
import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.http.HttpClient;
import com.eldero.android.product.component.collect.CollectRequestBuilder;
import com.eldero.android.product.component.comment.CommentBean;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.infolist.InfoBeanParser;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.data.local.user.UserManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An article page on the jmportal gateway: the article ("infocontent", by its titleid), its comments
 * ("listComment", "addComment", praise by "addUserLike"), its favourite state (type "2", articles), the
 * reader's order of it ("numorderstate", "numorder"), its heat ("addhot") and the recommended infos of
 * its number account ("columninfolist").
 */
public class ArticlePresenter extends BasePresenter<ArticleView> {

    /**
     * Every request goes out under this app id.
     */
    private static final String APP_ID = "jmportalnzjk";
    /**
     * Sent as the "page" parameter of both the comment list and the recommendation list.
     */
    private static final String PAGE_SIZE = "20";
    /**
     * The favourite type sent for an article in every collect request.
     */
    private static final String ARTICLE_TYPE = "2";

    /** The comments shown, so that a praised comment is found by its id. */
    private final List<CommentBean> comments = new ArrayList<>();

    public void requestArticle(InfoBean infoBean, String siteId) {
        Map<String, String> params = siteParams(siteId);
        // The article is found by the info's title value, sent as titleid.
        params.put("titleid", nonNull(infoBean.getTitle()));
        params.put("isStatisticsUv", "1");
        HttpClient.request(APP_ID, "infocontent", params, new Callback() {
            @Override
            void onAnswer(JSONObject answer) {
                // A missing "success" counts as true, and an answer without "titlecontent" counts
                // as no article.
                if (!answer.optBoolean("success", true) || !answer.has("titlecontent")) {
                    getView().showEmptyView();
                    return;
                }
                ArticleEntity entity = new ArticleEntity();
                // The title falls back to the info's summary; author and source both take
                // "source".
                entity.setTitle(answer.optString("titletext", infoBean.getSummary()));
                entity.setAuthor(answer.optString("source", ""));
                entity.setSource(answer.optString("source", ""));
                entity.setPublishTime(answer.optString("time", ""));
                entity.setSummary(answer.optString("subtitle", ""));
                entity.setUrl(answer.optString("url", ""));
                getView().showArticle(entity, answer.optString("titlecontent", ""));
            }

            @Override
            void onError(String msg) {
                getView().showEmptyView();
            }
        });
    }

    /**
     * Uses the same "infocontent" method as the article but reads only "commentnum"; an answer
     * without it, or a failure, changes nothing on screen.
     */
    public void requestCommentNum(String resourceId, String titleId, String siteId) {
        Map<String, String> params = siteParams(siteId);
        params.put("titleid", nonNull(titleId));
        params.put("resourceid", nonNull(resourceId));
        HttpClient.request(APP_ID, "infocontent", params, new Callback() {
            @Override
            void onAnswer(JSONObject answer) {
                if (answer.has("commentnum")) {
                    getView().showCommentNum(answer.optString("commentnum", "0"));
                }
            }

            @Override
            void onError(String msg) {
            }
        });
    }

    public void requestRecommendList(String numId) {
        // Always on the configured site, not on the page's siteId.
        Map<String, String> params = siteParams(AppConfig.SITE_ID);
        // The fragment passes the info's publish date here as the resourceid.
        params.put("resourceid", nonNull(numId));
        params.put("type", "1");
        params.put("page", PAGE_SIZE);
        HttpClient.request(APP_ID, "columninfolist", params, new Callback() {
            @Override
            void onAnswer(JSONObject answer) {
                getView().showRecommendList(InfoBeanParser.parseList(answer.optJSONArray("infolist")));
            }

            @Override
            void onError(String msg) {
                // A failure is shown as an empty list, which hides the recommendation section.
                getView().showRecommendList(new ArrayList<>());
            }
        });
    }

    /** The first page of the comments of titleId. */
    public void requestCommentList(String titleId, String resourceId, String contentType) {
        HttpClient.request(APP_ID, "listComment", commentParams(titleId, resourceId, "", contentType), new Callback() {
            @Override
            void onAnswer(JSONObject answer) {
                JSONArray infolist = answer.optJSONArray("infolist");
                // Cleared before parsing so the list holds only the new first page; a failed
                // request leaves the old list as it was.
                comments.clear();
                if (infolist != null) {
                    comments.addAll(JSON.parseArray(infolist.toString(), CommentBean.class));
                }
                // An empty page only asks the view for its empty icon; the adapter keeps its data.
                if (comments.isEmpty()) {
                    getView().showRefreshNoData();
                } else {
                    // The view gets a new list, so later appends here don't go into the list
                    // passed.
                    getView().showRefreshList(new ArrayList<>(comments));
                }
            }

            @Override
            void onError(String msg) {
                getView().showRefreshNoData();
            }
        });
    }

    /** The page of comments after the comment lastId. */
    public void requestMoreComments(String titleId, String resourceId, String lastId, String contentType) {
        HttpClient.request(APP_ID, "listComment", commentParams(titleId, resourceId, lastId, contentType), new Callback() {
            @Override
            void onAnswer(JSONObject answer) {
                JSONArray infolist = answer.optJSONArray("infolist");
                // A missing list counts as an empty page.
                List<CommentBean> more = infolist == null ? new ArrayList<>() : JSON.parseArray(infolist.toString(), CommentBean.class);
                if (more.isEmpty()) {
                    getView().showMoreNoData();
                    return;
                }
                // Appended in the same order the fragment adds this page to its adapter, which
                // keeps the indexes aligned for praise.
                comments.addAll(more);
                getView().showMoreList(more);
            }

            @Override
            void onError(String msg) {
                // A failure ends paging just as an empty page does.
                getView().showMoreNoData();
            }
        });
    }

    public void submitComment(String titleId, String resourceId, String content, String address, String contentType) {
        UserInfoBean user = new UserManager().getUserInfo();
        // Without stored user info the reader is sent to login, and nothing is posted.
        if (user == null) {
            getView().intentLogin();
            return;
        }
        Map<String, String> params = commentParams(titleId, resourceId, "", contentType);
        // The comment text goes out under "context".
        params.put("context", nonNull(content));
        params.put("address", nonNull(address));
        params.put("lgname", nonNull(user.getLoginname()));
        HttpClient.request(APP_ID, "addComment", params, new Callback() {
            @Override
            void onAnswer(JSONObject answer) {
                // A missing "success" counts as a failure, so the first page isn't reloaded.
                getView().refreshComment(answer.optString("message", ""), answer.optBoolean("success", false));
            }

            @Override
            void onError(String msg) {
                getView().refreshComment(msg, false);
            }
        });
    }

    /** Praises the comment commentId of the article; the comment shown counts it once the server agrees. */
    public void praiseComment(String titleId, String colId, int state, String commentId) {
        UserInfoBean user = new UserManager().getUserInfo();
        if (user == null) {
            getView().intentLogin();
            return;
        }
        Map<String, String> params = siteParams(AppConfig.SITE_ID);
        params.put("colId", nonNull(colId));
        params.put("infoId", nonNull(commentId));
        params.put("titleid", nonNull(titleId));
        params.put("loginId", nonNull(user.getLoginname()));
        // The fragment sends state 3.
        params.put("state", String.valueOf(state));
        HttpClient.request(APP_ID, "addUserLike", params, new Callback() {
            @Override
            void onAnswer(JSONObject answer) {
                if (!answer.optBoolean("success", false)) {
                    getView().showErrorToast(answer.optString("message", ""));
                    return;
                }
                // Every comment with this id is refreshed by its index here, which is also its
                // position in the adapter.
                for (int i = 0; i < comments.size(); i++) {
                    if (nonNull(commentId).equals(comments.get(i).getCommentid())) {
                        getView().refreshParise(i);
                    }
                }
            }

            @Override
            void onError(String msg) {
                getView().showErrorToast(msg);
            }
        });
    }

    public void queryCollectState(String titleId) {
        UserInfoBean user = new UserManager().getUserInfo();
        // Without a logged-in user the button is shown as not collected, and nothing is sent.
        if (user == null || !UserManager.isLogin()) {
            getView().showCollectBtn(false);
            return;
        }
        Map<String, String> params = new CollectRequestBuilder().getIsCollectedParams(user.getUuid(), titleId, ARTICLE_TYPE);
        HttpClient.request(APP_ID, "isCollected", params, new Callback() {
            @Override
            void onAnswer(JSONObject answer) {
                getView().showCollectBtn(answer.optBoolean("result", false));
            }

            @Override
            void onError(String msg) {
                getView().showCollectBtn(false);
            }
        });
    }

    public void addCollect(InfoBean infoBean) {
        UserInfoBean user = new UserManager().getUserInfo();
        if (user == null || !UserManager.isLogin()) {
            getView().intentLogin();
            return;
        }
        Map<String, String> params = new CollectRequestBuilder().getCollectParams(user.getUuid(), user.getName(),
                user.getLoginname(), user.getMobile(), infoBean.getTitle(), infoBean.getSummary(), ARTICLE_TYPE);
        HttpClient.request(APP_ID, "collect", params, new Callback() {
            @Override
            void onAnswer(JSONObject answer) {
                // Only a true "result" marks the button, and the server's message is toasted
                // either way.
                if (answer.optBoolean("result", false)) {
                    getView().showCollectBtn(true);
                }
                getView().showErrorToast(answer.optString("message", ""));
            }

            @Override
            void onError(String msg) {
                getView().showErrorToast(msg);
            }
        });
    }

    public void cancelCollect(String titleId) {
        UserInfoBean user = new UserManager().getUserInfo();
        if (user == null || !UserManager.isLogin()) {
            getView().intentLogin();
            return;
        }
        Map<String, String> params = new CollectRequestBuilder().getCancelCollectParams(user.getUuid(), titleId, ARTICLE_TYPE);
        HttpClient.request(APP_ID, "cancelCollect", params, new Callback() {
            @Override
            void onAnswer(JSONObject answer) {
                // Only a true "result" clears the button, and the message is toasted either way.
                if (answer.optBoolean("result", false)) {
                    getView().showCollectBtn(false);
                }
                getView().showErrorToast(answer.optString("message", ""));
            }

            @Override
            void onError(String msg) {
                getView().showErrorToast(msg);
            }
        });
    }

    /** Whether the user userId has ordered the article ("1") and how many readers have. */
    public void queryOrderState(String userId, String titleId) {
        Map<String, String> params = siteParams(AppConfig.SITE_ID);
        // An empty userId is sent as it is, for a reader who is not logged in.
        params.put("userId", nonNull(userId));
        params.put("titleid", nonNull(titleId));
        HttpClient.request(APP_ID, "numorderstate", params, new Callback() {
            @Override
            void onAnswer(JSONObject answer) {
                // Missing fields default to "0": not ordered, and no count shown.
                getView().showOrderState("query", answer.optString("result", "0"), answer.optString("pv", "0"));
            }

            @Override
            void onError(String msg) {
                getView().showErrorToast(msg);
            }
        });
    }

    /** Orders the article (state "0", not ordered yet) or drops the order (state "1"). */
    public void changeOrder(String userId, String titleId, String state) {
        Map<String, String> params = siteParams(AppConfig.SITE_ID);
        params.put("userId", nonNull(userId));
        params.put("titleid", nonNull(titleId));
        params.put("state", nonNull(state));
        HttpClient.request(APP_ID, "numorder", params, new Callback() {
            @Override
            void onAnswer(JSONObject answer) {
                // On success the fragment flips its own state rather than reading "result".
                if (answer.optBoolean("success", false)) {
                    getView().showOrderState("change", answer.optString("result", ""), answer.optString("pv", "0"));
                } else {
                    getView().showErrorToast(answer.optString("message", ""));
                }
            }

            @Override
            void onError(String msg) {
                getView().showErrorToast(msg);
            }
        });
    }

    /** Adds count to the article's heat. */
    public void addHot(String titleId, String resourceId, int count) {
        Map<String, String> params = siteParams(AppConfig.SITE_ID);
        params.put("titleid", nonNull(titleId));
        params.put("resourceid", nonNull(resourceId));
        params.put("count", String.valueOf(count));
        HttpClient.request(APP_ID, "addhot", params, new Callback() {
            @Override
            void onAnswer(JSONObject answer) {
                getView().showHotAdded(answer.toString());
            }

            @Override
            void onError(String msg) {
                getView().showHotAdded(msg);
            }
        });
    }

    /**
     * A first page has an empty commentId and sends type "1"; a next page sends the last shown
     * comment's id and type "2".
     */
    private static Map<String, String> commentParams(String titleId, String resourceId, String commentId, String contentType) {
        Map<String, String> params = siteParams(AppConfig.SITE_ID);
        params.put("titleid", nonNull(titleId));
        params.put("resourceid", nonNull(resourceId));
        params.put("ctype", nonNull(contentType));
        params.put("commentid", nonNull(commentId));
        params.put("page", PAGE_SIZE);
        params.put("type", nonNull(commentId).isEmpty() ? "1" : "2");
        return params;
    }

    private static Map<String, String> siteParams(String siteId) {
        // A new mutable map each time, so callers add their own keys to it.
        Map<String, String> params = new HashMap<>();
        // Both spellings of the site key are sent with the same value, and a null or empty siteId
        // takes AppConfig.SITE_ID.
        String site = siteId == null || siteId.isEmpty() ? AppConfig.SITE_ID : siteId;
        params.put("siteid", site);
        params.put("siteId", site);
        return params;
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    /** An answer read as JSON for a screen still shown; text that is no JSON is an error. */
    private abstract class Callback implements HttpClient.HttpCallback {

        abstract void onAnswer(JSONObject answer);

        abstract void onError(String msg);

        @Override
        public void onSuccess(String data) {
            // A null view means the screen is gone; neither onAnswer nor onError runs, so no
            // callback has to check the view itself.
            if (getView() == null) {
                return;
            }
            JSONObject answer;
            try {
                answer = new JSONObject(data);
            } catch (Exception e) {
                onError("数据请求失败");
                return;
            }
            onAnswer(answer);
        }

        @Override
        public void onFail(String msg) {
            // A failure after the view is gone is dropped too.
            if (getView() != null) {
                onError(msg);
            }
        }
    }
}
