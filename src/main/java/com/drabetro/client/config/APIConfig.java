/*
 * Holds the relative request paths the client calls, each a public constant built by joining one
 * of four shared version prefixes to a fixed tail. The paths carry no scheme or host, so a request
 * needs a base address put in front of them. Every field is a compile-time constant string, so
 * Java inlines its value into any class that reads it, and a changed value reaches that class only
 * after it is recompiled. A few paths use no prefix at all and stay the same when a prefix
 * changes.
 */
package com.drabetro.client.config;

/**
 * 网络请求地址
 */
public class APIConfig {
    /**
     * The four prefixes are package-private, so only classes in this package can read them
     * directly; the public paths built from them carry their values out. Changing one prefix moves
     * every path built on it at once.
     */
    static final String apiVer = "/peony/v1";
    static final String apiNewVer = "/peony/v3";
    static final String apiMPVer = "/guzzle/v1";
    static final String apiOAVer = "/guzzle/v3";

    public static final String API_INTEGRAL = apiVer + "/taskcenter/integral";//日常任务
    public static final String API_INTEGRAL_DETAILED = apiVer + "/taskcenter/integrallog";//消费记录

    //系统相关接口
    public static final String API_SEND_SMS_CODE = apiVer + "/vcode";
    public static final String API_SEND_SMS_AUTH = apiVer + "/auth";

    /**
     * Adds /verify to the v3 password path of API_CHANGE_PASSWORD, giving
     * /peony/v3/account/password/find/verify. API_FIND_PASSWORD uses the same tail under the v1
     * prefix, so the two password paths differ only in their prefix.
     */
    public static final String API_VERIFY_CODE = apiNewVer + "/account/password/find/verify";



    public static final String API_UPDATE_APK = apiVer + "/system/version";

    public static final String API_SYSTEM_AGREEMENT = apiVer + "/system/person";//获取用户协议


    public static final String API_SEARCH = apiVer + "/search";

    public static final String API_HOT_WORD = apiVer + "/search/hot-words";

    public static final String API_TASK_CENTER = apiVer + "/taskcenter";

    public static final String API_NEWS_LIST = apiVer + "/content";

    public static final String API_NEWS_LIST_HISTORY = apiNewVer + "/visit/history";

    /**
     * Resolves to /peony/v1/subscribe, the same string as API_SUBSCRIBE; they are separate fields,
     * so editing one does not change the other.
     */
    public static final String API_NEWS_LIST_SUBSCRIBE = apiVer + "/subscribe";
    /**
     * This path ends in a slash, so a caller can append an id or other segment directly.
     * API_NEWS_PB_VOICE, API_TIME_LINE_LIST, the two OA counterparts and the two LBS paths end the
     * same way.
     */
    public static final String API_NEWS_DETAIL_PRELOAD = apiNewVer + "/canna/post/";
    public static final String API_NEWS_PB_VOICE = apiNewVer + "/article/pb_voice/";

    public static final String API_CONTENTS_RELATED = apiNewVer + "/contents/related";
    /**
     * Resolves to /peony/v3/content, the v3 counterpart of API_NEWS_LIST, which puts the same tail
     * under the v1 prefix.
     */
    public static final String API_USER_RELATED = apiNewVer + "/content";
    public static final String API_TIME_LINE_LIST = apiNewVer + "/content/timeline/";
    /**
     * Mixes prefixes with API_TIME_LINE_LIST: the list path uses v3 and ends in a slash, while
     * this check path uses v1.
     */
    public static final String API_TIME_LINE_CHECK = apiVer + "/content/timeline/check";

    /**
     * Written as a full path with no shared prefix, so it stays the same when any of the four
     * prefixes changes. API_FORM_SIGN_LIST, API_POSTER_STAT and API_LIVE_SEARCH are built the same
     * way.
     */
    public static final String API_VOTES = "/yucca/open/v1/votes";

    public static final String API_MENU_LIST = apiVer + "/group";

    public static final String API_MY_BLOG_CONTENT = apiMPVer + "/mp/content";
    public static final String API_BLOG_CONTENT_DELETE = apiMPVer + "/mp/content/delete";
    public static final String API_CHANGE_PASSWORD = apiNewVer + "/account/password/find";
    public static final String API_FIND_PASSWORD = apiVer + "/account/password/find";

    public static final String API_SYSTEM_LOGIN_SETTING = apiVer + "/system/loginsetting";

    public static final String API_SYSTEM_IS_SFB_USER = apiVer + "/ext/is_sufuban_user";
    public static final String API_SYSTEM_BIND_SFB_USER = apiVer + "/ext/bind_sufuban_user";
    public static final String API_SYSTEM_SFB_DINING_CARD = apiVer + "/ext/show_food_card";
    public static final String API_SYSTEM_SFB_DINING_CARD_CROP_LIST = apiVer + "/ext/get_corp_list";
    public static final String API_SYSTEM_SFB_LOGIN = apiVer + "/ext/auth";


