/*
 * Routes Weex navigation requests to native screens. openActivity reads a params object from the
 * options and opens the web view route when linkType is "web"; otherwise it picks a native route
 * by the nativeModule name. Web openings first send a click event through AnalyticsService, filled
 * with user details from UserService and the location held in AMapLocationUtils. AppLink openings
 * first post a score-change event on RxBus. Unknown module names, and site or myLiveList with a
 * non-Activity context, open nothing.
 */
package com.eldero.android.product.weexmoudule;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.AMapLocationUtils;
import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.lightapp.LightAppBean;
import com.eldero.android.service.AnalyticsService;
import com.eldero.android.service.UserService;
import com.eldero.android.utils.InfoListParser;
import com.eldero.android.utils.ListIntentMethod;
import com.eldero.android.weex.navigator.WXNavigatorModule;

import com.alibaba.android.arouter.launcher.ARouter;

public class NavigatorModule extends WXNavigatorModule {

    /**
     * 用户信息接口
     *
     */
    @Autowired(name = "/user/UserModel")
    public UserService userService;
    /**
     * 统计统一接口
     *
     */
    @Autowired(name = "/jmuba/AnalyticsModel")
    public AnalyticsService analyticsService;

    /**
     * For web links, title, url and appid come from the top-level options. Every other value,
     * including linkType and topType, comes from the nested params object.
     */
    @Override
    public void openActivity(Context context,com.alibaba.fastjson.JSONObject options) {
        JSONObject optionsJb = options.getJSONObject("params");
        // A null context or a missing params object ends the call with no navigation.
        if (context == null || optionsJb == null) {
            return;
        }
        String linkType = optionsJb.getString("linkType");
        String nativeModule = optionsJb.getString("nativeModule");
        String topType = optionsJb.getString("topType");
        if ("web".equals(linkType)) {
            String title = options.getString("title");
            String url = options.getString("url");
            String appId = options.getString("appid");
            //在查看WEB页的同时，发送点击统计
            appClickStats(appId);
            // topType is added only when non-empty, so the web view receives no topType extra at
            // all rather than an empty one.
            if (!StringUtils.isEmpty(topType)) {
                ARouter.getInstance().build("/jssdk/WebviewActivity")
                        .withString("url",url)
                        .withString("title",title)
                        .withString("appId",appId)
                        .withString("topType",topType)
                        .navigation();
            } else {
                ARouter.getInstance().build("/jssdk/WebviewActivity")
                        .withString("url",url)
                        .withString("title",title)
                        .withString("appId",appId)
                        .navigation();
            }
        }else{
            if ("collect".equals(nativeModule)) {
                ARouter.getInstance().build("/collect/CollectActivity")
                        .navigation();
            }else if ("message".equals(nativeModule)) {
                ARouter.getInstance().build("/message/MessageActivity")
                        .navigation();
            } else if ("info".equals(nativeModule)) {
                InfoBean infoBean = InfoListParser.parserInfodetail(optionsJb);
                ListIntentMethod.intentActivity(infoBean,"");
            } else if ("kutu".equals(nativeModule)) {
                InfoBean infoBean = InfoListParser.parserInfodetail(optionsJb);
                // kutu follows the info path but sets info type "4" before ListIntentMethod picks
                // the screen.
                infoBean.setInfoType("4");
                ListIntentMethod.intentActivity(infoBean,"");
            } else if("LiveLink".equals(nativeModule) || "infoLink".equals(nativeModule)){
                InfoBean infoBean = InfoListParser.parserInfodetail(optionsJb);
                // LiveLink and infoLink both open the live web view with sharing on. The share
                // text falls back to the title when the subtitle is empty.
                ARouter.getInstance().build("/rgapp/intent/LiveWebviewActivity")
                        .withString("url",infoBean.getUrl())
                        .withString("title",infoBean.getInfotitle())
                        .withBoolean("hasShare",true)
                        .withString("shareTitle",infoBean.getInfotitle())
                        .withString("shareText", StringUtils.isEmpty(infoBean.getSubTilte()) ? infoBean.getInfotitle():infoBean.getSubTilte())
                        .withString("shareUrl",infoBean.getUrl())
                        .withString("imageUrl",infoBean.getImageurl())
                        .withString("infoId",infoBean.getInfoId())
                        .navigation();
            } else if("AppLink".equals(nativeModule)){
                // The score event is posted before the app page is opened.
                ClickAppScore();
                LightAppBean lightAppBean = parserApp(optionsJb);
                ARouter.getInstance().build("/rgapp/intent/AppWebviewActivity")
                        .withString("url",lightAppBean.getUrl())
                        .withString("title",lightAppBean.getAppname())
                        .withString("appId",lightAppBean.getAppid())
                        .withString("appName",lightAppBean.getAppname())
                        .navigation();
            } else if ("WXMiniProgram".equals(nativeModule)) {
                // Passes appid, miniprogramid and path from params to openMiniProgram.
                openMiniProgram(optionsJb.getString("appid"),optionsJb.getString("miniprogramid"),optionsJb.getString("path"));
            } else if ("setup".equals(nativeModule)) {
                ARouter.getInstance().build("/setting/SettingActivity")
                        .navigation();
            } else if("site".equals(nativeModule) && context instanceof Activity) {
                //跳转
                ARouter.getInstance().build("/appsite/SiteSelectActivity")
                        .navigation((Activity)context, 7);
            } else if("myLiveList".equals(nativeModule) && context instanceof Activity) {
                ARouter.getInstance().build("/jlive/JLiveMyLivingActivity")
                        .withString("type","2")
                        .navigation();
            }
        }
    }



    /**
     * Reads the camel-cased url, appName and appId keys, unlike the appid key used by the web and
     * mini-program branches. fastjson's getString returns null for an absent key, so the bean
     * field is then null.
     */
    public LightAppBean parserApp(JSONObject optionsJb) {
        LightAppBean lightAppBean = new LightAppBean();
        lightAppBean.setUrl(optionsJb.getString("url"));
        lightAppBean.setAppname(optionsJb.getString("appName"));
        lightAppBean.setAppid(optionsJb.getString("appId"));
        return lightAppBean;
    }


    /**
     * 向服务接口发送点击统计
     *
     */
    private void appClickStats(String appId){
        // No event is sent without an appId or without both services. areaName joins province,
        // city and district: "A", "B" and "C" give "ABC".
        if(StringUtils.isEmpty(appId) || userService == null){
            return;
        }
        UserInfoBean userInfo = userService.getUserInfo();
        String areaName = AMapLocationUtils.province + AMapLocationUtils.locationCity + AMapLocationUtils.district;
        if (analyticsService == null) {
            return;
        }
        // A null user info sends an empty name and uuid.
        analyticsService.reqeustAnalytics(0L, BaseConfig.SITEID, "", "", "5", "clicked",
                appId, "", areaName, userInfo == null ? "":userInfo.getName(), userInfo == null ? "":userInfo.getUuid(), "JMOPEN");
    }

    /**
     * 通知积分增加
     */
    private void ClickAppScore(){
        // Publishes a Bundle with TYPE "9" under the SCORE_CHANGE key for RxBus subscribers of
        // that key.
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", "9");
        RxBus.getInstace().post("SCORE_CHANGE",bundle);
    }
}
