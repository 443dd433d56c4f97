/*
 * Connects the comment screen's view to the comment, praise, analytics and user services, which
 * are assigned by path through the injector. Each request method returns silently if its service
 * is null, then calls that service asynchronously. Each callback checks getView() for null before
 * it updates the screen. Refresh and load-more share one list request and differ only in the
 * commentid and type they pass. A successful comment submission also sends a "commented" analytics
 * event.
 */
package com.eldero.android.comment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.product.component.comment.CommentBean;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.AMapLocationUtils;
import com.eldero.android.service.AnalyticsService;
import com.eldero.android.service.CommentService;
import com.eldero.android.service.PariseService;
import com.eldero.android.service.UserService;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class CommentPresenter extends BasePresenter<CommentContract.View, ActivityEvent> implements CommentContract.Presenter {

    /**
     * Assigned directly by CommentPresenter$$ARouter$$Autowired, and null until that injector
     * runs.
     */
    @Autowired(name = "/comment/CommentModel")
    public CommentService commentService;

    @Autowired(name = "/praise/PariseModel")
    public PariseService pariseService;

    @Autowired(name = "/jmuba/AnalyticsModel")
    public AnalyticsService analyticsService;

    @Autowired(name = "/user/UserModel")
    public UserService userService;

    /**
     * 微厅管控统计上报
     * @param siteid
     * @param resourceid
     * @param titleid
     * @param titlename
     * @param oper
     */
    @Override
    public void reportAnalytics(String siteid, String resourceid, String titleid, String titlename, String oper) {
        // A null user service stops the report. A null user info still reports, with an empty name
        // and id.
        UserInfoBean userInfoBean = null;
        if (userService != null){
            userInfoBean = userService.getUserInfo();
        } else {
            return;
        }
        // Joins the static province, city and district fields with no separator; a null field
        // becomes the text "null" through string concatenation.
        String area = AMapLocationUtils.province + AMapLocationUtils.locationCity + AMapLocationUtils.district;
        String username = userInfoBean == null ? "" : userInfoBean.getName();
        String userid = userInfoBean == null ? "" : userInfoBean.getUuid();
        if (analyticsService == null){
            return;
        }

        // Only siteid, resourceid, oper, titleid, titlename and the user and area values vary
        // between calls; 0, the channel id, "1" and "JMOPEN" are fixed.
        analyticsService.reqeustAnalytics(0, siteid, BaseConfig.JMUBA_CHANNEL_ID, resourceid, "1", oper, titleid, titlename, area, username, userid, "JMOPEN");
    }

    /**
     * 加载更多评论
     * @param siteId
     * @param titleid
     * @param resourceid
     * @param oldCommentId
     * @param type
     */
    @Override
    public void requestMoreList(String siteId, String titleid, String resourceid, String oldCommentId, String type) {
        if (commentService == null){
            return;
        }
        // Loads the page after oldCommentId. The type argument fills the ctype slot, and the
        // literal "1" marks the request as load-more.
        commentService.requestCommentList(siteId, titleid, resourceid, oldCommentId, type, "1", new RequestCallBack<List<CommentBean>>() {
            @Override
            public void onSuccess(List<CommentBean> result) {
                // An empty page means the end of the list and is shown the same way as a failure,
                // with no toast.
                if (result.size() > 0){
                    if (getView() != null){
                        getView().showMoreList(result);
                    }
                } else {
                    if (getView() != null){
                        getView().showMoreNoData();
                    }
                }
            }

            @Override
            public void onFail(int erroCode, String failMessage) {
                if (getView() != null){
                    getView().showMoreNoData();
                }
            }
        });
    }

    /**
     *
     * @param siteId
     * @param titleId
     * @param resourceId
     * @param type
     * @param position 列表点赞的position
     */
    @Override
    public void requestParise(final String siteId, final String titleId, final String resourceId, int type, final int position) {
        if (pariseService == null){
            return;
        }
        // position is only passed through to refreshParise so the view updates the matching list
        // row; the presenter keeps no list state.
        pariseService.requestParise(siteId, titleId, resourceId, type, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (getView() != null){
                    getView().refreshParise(position);
                }
            }

            @Override
            public void onFail(int erroCode, String failMessage) {
                // A failure only shows a toast; the row is left unchanged.
                if (getView() != null){
                    getView().toastMessage(failMessage);
                }
            }
        });
    }

    /**
     * 下拉刷新列表
     * @param siteId
     * @param titleId
     * @param responceId
     * @param type
     */
    @Override
    public void requestRefreshList(String siteId, String titleId, String responceId, String type) {
        if (commentService == null){
            return;
        }
        // A refresh starts from the top: an empty commentid and type "0".
        commentService.requestCommentList(siteId, titleId, responceId, "", type, "0", new RequestCallBack<List<CommentBean>>() {
            @Override
            public void onSuccess(List<CommentBean> result) {
                if (result.size() > 0){
                    if (getView() != null){
                        getView().showRefreshList(result);
                    }
                } else {
                    if (getView() != null){
                        getView().showRefreshNoData();
                    }
                }
            }

            @Override
            public void onFail(int erroCode, String failMessage) {
                // Unlike load-more, a failed refresh shows both the no-data state and a toast with
                // the message.
                if (getView() != null){
                    getView().showRefreshNoData();
                    getView().toastMessage(failMessage);
                }
            }
        });
    }

    /**
     *
     * @param siteid
     * @param titleid
     * @param resourceid
     * @param context
     * @param address
     * @param ctype
     */
    @Override
    public void submitCommnet(final String siteid, final String titleid, final String resourceid, String context, String address, String ctype) {
        // A null user service stops the submission. A null user info sends an empty login name
        // instead.
        UserInfoBean userInfoBean = null;
        if (userService != null){
            userInfoBean = userService.getUserInfo();
        } else {
            return;
        }
        final String loginName = userInfoBean == null ? "" : userInfoBean.getLoginname();
        if (commentService == null){
            return;
        }
        commentService.requestComment(siteid, titleid, resourceid, context, address, loginName, ctype, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // result is the server's autoaudit string: "true" shows the comment as published
                // and "false" as waiting for review. Any other value changes nothing on screen.
                if ("true".equals(result)){
                    if (getView() != null){
                        getView().refreshComment("评论成功", true);
                    }
                } else if ("false".equals(result)){
                    // 未自动审核通过
                    if (getView() != null){
                        getView().refreshComment("评论成功，待审核", false);
                    }
                }
                // Runs for every successful reply, even when neither branch matched or the view is
                // gone.
                reportAnalytics(siteid, resourceid, titleid, "", "commented");
            }

            @Override
            public void onFail(int erroCode, String failMessage) {
                if (getView() != null){
                    getView().toastMessage(failMessage);
                }
            }
        });
    }

}