    public static final String API_BLOG_MAIN_INFO = apiMPVer + "/mp/info";
    public static final String API_BLOG_CATEGORY = apiMPVer + "/mp/catalog";
    public static final String API_BLOG_CHANNEL = apiMPVer + "/mp/categorys";

    public static final String API_BLOG_TASK = apiMPVer + "/mp/topics";
    public static final String API_BLOG_ATTENTION_LIST = apiMPVer + "/mp";
    public static final String API_TASK_LIST = apiMPVer + "/mp/followlist";

    /**
     * Resolves to /guzzle/v1/content, the same string as API_MP_NEWS_LIST further down.
     */
    public static final String API_BLOG_DETAIL = apiMPVer + "/content";
    public static final String API_BLOG_RELEASE = apiMPVer + "/video/create";
    public static final String API_BLOG__VIDEO_UPDATE = apiMPVer + "/video/update";

    public static final String API_BLOG_ONE_KEY_FOLLOWS = apiMPVer + "/mp/follows";
    public static final String API_BLOG_ATTENTION_STATE = apiMPVer + "/mp/is_followed";
    public static final String API_BLOG_FOLLOW = apiMPVer + "/mp/follow";
    /**
     * This path keeps the /mp segment and API_BLOG_CANCEL_POP on the next line leaves it out,
     * giving /guzzle/v1/mp/popupresult/cancel and /guzzle/v1/popupresult/cancel.
     */
    public static final String API_BLOG_POPUPRESULT = apiMPVer + "/mp/popupresult/cancel";
    public static final String API_BLOG_CANCEL_POP = apiMPVer + "/popupresult/cancel";

    //OA新版接口
    public static final String API_OA_HOMEPAGE = apiOAVer + "/homepage";
    public static final String API_OA_LABEL_LIST = apiOAVer + "/label_list";
    public static final String API_OA_RECOMMEND_ACCOUNTS = apiOAVer + "/recommend/accounts";
    public static final String API_OA_CONTENTS_RELATED2 = apiOAVer + "/content/related";
    public static final String API_OA_MATRIX = apiOAVer + "/matrix";
    /**
     * This path and API_OA_NEWS_PB_VOICE sit among the OA paths but are built on apiMPVer, and
     * API_OA_NEWS_DETAIL_PRELOAD is built on apiNewVer, so changing apiOAVer does not move any of
     * the three.
     */
    public static final String API_OA_MP_REGION = apiMPVer + "/mp/region";
    public static final String API_OA_NEWS_PB_VOICE = apiMPVer + "/article/pb_voice/";
    public static final String API_OA_NEWS_DETAIL_PRELOAD = apiNewVer + "/canna/mp/";


    public static final String API_BLOG_CONTENT_WORK_FLAG = apiMPVer + "/content/workflag";

    public static final String API_BLOG_STATS = apiMPVer + "/stats";
    public static final String API_SYSTEM_THIRD_LOGIN = apiVer + "/account/third/login";

    public static final String API_BIND_PHONE = apiVer + "/account/third/bind";
    public static final String API_PUSH_TASK = apiVer + "/taskcenter/openpush";


    public static final String API_SECTION_SORT = apiVer + "/section/sort";
    public static final String API_FORM_SIGN_LIST = "/form/v1/mobile/form/sign_list";

    public static final String API_LBS_LIST = apiNewVer + "/lbs/";
    public static final String API_LBS_WEATHER = apiNewVer + "/lbs_weather/";
    public static final String API_MESSAGE = apiMPVer + "/message";

    //MP三级页面
    public static final String API_MP_NEWS_LIST = apiMPVer + "/content";
    public static final String API_MP_SEARCH = apiMPVer + "/search";
    public static final String API_MP_POSTER = apiMPVer + "/poster";

    //后台进行分享
    public static final String API_MP_SHARE = apiMPVer + "/share";

    //MP评论点赞
    public static final String API_MP_COMMENT = apiMPVer + "/comment";
    public static final String API_MP_LIKE = apiMPVer + "/star";
    public static final String API_MP_COLLECT = apiMPVer + "/collection";

    //MP投诉
    public static final String API_MP_REPORT = apiMPVer + "/system/report";
    //提交视频阅读
    public static final String API_MP_VIDEO_VIEWING = apiMPVer + "/taskcenter/read";

    //直播列表
    public static final String API_LIVE_LIST = apiNewVer + "/ilive/list";
    //直播头部
    public static final String API_LIVE_HOME = apiNewVer + "/ilive/homepage";
    //直播预约
    public static final String API_LIVE_BOOKING = apiNewVer + "/booking";
    //取消预约
    public static final String API_LIVE_UN_BOOKING = apiNewVer + "/un_booking";

