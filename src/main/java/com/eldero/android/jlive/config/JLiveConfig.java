/*
 * Holds the server addresses and request identifiers used by the live-streaming feature. Each full
 * URL is built at class load by appending a path to BASE_URL, so changing BASE_URL moves every
 * address constant at once. The constants without the BASE_URL prefix are plain string keys, not
 * addresses. shouldLogin is the only member that is not final: it is a static flag shared across
 * the whole process that any code can change.
 */
package com.eldero.android.jlive.config;

public class JLiveConfig {

    /**
     * Static and non-final, so a write from any caller is seen by every later reader in the
     * process; it starts as true.
     */
    public static boolean shouldLogin = true;

    /**
     * Every address below concatenates this prefix directly, so it must keep its trailing slash.
     * For example, BASE_URL + "front/website/getIndexSubject" gives
     * ".../jpaas-jlive-web-server/front/website/getIndexSubject".
     */
    public static final String BASE_URL = "http://jlive-gateway.example/api-gateway/jpaas-jlive-web-server/";

    /**
     * Both operands are constant strings, so the result is a compile-time constant that is copied
     * into the classes using it; those classes must be recompiled after a change.
     */
    public static final String JLIVE_HOME = BASE_URL+"front/website/getIndexSubject";//首页直播
    public static final String JLIVE_MY_LIVING = BASE_URL+"front/website/getMySubjectList";//我的直播
    public static final String JLIVE_HOME_LIVING = BASE_URL+"front/website/getCurrentSubject";//正在直播列表
    public static final String JLIVE_HOME_FUTURE = BASE_URL+"front/website/getFutureSubjectInfo";//未来直播列表
    public static final String JLIVE_HOME_HISTORY = BASE_URL+"front/website/getHistorySubject";//历史直播列表

    public static final String JLIVE_LIVING_WATCHING = BASE_URL+"interface/stat/find-watch-stat";//看点流量
    public static final String JLIVE_LIVING_DATA = BASE_URL+"interface/stat/find-base-stat";//发言/点赞/参与
    public static final String JLIVE_LIVING_SITE = BASE_URL+"interface/website/find-all-websites";//获取所有站点
    public static final String JLIVE_WEBID_KIND = BASE_URL+"interface/subjectkind/find-subject-kind-list";//获取站点下分类
    public static final String JLIVE_LIVING_ISPASS = BASE_URL+"interface/app/find-anchor-by-jisUserid.do";//是否通过主播认证
    public static final String JLIVE_LIVING_EXAMINE = BASE_URL+"interface/app/add-anchor";//主播认证
    public static final String JLIVE_LIVING_REMIND = BASE_URL+"interface/subjectremind/operate-subject-remind";//直播预约
    /**
     * Unlike its neighbours, this value has no BASE_URL prefix, so it is an identifier string
     * rather than an address.
     */
    public static final String JLIVE_SUBJECT_ADD_ID = "jliveSubject-add";//发起直播/编辑直播
    public static final String JLIVE_FILE_UPLOAD = BASE_URL+"interface/app/file-upload.do";//文件上传

    /**
     * From here to the end, every value is an identifier starting with "jlive", not a URL.
     */
    public static final String GET_COUNT_ID = "jliveGetCount";//用户点赞数
    public static final String DO_COUNT_ID = "jliveDoCount";//点赞
    public static final String OPERATE_SUBJECT_ID = "jliveOperate-subject";//预约直播
    public static final String OPERATE_SUBJECT_REMIND_ID = "jliveOperate-subject-remind";//预约直播
    public static final String GET_SUBJECT_STATE_ID = "jliveGet-subject-state";//获取预约状态
    public static final String RECORD_DURATION_ID = "jliveRecord-duration";//观看时长
    public static final String FIND_MEDIA_DATA_ID = "jliveFind-media-data";//主持人播放时使用
    public static final String FIND_SUBJECT_BY_ID_ID = "jliveFind-subject-by-id";//根据ID获取直播详情
    public static final String FIND_SUBJECT_BY_NAME_ID = "jliveFind-subject-by-name";//根据名称获取直播详情
    public static final String FIND_BASE_STAT_ID = "jliveFind-base-stat";//直播相关数据
    public static final String FIND_WEBUSER_MSG_ID = "jliveFind-webuser-msg";//发送信息时使用
    public static final String PUBLIC_WEBUSER_MSG_ID = "jlivePublic-webuser-msg";//发送弹幕信息
    public static final String ADD_MESSAGE_ID = "jliveAdd-message";//添加消息通知
    public static final String GET_ALL_MESSAGE_ID = "jliveGetAllMessage";//获取所有消息通知
    public static final String REMOVE_WEBUSER_MSG_ID = "jliveRemove-webuser-msg";
    public static final String REMOVE_SUBJECT_ID = "jliveRemove-subject";
}
