/*
 * Contract the presenter is written against, registered as an ARouter IProvider so an
 * implementation can be looked up by route; each method returns nothing and reports only through
 * its callback.
 */
package com.eldero.android.message;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.eldero.android.callback.RequestCallBack;

import java.util.List;

public interface MessageService extends IProvider {
    /**
     * 获取我的消息列表
     */
    void requestUserMsgList(String account, int pageNo, RequestCallBack<List<Message>> callBack);

    /**
     * 获取系统消息列表
     */
    void requestSystemMsgList(String sendTime, String type, RequestCallBack<List<Message>> callBack);

    /**
     * 删除我的消息
     */
    void requestDeleteUserMsg(String iid, RequestCallBack<Boolean> callBack);
}
