/*
 * Drives the article screen. Each public method checks that the ARouter-injected services it needs
 * are non-null, often reads the logged-in user from UserService, and starts an asynchronous
 * request whose callback pushes the outcome to the RgArticleContract view. Callbacks check
 * getView() for null before view calls, so a reply that lands while no view is attached is
 * dropped. Some calls chain: a successful like re-queries the like state, a collect broadcasts a
 * score change, saves a behavior record and reports analytics, and a comment refreshes the list
 * and the count.
 */
package com.eldero.android.product.rgapp.article.mvp;

import com.eldero.android.product.config.BehaviorAnalytics;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.article.ArticleEntity;
import com.eldero.android.article.ArticleParser;
import com.eldero.android.article.ArticleService;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.bean.PariseNumBean;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.AMapLocationUtils;
import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.UtilsInit;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.rgapp.article.bean.RgCommentBean;
import com.eldero.android.product.rgapp.article.service.RgCommentService;
import com.eldero.android.service.AnalyticsService;
import com.eldero.android.service.CollectService;
import com.eldero.android.service.PariseService;
import com.eldero.android.service.UserService;

import com.trello.rxlifecycle2.android.FragmentEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Implements the presenter half of RgArticleContract; BasePresenter is bound to that contract's
 * view type and to FragmentEvent as the lifecycle event type.
 */
public class RgArticlePresenter extends BasePresenter<RgArticleContract.View, FragmentEvent> implements RgArticleContract.Presenter {

    /**
     * These services are filled in by route path through the ARouter syringe and stay null until
     * inject runs; methods that need one return early, without notifying the view, when it is
     * missing.
     */
    @Autowired(name = "/article/ArticleModel")
    public ArticleService articleService;
    @Autowired(name = "/collect/CollectModel")
    public CollectService collectService;
    @Autowired(name = "/rgapp/article/RgCommentModel")
    public RgCommentService commentService;
    @Autowired(name = "/jmuba/AnalyticsModel")
    public AnalyticsService analyticsService;
    @Autowired(name = "/praise/PariseModel")
    public PariseService pariseService;
    @Autowired(name = "/user/UserModel")
    public UserService userService;

    /**
     * Holds the bean most recently passed to requestArticle, assigned before any service check; it
     * starts as an empty InfoBean rather than null.
     */
    private InfoBean mInfoEntity = new InfoBean();
    /**
     * 保存行为数据
     */
    private void requestSaveBehaviors(UserInfoBean userInfo) {
        // Both entries are fixed at 10 on every call, so only the user id varies between saved
        // records.
        Map<String, Object> behaviorMap = new HashMap<>();
        behaviorMap.put("userBehavior", 10);
        behaviorMap.put("articleType", 10);
        // A logged-out caller still produces a record, filed under an empty user id instead of a
        // uuid.
        if (userInfo != null) {
            BehaviorAnalytics.saveBehaviors(UtilsInit.getApp(), userInfo.getUuid(), behaviorMap);
        } else {
            BehaviorAnalytics.saveBehaviors(UtilsInit.getApp(), "", behaviorMap);
        }
    }

