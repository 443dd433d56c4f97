/*
 * Central table of ARouter path strings: @Route annotations register targets under these values,
 * and navigation calls and service lookups build the same values. A sender and a receiver that use
 * the same constant therefore match. Each value has the form /group/Name, and ARouter treats the
 * first segment as the group, so paths that share a prefix such as /jsmc or /weex are loaded
 * together. Values must stay unique, because two targets registered under one path cannot both be
 * reached. The fields are compile-time constants, so classes that use them copy the text into
 * themselves and must be rebuilt after a value changes; for example, ArticleActivity registers
 * under ARTICLE_ACTIVITY_PATH and builds ARTICLE_FRAGMENT_PATH.
 */
package com.eldero.android.arouter;

/**
 * 定义路由跳转路径
 */
public class ARouterConfig {
    /**主页面MainActivity路由*/
    public static final String MAIN_ACTIVITY_PATH = "/main/MainActivity";
    /**附件点击事件AttachSideOnClick路由*/
    public static final String ATTACH_SIDE_ON_CLICK = "/main/AttachSideOnClick";
    /**附件点击事件MyAttachSideOnClick路由*/
    public static final String My_ATTACH_SIDE_ON_CLICK = "/main/MyAttachSideOnClick";
    /**版本更新VersionUpdate路由*/
    public static final String VERSION_UPDATE_PATH = "/appupdate/VersionUpdate";
    /**版本更新VersionUpdateModel路由*/
    public static final String UPDATE_MODEL_PATH = "/appupdate/VersionUpdateModel";
    /**JSSDK的WebviewActivity路由*/
    public static final String WEBVIEW_ACTIVITY_PATH = "/jssdk/WebviewActivity";
    /**轻应用AppWebviewActivity路由*/
    public static final String APP_WEBVIEW_ACTIVITY_PATH = "/lightapp/AppWebviewActivity";
    /**JSSDK的计数WebviewCountActivity路由*/
    public static final String WEBVIEW_COUNT_ACTIVITY_PATH = "/jssdk/WebviewCountActivity";
    /**JISSDK的JissdkModel路由*/
    public static final String JISSDK_MODEL_PATH = "/jissdk/JissdkModel";
    /**JSSDK的WebviewFragment路由*/
    public static final String WEBVIEW_FRAGMENT_PATH = "/jssdk/WebviewFragment";
    /**JSSDK的计数WebviewCountFragment路由*/
    public static final String WEBVIEW_COUNT_FRAGMENT_PATH = "/jssdk/WebviewCountFragment";
    /**收藏应用CollectAppActivity路由*/
    public static final String COLLECT_APP_ACTIVITY_PATH = "/collect/CollectAppActivity";
    /**关于我们AboutUs路由*/
    public static final String ABOUT_US_ACTIVITY_PATH = "/aboutus/AboutUsActivity";
    /**帮助指南HelpGuide路由*/
    public static final String HELP_GUIDE_ACTIVITY_PATH = "/helpguide/HelpGuideActivity";
    /**站点选择SiteSelect路由*/
    public static final String SITE_SELECT_ACTIVITY_PATH = "/appsite/SiteSelectActivity";
    /**站点选择Model路由*/
    public static final String SITE_SELECT_MODEL_PATH = "/appsite/SiteSelectModel";
    /**JSSDK配置JssdkConfig路由*/
    public static final String JSSDK_CONGIG_PATH = "/jssdk/JssdkConfig";
    /**umPush推送信息Config路由*/
    public static final String UMPUSH_CONFIG_PATH = "/umpush/UmPushConfig";
    /**weex的Config路由*/
    public static final String WEEX_CONFIG_PATH = "/weex/WeexConfig";
    /**指纹识别FingerprintManager路由*/
    public static final String FINGERPRINT_MANAGER_PATH = "/biometric/FingerprintManager";
    /**设置SettingModel路由*/
    public static final String SETTING_MODEL_PATH = "/setting/SettingModel";
    /**设置SettingActivity路由*/
    public static final String SETTING_ACTIVITY_PATH = "/setting/SettingActivity";
    /**用户信息UserModel路由*/
    public static final String USER_MODEL_PATH = "/user/UserModel";
    /**用户查询comment列表CommentModel路由*/
    public static final String COMMENT_MODEL_PATH = "/comment/CommentModel";
    /**用户comment列表CommentActivity路由*/
    public static final String COMMENT_ACTIVITY_PATH = "/comment/CommentActivity";
    /**文章详情ArticleModel路由*/
    public static final String ARTICLE_MODEL_PATH = "/article/ArticleModel";
    /**我的收藏CollectModel路由*/
    public static final String COLLECT_MODEL_PATH = "/collect/CollectModel";
    /**我的收藏CollectActivity路由*/
    public static final String COLLECT_ACTIVITY_PATH = "/collect/CollectActivity";
    /**消息中心MessageModel路由*/
    public static final String MESSAGE_MODEL_PATH = "/message/MessageModel";
    /**消息中心用户消息MessageUserFragment路由*/
    public static final String MESSAGE_USER_FRAGMENT_PATH = "/message/MessageUserFragment";
    /**消息中心系统消息MessageSystemFragment路由*/
    public static final String MESSAGE_SYSTEM_FRAGMENT_PATH = "/message/MessageSystemFragment";
    /**消息中心页面MessageActivity路由*/
    public static final String MESSAGE_ACTIVITY_PATH = "/message/MessageActivity";
    /**开屏页Model路由*/
    public static final String SPLASH_MODEL_PATH = "/splash/SplashModel";
    /**看图PhotoModel路由*/
    public static final String PHOTO_MODEL_PATH = "/photobrowse/PhotoModel";
    /**看图PhotoBrowse路由*/
    public static final String PHOTO_BROWSE_ACTIVITY_PATH = "/photobrowse/PhotoBrowseActivity";
    /**文章详情页Activity路由*/
    public static final String ARTICLE_ACTIVITY_PATH = "/article/ArticleActivity";
    /**文章详情页WebviewActivity路由*/
    public static final String ARTICLE_WEBVIEW_ACTIVITY_PATH = "/article/ArticleWebviewActivity";
    /**使用条款Model路由*/
    public static final String AGREEMENT_MODEL_PATH = "/agreement/AgreementModel";
    /**使用条款Activity路由*/
    public static final String AGREEMENT_ACTIVITY_PATH = "/agreement/AgreementActivity";
    /**频道Model路由*/
    public static final String CHANNEL_MODEL_PATH = "/channel/ChannelModel";
    /**频道HomeCenterFragment路由*/
    public static final String HOME_CENTER_FRAGMENT_PATH = "/channel/HomeCenterFragment";
    /**频道FragmentFactory路由*/
    public static final String FRAGMENT_FACTORY_PATH = "/channel/FragmentFactory";
    /**点赞Model路由*/
    public static final String PARISE_MODEL_PATH = "/praise/PariseModel";
    /**导航页面模块*/
    public static final String NAVIGATOR_MODULE_PATH="/navigation/NavigatorModule";
    /**weex的导航页面模块*/
    public static final String WX_NAVIGATOR_MODULE_PATH="/weex/WXNavigatorModule";
    /**基于weex的页面*/
    public static final String WXPAGE_ACTIVITY_PATH = "/weex/WXPageActivity";
    /**基于weex的页面*/
    public static final String WXPAGE_FRAGMENT_PATH = "/weex/WXPageFragment";
    /**基于weex的登录页面*/
    public static final String LOGIN_ACTIVITY_PATH = "/weex/WXLoginActivity";
    /**
     * Page route in the /weex group. It and the two Jhmp entries below share that group with the
     * weex page, navigator and login routes above, so a lookup of any of them loads them all as
     * one group.
     */
    public static final String JHMP_PAGE_ACTIVITY_PATH = "/weex/JhmpPageActivity";
    /**
     * Fragment counterpart of JHMP_PAGE_ACTIVITY_PATH, in the same /weex group; only the last
     * segment tells the two apart.
     */
    public static final String JHMP_PAGE_FRAGMENT_PATH = "/weex/JhmpPageFragment";
    /**
     * A Model route that sits in /weex rather than in a group of its own, so it is loaded along
     * with the weex pages.
     */
    public static final String JHMP_COUNT_MODEL_PATH = "/weex/JhmpCountModel";
    /**
     * The only route in the /jmuba group, so resolving it loads that group for this single entry.
     */
    public static final String ANALYTICS_MODEL_PATH = "/jmuba/AnalyticsModel";
    /**
     * The /jissdk group differs by one letter from /jssdk, so these entries load as a separate
     * group from the JSSDK webview routes. JISSDK_MODEL_PATH, this path and SWEEP_FACE_MODULE_PATH
     * are its three members.
     */
    public static final String JIS_LOGIN_MODULE_PATH = "/jissdk/JisLoginModule";
    /**
     * Third /jissdk entry. Moving it to /jssdk would change its group and the group that gets
     * loaded when it is looked up.
     */
    public static final String SWEEP_FACE_MODULE_PATH = "/jissdk/SweepFaceModule";
    /**AbstractFragment路由*/
    public static final String ABSTRACT_FRAGMENT_PATH = "/jsmc/AbstractFragment";
    /**点播视频列表页*/
    public static final String VIDEO_LIST_PATH = "/jsmc/VideoListActivity";
    /**点播视频详情页*/
    public static final String VIDEO_DETAIL_PATH = "/jsmc/VideoDetailActivity";
    /**点播视频评论model*/
    public static final String VIDEO_COMMENT_MODEL_PATH = "/jsmc/VideoCommentModel";
    /**点播视频列表model*/
    public static final String VIDEO_LIST_MODEL_PATH = "/jsmc/VideoListModel";
    /**
     * Model route for video details in the /jsmc group, alongside the list and comment models
     * above. The detail page itself registers separately under VIDEO_DETAIL_PATH.
     */
    public static final String VIDEO_DETAIL_MODEL_PATH = "/jsmc/VideoDetailModel";
    /**
     * Shares the class name CommentFragment with nothing in the /comment group, but
     * COMMENT_MODEL_PATH and COMMENT_ACTIVITY_PATH use /comment. The group prefix keeps the video
     * comment screens apart from those.
     */
    public static final String COMMENT_FRAGMENT_PATH = "/jsmc/CommentFragment";
    /**
     * Full-size comment fragment for video; VIDEO_SMALL_COMMENT_FRAGMENT_PATH below is the small
     * variant. The two differ only in the final segment.
     */
    public static final String VIDEO_FULL_COMMENT_FRAGMENT_PATH = "/jsmc/VideoFullCommentFragment";
    public static final String VIDEO_SMALL_COMMENT_FRAGMENT_PATH = "/jsmc/VideoSmallCommentFragment";
    /**
     * Small video page route, also in /jsmc, so it loads with the other video entries.
     */
    public static final String VIDEO_SMALL_PATH = "/jsmc/VideoSmallActivity";
    /**文章详情Fragment路由*/
    public static final String ARTICLE_FRAGMENT_PATH = "/article/ArticleFragment";
    /**意见反馈页*/
    public static final String OPINION_ACTIVITY_PATH = "/opinion/OpinionActivity";
    /**意见反馈model*/
    public static final String OPINION_MODEL_PATH = "/opinion/OpinionModel";
    /**直播页*/
    public static final String LIVEPLAY_ACTIVITY_PATH = "/jlive/LivePlayActivity";
    /**回看页*/
    public static final String RECORDED_ACTIVITY_PATH = "/recorded/RecordedActivity";
    /**直播Model*/
    public static final String LIVEPLAY_MODEL_PATH = "/jlive/LivePlayModel";
    /**消息推送设置Activity*/
    public static final String MSG_SETTING_ACTIVITY_PATH = "/message/MsgSettingActivity";
    /**消息推送设置Model*/
    public static final String MSG_SETTING_MODEL_PATH = "/message/MsgSettingModel";
    /**我的正在直播*/
    public static final String JLLIVE_MYLIVING_ACTIVITY = "/jlive/JLiveMyLivingActivity";
    /**
     * The only route in the /share group, so a lookup here loads that group on its own.
     */
    public static final String SHARE_UTILS_PATH = "/share/ShareUtils";

}
