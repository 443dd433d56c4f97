/*
 * Declares an ARouter provider for the video list screen's requests: fetching a page of videos,
 * saving a shared picture, liking, and following or unfollowing a column. Each method returns
 * nothing and delivers its outcome through the callback it is given.
 */
package com.eldero.android.jsmc.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.callback.RequestCallBackNew;
import com.eldero.android.jsmc.bean.VideoListBean;

import java.io.File;
import java.util.List;

/**
 * The list query alone takes RequestCallBackNew; the other three methods take RequestCallBack.
 */
public interface VideoListService extends IProvider {

    /**
     * 获取视频列表接口
     * */
    void requestVideoList(String siteid, String appid, int pageIndex, int pageSize, String search,RequestCallBackNew<List<VideoListBean>> callBack);
    /**
     * 保存下载图片
     * */
    void savaSharePic(String imagPath, String codeDir, RequestCallBack<File> callBack);
    /**
     * 点赞
     * */
    void requestBeLike(String siteid, String behaviorType, int appId, RequestCallBack<Boolean> callBack);
    /**
     * 专栏关注
     */
    void requestSaveFan(String siteId, String columnId, boolean isSave, RequestCallBack<Boolean> callBack);
}
