package com.eldero.android.message.setting;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.eldero.android.callback.RequestCallBack;

import java.util.List;

/**
 * 消息订阅设置的数据服务，由路由 /message/MsgSettingModel 提供
 */
public interface MsgSettingService extends IProvider {

    /**
     * 查询账户各应用的消息订阅状态
     */
    void requestMsgSettingStatus(String account, RequestCallBack<List<MsgSetting>> callBack);

    /**
     * 提交某个应用的订阅状态（"1" 订阅，"0" 取消）
     */
    void requestSubmitStatus(String account, String name, String cardId, String phone, String appcode,
                             String subcriptionState, RequestCallBack<String> callBack);
}
