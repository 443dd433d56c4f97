/*
 * Connects the article screen to the remote services for article content, comments, favourites,
 * praise and like counts, scores and analytics, and passes each reply back to the view. Every
 * request first checks that the services it needs are present. It then sends the call with an
 * anonymous callback. Each callback checks getView() for null before updating the screen, so a
 * reply that arrives after the view has gone is dropped. Logged-in state comes from the user
 * service's getUserInfo(); favourite and like actions send the view to login when it is null. Some
 * replies start more work: a posted comment reloads the comment list and counts and reports
 * analytics, a like reloads the like state, and a favourite reports analytics.
 */
package com.eldero.android.article;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.product.component.comment.CommentBean;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.bean.PariseNumBean;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.AMapLocationUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.service.AnalyticsService;
import com.eldero.android.service.CollectService;
import com.eldero.android.service.CommentService;
import com.eldero.android.service.PariseService;
import com.eldero.android.service.UserService;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.google.gson.Gson;

import java.util.Date;
import java.util.List;

/**
 * Holds no state of its own besides the injected services, so each method's result depends only on
 * its arguments, the current user and the server reply.
 */
public class ArticlePresenter extends BasePresenter<ArticleContract.View, FragmentEvent> implements ArticleContract.Presenter{

    /**
     * Services are looked up by these ARouter paths; a field that stays null makes each method
     * that needs it return without doing anything.
     */
    @Autowired(name = "/jmuba/AnalyticsModel")
    public AnalyticsService analyticsService;

    @Autowired(name = "/comment/CommentModel")
    public CommentService commentService;

    @Autowired(name = "/article/ArticleModel")
    public ArticleService articleService;

    @Autowired(name = "/collect/CollectModel")
    public CollectService collectService;

    @Autowired(name = "/user/UserModel")
    public UserService userService;

    @Autowired(name = "/praise/PariseModel")
    public PariseService pariseService;

