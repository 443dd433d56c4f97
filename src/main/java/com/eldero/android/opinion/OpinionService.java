package com.eldero.android.opinion;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.eldero.android.callback.RequestCallBack;

import java.util.List;

/**
 * 意见反馈的数据服务，由路由 /opinion/OpinionModel 提供
 */
public interface OpinionService extends IProvider {

    /**
     * 反馈列表，type 1 为刷新，2 为加载更多（从 sendTime 往后）
     */
    void requestList(String sendTime, int type, String loginName, RequestCallBack<List<OpinionEntity>> callBack);

    /**
     * 提交反馈
     */
    void requestUploadfeed(String content, String contact, String loginName, RequestCallBack<String> callBack);
}
