package com.eldero.android.setting;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.eldero.android.callback.RequestCallBack;

/**
 * 设置页的数据服务，由路由 /setting/SettingModel 提供
 */
public interface SettingService extends IProvider {

    /**
     * 清理缓存，完成后回调 clearSuccess
     */
    void clearCache(SettingContract.Callback callback);

    /**
     * 计算缓存大小，回调 computeSuccess 给出可读的大小（如 "1.25MB"）
     */
    void computeCacheSize(SettingContract.Callback callback);

    /**
     * 分享应用后兑换积分
     */
    void creditsexchange(String account, String mobile, String name, RequestCallBack<String> callBack);
}
