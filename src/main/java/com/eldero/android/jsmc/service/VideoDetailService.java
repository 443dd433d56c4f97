package com.eldero.android.jsmc.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.jsmc.bean.VideoListBean;

/**
 * 视频详情的接口
 */
public interface VideoDetailService extends IProvider {
    /**
     * 视频详情获取
     */
    void requestVideoDetail(String siteid, String result, String appId, RequestCallBack<VideoListBean> callBack);

    /**
     * 查询视频的浏览量接口
     */
    void requestVideoVisitCount(String siteid, String infoId, RequestCallBack<Integer> callBack);
    /**
     * 下载图片接口
     * */
    void downPic(String url, RequestCallBack<String> callBack);
}