    @Override
    public void cancleCollection(String siteId, String infoId) {
        // Missing services end the call with no request and no feedback to the view.
        if (collectService == null || userService == null) {
            return;
        }
        UserInfoBean userInfoBean = userService.getUserInfo();
        // With no logged-in user the view is sent to login and no request is made; collectInfo and
        // requestAddLike handle this case the same way.
        if (userInfoBean == null) {
            if (getView() != null) {
                getView().intentLogin();
            }
            return;
        }
        // On success the collect button is switched off and the server's reply is toasted as-is;
        // on failure only the message is toasted, so the button keeps its current state.
        collectService.requestCancelCollect(siteId, userInfoBean.getUuid(), infoId, "2", new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (getView() == null) {
                    return;
                }
                getView().showCollectBtn(false);
                getView().toastMessage(result);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() == null) {
                    return;
                }
                getView().toastMessage(msg);
            }
        });
    }

    @Override
    public void collectInfo(InfoBean infoEntity, String siteId, long starttime) {
        if (collectService == null || userService == null) {
            return;
        }
        UserInfoBean userInfoBean = userService.getUserInfo();
        if (userInfoBean == null) {
            if (getView() != null) {
                getView().intentLogin();
            }
            return;
        }
        // The request carries the user's uuid, login name and mobile plus the info id and title,
        // with the same fixed type "2" that the cancel and query calls pass.
        collectService.requestCollect(siteId, userInfoBean.getUuid(), userInfoBean.getLoginname(), userInfoBean.getLoginname(),
                userInfoBean.getMobile(), infoEntity.getInfoId(), infoEntity.getInfotitle(), "2",
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // This early return skips everything below, so when no view is attached
                        // the score broadcast, behavior record and analytics report are not sent
                        // even though the collect succeeded.
                        if (getView() == null) {
                            return;
                        }
                        // Other RxBus subscribers are notified through the "SCORE_CHANGE" event,
                        // carrying a Bundle whose TYPE is "5".
                        Bundle bundle = new Bundle();
                        bundle.putString("TYPE","5");
                        RxBus.getInstace().post("SCORE_CHANGE", bundle);
                        requestSaveBehaviors(userInfoBean);
                        getView().showCollectBtn(true);
                        getView().toastMessage(result);
                        // The action is "collected", not "leaved", so reportAnalytics sends a
                        // duration of 0 whatever starttime holds.
                        reportAnalytics(infoEntity.getResourceId(),infoEntity.getInfoId(),"collected","",starttime);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().toastMessage(msg);
                    }
                });
    }

    @Override
    public String getUserID() {
        // Returns "" rather than null when the service is missing or nobody is logged in.
        if( userService == null ){
            return "";
        }
        UserInfoBean userInfoBean = userService.getUserInfo();
        if (userInfoBean != null) {
            return userInfoBean.getUuid();
        }else{
            return "";
        }
    }

    @Override
    public void queryIsCollection(String siteId, String infoId) {
        if (collectService == null || userService == null) {
            return;
        }
        UserInfoBean userInfo = userService.getUserInfo();
        // Unlike collecting, a logged-out user is not sent to login here; the button is left in
        // whatever state the view already shows.
        if (userInfo == null) {
            return;
        }
        // The reply body is never inspected: any success callback means collected, and any
        // failure, including a network error, means not collected.
        collectService.requestIsCollect(siteId, userInfo.getUuid(), infoId, "2", new RequestCallBack<String>() {
            @Override
            public void onSuccess(String successMsg) {
                if (getView() == null) {
                    return;
                }
                getView().showCollectBtn(true);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showCollectBtn(false);
            }
        });
    }

    @Override
    public void reportAnalytics(String channelId,String infoId,String actionName, String parameter,long starttime) {
        if (analyticsService == null || userService == null) {
            return;
        }
        UserInfoBean userInfoBean = userService.getUserInfo();

        // Duration is computed only for "leaved": with starttime 5000 ms before now, nstarttime is
        // 5000; every other action sends 0.
        long nstarttime = 0;
        if("leaved".equals(actionName)){
            nstarttime = new Date().getTime() - starttime;
        }
        String areaCode = "";
        // Location text is AMapLocationUtils' static province, city and district values joined
        // with no separator and read at call time; areaCode stays empty.
        String areaName = AMapLocationUtils.province + AMapLocationUtils.locationCity + AMapLocationUtils.district;
        // Logged-out users are still reported, with an empty name and id.
        String userName = userInfoBean == null ? "" : userInfoBean.getName();
        String userId = userInfoBean == null ? "" : userInfoBean.getUuid();
        // The report is sent with no callback, so its outcome never reaches the view.
        analyticsService.reqeustAnalytics(nstarttime,BaseConfig.SITEID,"","","1",actionName,infoId,areaCode,areaName,userName,userId,"JMPORTAL");
    }

    @Override
    public void requestADList() {
        // Posts a form with a fixed colId and expects a JSON body whose success flag is true and
        // whose data.lists holds at least one entry; a null parse, a missing or false flag, an
        // empty list, or a request failure all show the error view.
        HttpUtils.jpaasPost("jmportalnzjk","showcomponent")
                .upForms("colId","e57838f5610541a6939786566a031a95")
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String json) {
                        JSONObject jsonObject = JSON.parseObject(json);
                        List<InfoListEntity> infoList = new ArrayList<>();
                        if(jsonObject == null){
                            if (getView() == null) {
                                return;
                            }
                            getView().showErrorView();
                            return;
                        }
                        // The null check comes first because getBoolean yields a Boolean, and
                        // negating a null one would throw.
                        if(jsonObject.get("success") == null|| !jsonObject.getBoolean("success")){
                            if (getView() == null) {
                                return;
                            }
                            getView().showErrorView();
                            return;
                        }
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = data.getJSONArray("lists");
                        if(jsonArray == null || jsonArray.size() == 0){
                            if (getView() == null) {
                                return;
                            }
                            getView().showErrorView();
                            return;
                        }
                        // Only the first entry of lists is used; its contentConfigs array is what
                        // showADData receives.
                        JSONArray contentConfigs = jsonArray.getJSONObject(0).getJSONArray("contentConfigs");
                        if (getView() == null) {
                            return;
                        }
                        getView().showADData(contentConfigs);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showErrorView();
                    }
                });
    }

    @Override
    public void requestAddLike(InfoBean bean, String siteId, String resIndex) {
        if( userService == null || articleService == null ){
            return;
        }
        UserInfoBean userInfoBean = userService.getUserInfo();
        if (userInfoBean == null) {
            if (getView() != null) {
                getView().intentLogin();
            }
            return;
        }
        // Whatever Boolean the add call returns, success triggers requestUserIsLike with the index
        // "ADD" instead of the caller's resIndex, so the view gets the server's like flag and
        // count rather than a local increment.
        articleService.addInfoLike(siteId, bean.getResourceId(), bean.getInfoId(), userInfoBean.getUuid(), resIndex, new RequestCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                requestUserIsLike(bean, siteId, "ADD");
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() == null) {
                    return;
                }
                getView().toastMessage(msg);
            }
        });
    }

    @Override
    public void requestAddScore(InfoBean bean, String siteId, long timeLength) {
        if( userService == null || articleService == null ){
            return;
        }
        UserInfoBean userInfoBean = userService.getUserInfo();
        // Logged-out users are skipped silently here, with no login prompt.
        if (userInfoBean == null) {
            return;
        }

        // The current epoch milliseconds are sent along with timeLength, and the server's reply
        // text, on success or failure, is toasted.
        long timeStamp = System.currentTimeMillis();
        articleService.requestAddScore(siteId, userInfoBean.getLoginname(), userInfoBean.getMobile(),
                userInfoBean.getName(), bean.getInfoId(), timeLength, timeStamp, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String obj) {
                        if (getView() == null) {
                            return;
                        }
                        getView().toastMessage(obj);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().toastMessage(msg);
                    }
                });
    }

    @Override
    public void requestArticle(InfoBean infoBean, String siteId, String columnId) {
        // The bean is recorded before the service check, so mInfoEntity changes even when no
        // request is sent.
        mInfoEntity = infoBean;
        if( articleService == null ){
            return;
        }

        articleService.requestArticle(infoBean, siteId, columnId, new RequestCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                ArticleEntity articleEntity = new ArticleParser().parserContent(jsonObject);
                // A parse result that is null or has an empty title counts as no article and shows
                // the empty view.
                if (articleEntity == null || StringUtils.isEmpty(articleEntity.getTitle())) {
                    if (getView() != null) {
                        getView().showEmptyView();
                    }
                    return;
                }
                if (getView() == null) {
                    return;
                }
                String content = articleEntity.getContent();
                // A titled article with null or empty content shows the empty view and toasts the
                // entity's message; info type "6" is additionally passed to showVideoArticle
                // before returning.
                if (content == null || "".equals(content)) {
                    getView().showEmptyView();
                    getView().toastMessage(articleEntity.getMessage());
                    if("6".equals(infoBean.getInfoType())){
                        getView().showVideoArticle(articleEntity);
                    }
                    return;
                }
                ArticleModel articleModel = new ArticleModel();
                // Otherwise ArticleModel turns the content, entity and bean into the HTML string
                // that showArticle receives together with the entity.
                String htmlData = articleModel.getContent(content, articleEntity, infoBean);
                if (getView() == null) {
                    return;
                }
                getView().showArticle(articleEntity, htmlData);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showEmptyView();
            }
        });
    }

    @Override
    public void requestHot(String url) {
        // GETs the hot-count URL with the argument sent as resourceid; the view is told through
        // addHotRes with either the fixed key "add_hot_failed" or "add_hot_success", or a message
        // string.
        HttpUtils.get(AppConfig.addNumHotUrl)
                .addParam("resourceid",url)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if(StringUtils.isEmpty(result)){
                            if (getView() == null) {
                                return;
                            }
                            getView().addHotRes("add_hot_failed");
                        }else{
                            org.json.JSONObject object = null;
                            try {
                                object = new org.json.JSONObject(result);
                                String msg = object.optString("msg","");
                                String flag = object.optString("flag","");
                                // Both tests must pass: {"msg":"...成功","flag":"200"} gives
                                // add_hot_success, while flag "500" or a msg without 成功 forwards
                                // msg itself, which is "" when the key is absent.
                                if(msg.contains("成功") && flag.equals("200")){
                                    if (getView() == null) {
                                        return;
                                    }
                                    getView().addHotRes("add_hot_success");
                                }else{
                                    if (getView() == null) {
                                        return;
                                    }
                                    getView().addHotRes(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().addHotRes(msg);
                    }
                });
    }

    @Override
    public void requestMoreComment(String siteId, String titleid, String resourceid, String id, String ctype) {
        if( commentService == null ){
            return;
        }
        // Same call as requestRefreshComment except that it passes the caller's id and "1" where
        // the refresh passes "" and "0"; a null or empty list and any failure both show the
        // load-more no-data state.
        commentService.requestCommentList(siteId, titleid, resourceid, id, ctype, "1",
                new RequestCallBack<List<RgCommentBean>>() {
                    @Override
                    public void onSuccess(List<RgCommentBean> obj) {
                        if (obj != null && obj.size() > 0) {
                            if (getView() == null) {
                                return;
                            }
                            getView().showCommentMore(obj);
                        } else {
                            if (getView() == null) {
                                return;
                            }
                            getView().showMoreNoData();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showMoreNoData();
                    }
                });
    }

    @Override
    public void requestNum(String siteId, String resourceid, String titleid, int commenttype) {
        if( pariseService == null ){
            return;
        }
        // The service takes titleid before resourceid, the reverse of this method's parameter
        // order.
        pariseService.requestNums(siteId, titleid, resourceid, commenttype, new RequestCallBack<PariseNumBean>() {
            @Override
            public void onSuccess(PariseNumBean numBean) {
                if (numBean == null) {
                    return;
                }
                String totalNum = numBean.getCommentnum();
                // A null bean, an empty count or "0" leaves the displayed count untouched rather
                // than showing zero; failures are ignored in the same way.
                if (StringUtils.isEmpty(totalNum) || "0".equals(totalNum)) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                getView().showCommentNum(totalNum);
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    @Override
    public void requestParise(String siteId, String resourceid, String userId, int ctype, int position, boolean index, int ordinal) {
        if( pariseService == null ){
            return;
        }
        // position, index and ordinal are not sent to the server; they are only handed back
        // unchanged to refreshParise on success.
        pariseService.requestParise(siteId, resourceid, userId, ctype, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String obj) {
                if (getView() == null) {
                    return;
                }
                getView().refreshParise(position, index, ordinal);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() == null) {
                    return;
                }
                getView().toastMessage(msg);
            }
        });
    }


    @Override
    public void requestRecommendList(String channelId, String requestUrl, String resourceId) {
        // Posts requestUrl as the infoId form field; the first parsed entity supplies the InfoBean
        // list, and an empty parse or any failure calls showRecommendList(null), so the view has
        // to accept null.
        HttpUtils.jpaasPost("jmportalnzjk",AppConfig.getRecommendInfo)
                .upForms("infoId",requestUrl)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String json) {
                        RgInfoListParser parser = new RgInfoListParser();
                        List<InfoListEntity> infoList = parser.parserRecommendInfo(json);
                        if(infoList!=null && infoList.size()>0){
                            List<InfoBean> list = infoList.get(0).getInfo();
                            if(getView() == null){
                                return;
                            }
                            getView().showRecommendList(list);
                        }else{
                            if(getView() == null){
                                return;
                            }
                            getView().showRecommendList(null);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        if(getView() == null){
                            return;
                        }
                        getView().showRecommendList(null);
                    }
                });
    }

    @Override
    public void requestRefreshComment(String siteId, String titleid, String resourceid, String ctype, String info) {
        if( commentService == null ){
            return;
        }
        // Refresh asks with an empty id and "0"; info is passed through to showCommentRefresh
        // unchanged, for example "ADD" when called after a new comment.
        commentService.requestCommentList(siteId, titleid, resourceid, "", ctype, "0",
                new RequestCallBack<List<RgCommentBean>>() {
                    @Override
                    public void onSuccess(List<RgCommentBean> obj) {
                        if (obj != null && obj.size() > 0) {
                            if (getView() == null) {
                                return;
                            }
                            getView().showCommentRefresh(obj, info);
                        } else {
                            if (getView() == null) {
                                return;
                            }
                            getView().showRefreshNoData();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        if (getView() == null) {
                            return;
                        }
                        // Unlike load-more failures, refresh failures also toast the error
                        // message.
                        getView().showRefreshNoData();
                        getView().toastMessage(msg);
                    }
                });
    }


    @Override
    public void requestUserIsLike(InfoBean bean, String siteId, String resIndex) {
        if( userService == null || articleService == null ){
            return;
        }
        // A logged-out user still queries, with an empty user id, so like counts load without a
        // login.
        UserInfoBean userInfoBean = userService.getUserInfo();
        String userId = "";
        if (userInfoBean != null) {
            userId = userInfoBean.getUuid();
        }
        articleService.searchUserIsLike(siteId, bean.getResourceId(), bean.getInfoId(), userId, new RequestCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject obj) {
                if (obj == null) {
                    return;
                }
                // getIntValue gives 0 for a missing key, so a reply without islike reads as not
                // liked and one without likeNum as zero likes.
                int isLike = obj.getIntValue("islike");
                int likeNumber = obj.getIntValue("likeNum");
                if (getView() == null) {
                    return;
                }
                getView().showArticleLike(isLike == 1, likeNumber, resIndex);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() == null) {
                    return;
                }
                getView().toastMessage(msg);
            }
        });
    }

    @Override
    public void submitCommnet(String siteId, String titleid, String resourceid,String content,
                              String parentid, String ctype, String infotitle, long starttime,
                              String filename , String filepath , File file)
    {
        if( commentService == null || userService == null ){
            return;
        }
        UserInfoBean userInfo = userService.getUserInfo();
        // Without a login the comment is still submitted, with an empty creator.
        String creator = "";
        if(userInfo != null){
            creator = userInfo.getLoginname();
        }
        commentService.requestComment(siteId, titleid, resourceid, content, parentid, creator,
                ctype, infotitle, filename, filepath, file, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String obj) {
                        // The reply is compared as text: "true" toasts success, refreshes the list
                        // with info "ADD" and reloads the count with comment type 1; "false"
                        // toasts the pending-review message; any other reply shows nothing.
                        if("true".equals(obj)){
                            if (getView() != null) {
                                getView().toastMessage("评论成功");
                            }
                            // These follow-up requests run even when no view is attached; their
                            // own callbacks do the view check.
                            requestRefreshComment(siteId, titleid, resourceid, ctype, "ADD");
                            requestNum(siteId, resourceid, titleid, 1);
                        }else if("false".equals(obj) && getView() != null){
                            getView().toastMessage("评论成功，待审核");
                        }
                        // Analytics for "commented" is sent on every successful reply whatever its
                        // text, with a duration of 0.
                        reportAnalytics(resourceid,titleid,"commented","",starttime);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().toastMessage(msg);
                    }
                });
    }


    @Override
    public void submitShareAnalytics(String resourceId, String infoId) {
        if( articleService == null ){
            return;
        }
        // Fire-and-forget: there is no callback, so the view learns nothing about the outcome.
        articleService.addSharaAna(resourceId,infoId);
    }

}