    @Override
    public void requestParise(String siteId, final String shareid, final String resourceid, final int type) {
        // Without the praise service the request is skipped quietly, so the view gets neither a
        // refresh nor a toast.
        if(pariseService == null) return;
        pariseService.requestParise(siteId, shareid, resourceid, type, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if(getView() != null){
                    // Only the share id is passed back, so the view must work out for itself which
                    // item's praise to redraw.
                    getView().refreshParise(shareid);
                }
            }

            @Override
            public void onFail(int i, String s) {
                if(getView() != null){
                    getView().toastMessage(s);
                }
            }
        });
    }

    @Override
    public void requestAddScore(InfoBean infoBean, String siteId, long readTimes) {
        if(userService == null || articleService == null) return;
        UserInfoBean info = userService.getUserInfo();
        // Anonymous readers earn no score: nothing is sent and the view is not told.
        if(info == null) return;
        articleService.requestAddScore(siteId,
                info.getLoginname(), info.getMobile(), info.getName(), infoBean.getInfoId(),readTimes,System.currentTimeMillis(),
                new RequestCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if(getView() != null){
                    // The server's reply text is shown as a toast on both success and failure.
                    getView().toastMessage(s);
                }
            }

            @Override
            public void onFail(int i, String s) {
                if(getView() != null){
                    getView().toastMessage(s);
                }
            }
        });
    }

    @Override
    public void requestNum(String s, String resourceid, final String sharedid, int type) {
        if(pariseService == null) return;
        pariseService.requestNums(s, sharedid, resourceid, type, new RequestCallBack<PariseNumBean>() {
            @Override
            public void onSuccess(PariseNumBean pariseNumBean) {
                if(pariseNumBean == null) return;
                String commentnum = pariseNumBean.getCommentnum();
                // A missing or "0" comment count leaves whatever the view already shows, so a
                // count never drops back to zero through this path.
                if(!StringUtils.isEmpty(commentnum) && !"0".equals(commentnum)){
                    if(getView() != null){
                        getView().showCommentNum(commentnum);
                    }
                }
            }

            // Failures are ignored on purpose here; the comment count just stays as it was.
            @Override
            public void onFail(int i, String s) {

            }
        });

    }

    @Override
    public void requestArticle(InfoBean infoBean, String siteId, String sId) {
        if(articleService == null) return;
        articleService.requestArticle(infoBean, siteId, sId, new RequestCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // A new parser is made for each reply and turns the raw JSON into an
                // ArticleEntity.
                ArticleParser parser = new ArticleParser();
                ArticleEntity entity = parser.parserContent(result);
                // An entity with no title counts as no article, so a reply that parses but has no
                // title shows the empty view, the same as a network failure.
                if(entity == null || StringUtils.isEmpty(entity.getTitle())){
                    if(getView() != null){
                        getView().showEmptyView();
                    }
                }else{
                    if(getView() != null){
                        // The raw JSON text is passed along with the parsed entity so the view can
                        // use fields the parser does not map.
                        getView().showArticle(entity,result.toString());
                    }
                }
            }

            @Override
            public void onFail(int i, String s) {
                if(getView() != null){
                    getView().showEmptyView();
                }
            }
        });
    }

    @Override
    public void collectInfo(final InfoBean infoBean, String siteId, long readTime) {
        if(collectService == null || userService == null) return;
        UserInfoBean info = userService.getUserInfo();
        // Adding a favourite needs a logged-in user; without one the view is sent to login and no
        // request is made.
        if(info == null){
            if(getView() != null){
                getView().intentLogin();
            }
            return;
        }
        collectService.requestCollect(siteId,
                info.getUuid(), info.getLoginname(), info.getLoginname(), info.getMobile(),
                infoBean.getInfoId(), infoBean.getInfotitle(), "2", new RequestCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if(getView() != null){
                    getView().showCollectBtn(true);
                    getView().toastMessage(s);
                    // The "collected" analytics event is reported only when a view is still
                    // attached at the time of success.
                    reportAnalytics(infoBean.getResourceId(), infoBean.getInfoId(), "collected", "", readTime);
                }
            }

            @Override
            public void onFail(int i, String s) {
                if(getView() != null){
                    getView().toastMessage(s);
                }
            }
        });
    }

    @Override
    public void cancleCollection(String siteId, String articleId) {
        if(collectService == null || userService == null) return;
        UserInfoBean info = userService.getUserInfo();
        if(info == null){
            if(getView() != null){
                getView().intentLogin();
            }
            return;
        }
        // Cancelling uses the article id passed in instead of an InfoBean, so callers must give
        // the same id that collectInfo sent as the info id.
        collectService.requestCancelCollect(siteId, info.getUuid(), articleId, "2", new RequestCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if(getView() != null){
                    getView().showCollectBtn(false);
                    getView().toastMessage(s);
                }
            }

            @Override
            public void onFail(int i, String s) {
                if(getView() != null){
                    getView().toastMessage(s);
                }
            }
        });
    }

    @Override
    public void queryIsCollection(String siteId, String sid) {
        if(collectService == null || userService == null) return;
        UserInfoBean info = userService.getUserInfo();
        // With no logged-in user the favourite button is left as it is.
        if(info == null){
            return;
        }
        // A successful call means the item is a favourite; any failure, including a network error,
        // shows the button as not a favourite.
        collectService.requestIsCollect(siteId, info.getUuid(), sid, "2", new RequestCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if(getView() != null){
                    getView().showCollectBtn(true);
                }
            }

            @Override
            public void onFail(int i, String s) {
                if(getView() != null){
                    getView().showCollectBtn(false);
                }
            }
        });
    }

    @Override
    public void requestRefreshComment(String siteId, String sId, String shareId, String shareType) {
        if(commentService == null) return;
        // An empty last id with mode "0" asks for the first page; requestMoreComment passes the
        // last loaded id with mode "1" to page forward.
        commentService.requestCommentList(siteId, sId, shareId, "", shareType, "0",
                new RequestCallBack<List<CommentBean>>() {
                    @Override
                    public void onSuccess(List<CommentBean> commentEntitys) {
                        if(getView() != null){
                            // The list is turned into a JSON array string with Gson, so the view
                            // gets text, not beans.
                            getView().showCommentRefresh(new Gson().toJson(commentEntitys));
                        }
                    }

                    @Override
                    public void onFail(int i, String s) {
                        if(getView() != null){
                            // On failure the view receives an empty JSON array, so the web side
                            // always gets valid JSON to parse.
                            getView().showCommentRefresh("[]");
                        }
                    }
                });
    }

    @Override
    public void requestMoreComment(String siteId, String sId, String shareId, String lastid, String shareType) {
        if(commentService == null) return;
        commentService.requestCommentList(siteId, sId, shareId, lastid, shareType, "1",
                new RequestCallBack<List<CommentBean>>() {
                    @Override
                    public void onSuccess(List<CommentBean> commentEntitys) {
                        if(getView() != null){
                            getView().showCommentMore(new Gson().toJson(commentEntitys));
                        }
                    }

                    @Override
                    public void onFail(int i, String s) {
                        if(getView() != null){
                            getView().showCommentMore("[]");
                        }
                    }
                });
    }

    @Override
    public void submitCommnet(final String siteId,final String sId,final String shareId, String sType,String content, String name,final long readTime) {
        if(commentService == null || userService == null) return;
        UserInfoBean info = userService.getUserInfo();
        commentService.requestComment(siteId,
                sId, shareId, sType, content, info == null ? "":info.getLoginname(),name, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The server answers "true" when the comment is published right away and
                        // "false" when it waits for review; only a published comment reloads the
                        // list and the counts.
                        if("true".equals(s)){
                            if(getView() != null){
                                getView().toastMessage("评论成功");
                            }
                            requestRefreshComment(siteId, sId, shareId, name);
                            requestNum(siteId,shareId,sId,1);
                        }else if("false".equals(s)){
                            if(getView() != null){
                                getView().toastMessage("评论成功，待审核");
                            }
                        }
                        // Analytics are reported for any successful reply, whatever its text, even
                        // when no view is attached.
                        reportAnalytics(shareId,sId,"commented","", readTime);
                    }

                    @Override
                    public void onFail(int i, String s) {
                        if(getView() != null){
                            getView().toastMessage(s);
                        }
                    }
                });
    }

    @Override
    public void requestUserIsLike(InfoBean infoBean, String siteId) {
        if(userService == null || articleService == null) return;
        final UserInfoBean userInfoBean = userService.getUserInfo();
        // When no one is logged in an empty user id is sent, so the server can still return the
        // total like count.
        String useid = "";
        if(userInfoBean != null){
            useid = userInfoBean.getUuid();
        }
        articleService.searchUserIsLike(siteId,
                infoBean.getResourceId(), infoBean.getInfoId(), useid,
                new RequestCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        if(jsonObject == null) return;
                        // fastjson's getIntValue gives 0 for a missing key, so a reply without
                        // "islike" shows as not liked with a count of 0.
                        int islike = jsonObject.getIntValue("islike");
                        int likeNum = jsonObject.getIntValue("likeNum");
                        if(getView() != null){
                            getView().showArticleLike(islike == 1, likeNum);
                        }
                    }

                    @Override
                    public void onFail(int i, String s) {
                        if(getView() != null){
                            getView().toastMessage(s);
                        }
                    }
                });
    }

    @Override
    public void submitShareAnalytics(String sId, String resourceId) {
        if(articleService == null) return;
        articleService.addSharaAna(sId, resourceId);
    }

    @Override
    public void requestAddLike(InfoBean infoBean, final String siteId, String islike) {
        if(userService == null || articleService == null) return;
        // Liking needs a logged-in user; without one the view is sent to login.
        final UserInfoBean userBean = userService.getUserInfo();
        if(userBean == null){
            if(getView() != null){
                getView().intentLogin();
            }
            return;
        }
        articleService.addInfoLike(siteId,
                infoBean.getResourceId(), infoBean.getInfoId(),
                userBean.getUuid(), islike, new RequestCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // The reply's Boolean is not read; the like state and count are fetched
                        // again so the view shows the server's figures.
                        requestUserIsLike(infoBean, siteId);
                    }

                    @Override
                    public void onFail(int i, String s) {
                        if(getView() != null){
                            getView().toastMessage(s);
                        }
                    }
                });
    }

    @Override
    public void reportAnalytics(String resourceId, String titleId, String operType, String remark, long readTime) {
        // Without the analytics or user service nothing is reported; a missing user alone still
        // reports, with an empty name and id.
        if(analyticsService == null || userService == null) return;
        UserInfoBean info = userService.getUserInfo();
        long residentTime = 0;
        // Time spent is filled in only for the "leaved" event, as now minus readTime in
        // milliseconds; for example readTime 1000 ms before now gives 1000. All other events send
        // 0.
        if("leaved".equals(operType)){
            residentTime = new Date().getTime() - readTime;
        }
        // The address joins the province, city and district last stored in AMapLocationUtils'
        // static fields, with no separator.
        String address = AMapLocationUtils.province + AMapLocationUtils.locationCity + AMapLocationUtils.district;
        String userName = info == null ? "" :info.getName();
        String userId = info == null ? "" :info.getUuid();
        analyticsService.reqeustAnalytics(residentTime, BaseConfig.SITEID, "", "", "1", operType, titleId, "", address, userName, userId, "JMPORTAL");
    }

    @Override
    public String getUserID() {
        // An empty string stands for both a missing user service and a logged-out user.
        if(userService == null) return "";
        UserInfoBean userInfoBean = userService.getUserInfo();
        if(userInfoBean != null){
            return userInfoBean.getUuid();
        }else{
            return "";
        }
    }
}
