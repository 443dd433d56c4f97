/*
 * Handles openActivity requests from the Weex navigator by reading a params object and routing to
 * a native screen through ARouter. A linkType of "web" takes priority over nativeModule and opens
 * the web view with url, title and appid from the outer json, after trying to record a click for
 * that app id. Otherwise nativeModule picks the target, and an unknown value does nothing. The two
 * injected services are checked for null before use.
 */
package com.eldero.android.navigation;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.AMapLocationUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.service.AnalyticsService;
import com.eldero.android.service.UserService;
import com.eldero.android.utils.InfoListParser;
import com.eldero.android.utils.ListIntentMethod;
import com.eldero.android.weex.navigator.WXNavigatorModule;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * weex导航的方法类
 */
@Route(path = "/navigation/NavigatorModule")
public class NavigatorModule extends WXNavigatorModule {

    @Autowired(name = "/jmuba/AnalyticsModel")
    public AnalyticsService analyticsService;

    @Autowired(name = "/user/UserModel")
    public UserService userService;

    /**
     * Records a click only when appId is non-empty and both services are present; the user's name
     * and uuid are sent as empty strings when no user is logged in, and the address is the
     * province, city and district fields of AMapLocationUtils joined without separators.
     */
    private void appClickStats(String appId) {
        if (!StringUtils.isEmpty(appId) && userService != null) {
            UserInfoBean userInfoBean = userService.getUserInfo();
            String address = AMapLocationUtils.province + AMapLocationUtils.locationCity + AMapLocationUtils.district;
            if (analyticsService == null) {
                return;
            }
            analyticsService.reqeustAnalytics(0L, BaseConfig.SITEID, "", "", "5", "clicked", appId, "", address, userInfoBean == null ? "" : userInfoBean.getName(), userInfoBean == null ? "" : userInfoBean.getUuid(), "JMOPEN");
        }
    }

    @Override
    public void openActivity(Context context, JSONObject json) {
        // Returns without navigating when context is null or the json has no params object; for
        // web links, title, url and appid come from the outer json, not from params.
        JSONObject extra = json.getJSONObject("params");
        if (context == null || extra == null) {
            return;
        }
        String linktype = extra.getString("linkType");
        String nativeModule = extra.getString("nativeModule");
        if ("web".equals(linktype)) {
            String title = json.getString("title");
            String url = json.getString("url");
            String appId = json.getString("appid");
            appClickStats(appId);
            ARouter.getInstance().build("/jssdk/WebviewActivity")
                    .withString("url", url)
                    .withString("title", title)
                    .withString("appId", appId)
                    .navigation();
        } else if ("collect".equals(nativeModule)) {
            ARouter.getInstance().build("/collect/CollectActivity").navigation();
        } else if ("message".equals(nativeModule)) {
            ARouter.getInstance().build("/message/MessageActivity").navigation();
        } else if ("info".equals(nativeModule)) {
            // info, kutu and infoLink all build an InfoBean from params the same way; kutu forces
            // info type "4" and infoLink forces "5" before ListIntentMethod opens it.
            InfoBean infoBean = InfoListParser.parserInfodetail(extra);
            ListIntentMethod.intentActivity(infoBean, "");
        } else if ("kutu".equals(nativeModule)) {
            InfoBean infoBean = InfoListParser.parserInfodetail(extra);
            infoBean.setInfoType("4");
            ListIntentMethod.intentActivity(infoBean, "");
        } else if ("infoLink".equals(nativeModule)) {
            InfoBean infoBean = InfoListParser.parserInfodetail(extra);
            infoBean.setInfoType("5");
            ListIntentMethod.intentActivity(infoBean, "");
        } else if ("WXMiniProgram".equals(nativeModule)) {
            // Here appid, miniprogramid and path are read from params, unlike in the web case.
            String originalId = extra.getString("appid");
            String miniProgramIdentification = extra.getString("miniprogramid");
            String path = extra.getString("path");
            openMiniProgram(originalId, miniProgramIdentification, path);
        } else if ("setup".equals(nativeModule)) {
            ARouter.getInstance().build("/setting/SettingActivity").navigation();
        } else if ("site".equals(nativeModule)) {
            if (context instanceof Activity) {
                // Started for a result with request code 7, which needs an Activity; any other
                // Context is ignored.
                ARouter.getInstance().build("/appsite/SiteSelectActivity").navigation((Activity) context, 7);
            }

        } else if ("myLiveList".equals(nativeModule)){  //我的直播列表
            if (context instanceof Activity) {
                ARouter.getInstance().build("/jlive/JLiveMyLivingActivity").withString("type","2").navigation();
            }

        }

    }
}
