/*
 * Drives the article comment screen by forwarding list, post, like and analytics requests to
 * services injected through ARouter, then turning their callbacks into calls on
 * RgCommentContract.View. Refresh and load-more use the same list call and differ only in the type
 * flag and the comment id they send. Each maps an empty or failed result to a no-data state on the
 * view. Posting a comment reads the stored user through RgUserModel and, on success, records a
 * commented event through reportAnalytics. A method returns silently when a service it needs has
 * not been injected.
 */
package com.eldero.android.product.rgapp.article.mvp;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.AMapLocationUtils;
import com.eldero.android.product.rgapp.article.bean.RgCommentBean;
import com.eldero.android.product.rgapp.article.service.RgCommentService;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.service.AnalyticsService;
import com.eldero.android.service.PariseService;
import com.eldero.android.service.UserService;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.List;

public class RgCommentPresenter extends BasePresenter<RgCommentContract.View, ActivityEvent> implements RgCommentContract.Presenter {

    /**
     * Filled by the generated RgCommentPresenter$$ARouter$$Autowired injector from the path in
     * each annotation. The fields are public so that the injector can assign them directly.
     */
    @Autowired(name = "/comment/CommentModel")
    public RgCommentService commentService;

    @Autowired(name = "/jmuba/AnalyticsModel")//数据分析功能
    public AnalyticsService analyticsService;

    @Autowired(name = "/praise/PariseModel")
    public PariseService pariseService;

    @Autowired(name = "/user/UserModel")//用户功能
    public UserService userService;

    @Override
    public void requestMoreList(String siteid, String titleid, String resourceid, String commentid, String ctype) {
        if (commentService == null) return;

        // Load-more passes type 1 together with the given commentid. Unlike refresh, a failure
        // here only shows the no-more-data state, with no toast.
        commentService.requestCommentList(siteid, titleid, resourceid, commentid, ctype, "1", new RequestCallBack<List<RgCommentBean>>() {
            @Override
            public void onFail(int code, String msg) {
                // Each callback checks the view first, because getView() can return null if the
                // screen is gone before the response arrives.
                if (getView() != null) {
                    getView().showMoreNoData();
                }
            }

            @Override
            public void onSuccess(List<RgCommentBean> result) {
                if (result.size() > 0) {
                    if (getView() != null) {
                        getView().showMoreList(result);
                    }
                } else {
                    if (getView() != null) {
                        getView().showMoreNoData();
                    }
                }
            }
        });
    }

    @Override
    public void requestParise(String siteid, String infoid, String thirdid, int commenttype, final int position, final boolean isChild, final int childPos) {
        if (pariseService == null) {
            return;
        }

        // position, isChild and childPos are not sent to the service. They are carried through the
        // callback so the view knows which row, or which reply inside it, to refresh.
        pariseService.requestParise(siteid, infoid, thirdid, commenttype, new RequestCallBack<String>() {
            @Override
            public void onFail(int code, String msg) {
                if (getView() != null) {
                    getView().toastMessage(msg);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().refreshParise(position, isChild, childPos);
                }
            }
        });
    }

    @Override
    public void requestRefreshList(String siteid, String titleid, String resourceid, String ctype) {
        if (commentService == null){
            return;
        }

        // Refresh sends an empty commentid with type 0. A failure both shows the empty state and
        // toasts the message.
        commentService.requestCommentList(siteid, titleid, resourceid, "",ctype,"0", new RequestCallBack<List<RgCommentBean>>() {
            @Override
            public void onFail(int code, String msg) {
                if (getView() != null) {
                    getView().showRefreshNoData();
                    getView().toastMessage(msg);
                }
            }

            @Override
            public void onSuccess(List<RgCommentBean> result) {
                if (result.size() > 0) {
                    if (getView() != null) {
                        getView().showRefreshList(result);
                    }
                } else {
                    if (getView() != null) {
                        getView().showRefreshNoData();
                    }
                }
            }
        });
    }

    @Override
    public void submitCommnet(String siteid, String titleid, String resourceid, String context, String address, String ctype, final String parentid, long time, String headPortrait, String nickName, File imagFile1) {
        if (commentService == null || userService == null){
            return;
        }

        // The login name comes from the user stored by RgUserModel, not from userService, and is
        // sent as an empty string when no user is stored. userService is only checked for null
        // above.
        UserInfoBean userInfoBean = new RgUserModel().getRgUserInfo();
        commentService.requestComment(siteid, titleid, resourceid, context, address,userInfoBean == null ? "":userInfoBean.getLoginname(), ctype, parentid, headPortrait, nickName, imagFile1, new RequestCallBack<String>() {
            @Override
            public void onFail(int code, String msg) {
                if (getView() != null){
                    getView().toastMessage(msg);
                }
            }

            @Override
            public void onSuccess(String result) {
                // result is the model's autoaudit string. True and false pick different toasts,
                // and any other value shows none, yet the analytics event below is reported in
                // every success case.
                if ("true".equals(result)) {
                    if (getView() != null){
                        getView().toastMessage("评论成功");
                    }

                } else if ("false".equals(result)) {
                    if (getView() != null){
                        getView().toastMessage("评论成功，待审核");
                    }

                }
                //埋点评论成功
                reportAnalytics(siteid, resourceid, titleid, "", "commented");
            }
        });
    }

    @Override
    public void reportAnalytics(String siteId, String columnId, String infoId, String infoMSGId, String type) {
        if(userService == null){
            return;
        }

        // The position is province, city and district joined without separators, taken from static
        // fields in AMapLocationUtils. The user name and uuid fall back to empty strings when no
        // user is stored.
        UserInfoBean userInfoBean = new RgUserModel().getRgUserInfo();
        String position = AMapLocationUtils.province + AMapLocationUtils.locationCity + AMapLocationUtils.district;
        String username = userInfoBean == null ? "" : userInfoBean.getName();
        String useruuid = userInfoBean == null ? "" : userInfoBean.getUuid();

        if(analyticsService == null){
            return;
        }
        // The leading 0L, the channel id from BaseConfig, the literal 1 and JMOPEN are the same
        // for every event. Only the site, column and info ids, the event type, the position and
        // the user fields vary.
        analyticsService.reqeustAnalytics(0L, siteId, BaseConfig.JMUBA_CHANNEL_ID, columnId, "1", type, infoId, infoMSGId, position, username, useruuid, "JMOPEN");
    }
}
