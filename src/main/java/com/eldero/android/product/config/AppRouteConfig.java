/*
 * Holds the ARouter path strings used across the app. Classes declare them in @Route annotations
 * so they can be found, and callers pass them to ARouter.build to obtain or open those targets, as
 * FragmentFactory and WeexConfig do. A value must match exactly on both sides, or navigation finds
 * nothing.
 */
package com.eldero.android.product.config;

/**
 * Only static constants, so no instance is needed. Changing a value moves the route for every
 * caller that refers to the constant.
 */
public class AppRouteConfig {
    //我的
    public static final String RG_USER_MODEL = "/rgapp/user/RgUserModel";
    public static final String RG_ARTICLE_FRAGMENT = "/rgapp/article/ArticleFragment";
    public static final String RG_ARTICLE_ACTIVITY = "/rgapp/article/ArticleActivity";
    //页面对象工厂
    public static final String RG_FRAGMENT_FACTORY = "/rgapp/config/FragmentFactory";
    //weex配置
    public static final String RG_WEEX_CONFIG_PATH = "/rgapp/WeexConfig";
    //weex页面容器
    public static final String RG_WXPAGE_ACTIVITY_PATH = "/rgapp/WXPageActivity";
    //栏目Fragment
    public static final String RG_HOMESCROLL_FRAGMENT = "/rgapp/home/RgHomeScrollFragment";
    /**
     * FragmentFactory builds this path for a channel tab, as it does the home one, and passes
     * channelid and weexurl as string extras.
     */
    public static final String RG_MEDIASCROLL_FRAGMENT = "/rgapp/media/MediaScrollFragment";
    public static final String RG_BROADCAST_FRAGMENT = "/rgapp/media/BroadCastFragment";
    public static final String RG_HOMECENTER_FRAGMENT = "/rgapp/appproject/HomeCenterFragment";
    public static final String RG_SSP_FRAGMENT = "/rgapp/ssp/SspFragment";
    public static final String RG_YOUZAN_FRAGMENT = "/rgapp/youzan/YZFragment";
    public static final String RG_LIFEPAGE_FRAGMENT_PATH = "/rgapp/life/LifePageFragment";
    //详情页
    public static final String RG_ARTICLE_WEBVIEWACTIVITY_PATH = "/rgapp/intent/ArticleWebviewActivity";
    //普通webview页
    public static final String RG_APPWEBVIEW_ACTIVITY = "/rgapp/intent/AppWebviewActivity";
    //直播页
    public static final String RG_WEBVIEW_ACTIVITY = "/rgapp/intent/LiveWebviewActivity";
    //评论
    public static final String RG_COMMENTMODEL_PATH = "/rgapp/article/RgCommentModel";
    /**
     * The comment model and the comment activity are separate routes, so each path needs its own
     * registration.
     */
    public static final String RG_COMMENTACTIVITY_PATH = "/rgapp/article/RgCommentActivity";
    //主页
    public static final String RG_MAIN_ACTIVITY = "/rgapp/appproject/MainActivity";
    //图片滑动
    public static final String RG_PHOTOBROWSE_ACTIVITY_PATH = "/rgapp/article/PhotoBrowseActivity";
    public static final String RG_ZX_ACTIVITY = "/rgapp/user/ZxActivity";
    //意见反馈
    public static final String RG_OPINION_ACTIVITY = "/rgapp/user/RgOpinionActivity";
    //收藏页面
    public static final String RG_COLLECT_ACTIVITY = "/rgapp/user/RgCollectAppActivity";
    /**
     * Two collection routes exist side by side, RG_COLLECT_ACTIVITY and this one, and each points
     * at a different activity path.
     */
    public static final String RG_COLLECTNEWS_ACTIVITY = "/rgapp/user/RgCollectActivity";
    //关于
    public static final String RG_ABOUTS_ACTIVITY = "/rgapp/user/RgAboutsActivity";
    //意见反馈
    public static final String RG_OPINIONMODEL_PATH = "/rgapp/opinion/RgOpinionModel";
    //登录页
    public static final String RG_LOGIN_ACTIVITY = "/rgapp/user/RgLoginActivity";
    //设置页
    public static final String RG_SETTTING_ACTIVITY = "/rgapp/user/RgSettingActivity";

    //友盟推送配置
    public static final String RG_UMENGPUSH_CONFIG = "/rgapp/umeng/UmPushConfig";
    
}