    public static final String API_LIVE_BOOKING_LIST = apiNewVer + "/booking_list";


    //直播详情token
    public static final String API_LIVE_DETAIL_TOKEN = apiNewVer + "/ilive/login";
    /**
     * Resolves to /peony/v3/live/chat, the same string as API_LOCAL_LIVE_CHAT at the end of the
     * class.
     */
    public static final String API_LIVE_CHAT_COMMENT = apiNewVer + "/live/chat";


    public static final String API_LIVE_VIEWING = apiVer + "/taskcenter/live";


    public static final String API_PLAY_BILL = apiVer + "/oppoz/v1/playbill";


    //评论
    public static final String API_COMMENT = apiVer + "/comment";

    //收藏
    public static final String API_COLLECT = apiVer + "/collection";

    //点赞
    public static final String API_LIKE = apiVer + "/star";

    //分享
    public static final String API_SHARE = apiVer + "/share";

    public static final String API_LOGIN_OUT = apiVer + "/account/logout";
    public static final String API_GRADE = apiVer + "/mydegree";

    public static final String API_SIGN_IN = apiVer + "/taskcenter/signin";

    public static final String API_REPORT = apiVer + "/system/report";
    public static final String API_CANCEL_ACCOUNT = apiVer + "/account/cancel";

    //最新本地帐号api接口
    public static final String API_ACCOUNT = apiVer + "/account";

    public static final String API_ACCOUNT_TEMPORARY_AUTH_CODE = apiVer + "/eqxiu/temporary/auth/code";


    public static final String API_LABEL = apiVer + "/label";
    public static final String API_SUBSCRIBE = apiVer + "/subscribe";

    //推广页
    //start ad
    public static final String API_START_AD_GROUP = apiNewVer + "/ad";
    /**
     * Adds /stat to the v3 ad path of API_START_AD_GROUP. API_START_AD below uses the same /ad
     * tail under the v1 prefix.
     */
    public static final String API_START_AD_GROUP_STAT = apiNewVer + "/ad/stat";
    public static final String API_POSTER_STAT = "/poster/v1/api/poster/stat";

    public static final String API_START_AD = apiVer + "/ad";
    public static final String API_POSTER = apiVer + "/poster";
    public static final String API_POSTER_SYSTEM = apiVer + "/ad/system";
    /**
     * Sits under the /peony/v3/course/entry path of API_COURSE_ENTRY_DETAIL, as API_COURSE_JOIN
     * does with /participate.
     */
    public static final String API_REPORT_COURSE_PROGRESS = apiNewVer + "/course/entry/class";

    public static final String API_APPLET_INFO = apiNewVer + "/applet/info";

    public static final String API_SUB_SITE_GROUP = apiNewVer + "/subsite/groups";


    //----------课程学习------------
    public static final String API_COURSE_LEARNING_CENTER = apiNewVer + "/course/learningcenter";
    public static final String API_COURSE_JOIN = apiNewVer + "/course/entry/participate";
    public static final String API_COURSE_ENTRY_DETAIL = apiNewVer + "/course/entry";

    //----------音频专辑------------
    public static final String API_AUDIO_ALBUM_LIST = apiNewVer + "/album/tracks/audio";
    /**
     * Album list paths put a /tracks segment before the media type and detail paths do not, so the
     * list path here is /peony/v3/album/tracks/audio and the detail path is /peony/v3/album/audio.
     */
    public static final String API_AUDIO_ALBUM_DETAIL = apiNewVer + "/album/audio";

    //----------视频专辑列表------------
    public static final String API_VIDEO_ALBUM_LIST = apiNewVer + "/album/tracks/video";
    public static final String API_VIDEO_ALBUM_DETAIL = apiNewVer + "/album/video";

    //----------视频所属的专辑列表------------
    public static final String API_VIDEO_FROM_ALBUM = apiNewVer + "/albums/relates";

    /**
     * Shares the /taskcenter/read tail with API_MP_VIDEO_VIEWING but uses the v1 prefix, so the
     * two resolve to /peony/v1/taskcenter/read and /guzzle/v1/taskcenter/read.
     */
    public static final String API_VIDEO_VIEWING = apiVer + "/taskcenter/read";

    public static final String API_LIVE_SEARCH = "/polyv/channel/search";

    //----------本地直播-首页------------
    public static final String API_LOCAL_LIVE_HOME = apiNewVer + "/local_live/homepage";
    public static final String API_LOCAL_LIVE_LIST = apiNewVer + "/local_live/list";
    public static final String API_LOCAL_LIVE_INFO = apiNewVer + "/live/info";
    public static final String API_LOCAL_LIVE_ROOM = apiNewVer + "/live/room";

    public static final String API_LOCAL_LIVE_CHAT = apiNewVer + "/live/chat";

}
