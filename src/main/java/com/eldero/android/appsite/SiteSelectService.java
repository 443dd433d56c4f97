package com.eldero.android.appsite;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.eldero.android.appsite.bean.SiteData;
import com.eldero.android.callback.RequestCallBack;

/**
 * 站点选择的数据服务，由路由 /appsite/SiteSelectModel 提供
 */
public interface SiteSelectService extends IProvider {

    /**
     * 查询所有地市站点，请求失败时读取本地缓存
     */
    void requestAllSite(RequestCallBack<SiteData> callBack);
}
