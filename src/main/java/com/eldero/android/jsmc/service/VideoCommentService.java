package com.eldero.android.jsmc.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.jsmc.bean.VideoCommentBean;
import com.eldero.android.jsmc.bean.VideoCommentReplyBean;

import java.util.List;

/**
 * 视频详情评论service
 */
public interface VideoCommentService extends IProvider {
    /**
     * 视频详情评论点赞
     */
    void requestCommentAddHot(String id, boolean isHeart, String userId, RequestCallBack<String> callBack);

    /**
     * 视频详情删除自己的评论
     */
    void requestVideoCommentDel(String infoId, String interactId, String userId, RequestCallBack<String> callBack);

    /**
     * 查询当前登录用户是否评论了当前的视频
     */
    void requestVideoCommentIsMine(String infoId, String userId, RequestCallBack<String> callBack);

    /**
     * 视频评论列表查询
     */
    void requestCommentList(String siteid, String behaviorType, String behaviorValue, String labels, String infoId, int pageIndex, int pageSize, RequestCallBack<List<VideoCommentBean>> callBack);

    /**
     * 视频评论列表添加一条评论
     */
    void requestVideoCommentAdd(String siteid, String behaviorType, String behaviorValue, String labels, String interactId, String interactValue, String infoId, String infoTitle, String infoUrl, String kindId, String kindName, String kindUrl, String columnId, String columnName, RequestCallBack<String> callBack);

    /**
     * 查询指定评论下的回复列表
     */
    void requestReplyCommentList(String siteid, String behaviorType, String behaviorValue, String labels, String interactId, int pageIndex, int pageSize, RequestCallBack<List<VideoCommentReplyBean>> callBack);

}
