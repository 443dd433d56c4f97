/*
 * Keeps cache file names, four sets of server base addresses and fixed page paths. It builds full
 * addresses by appending those paths to the domain that SwitchServerUtils returns for a given
 * Context. Each getter looks up the domain on every call, so its result follows whichever base
 * address that lookup gives at the time.
 */
package com.drabetro.client.config;

import android.content.Context;

import com.drabetro.client.utils.SwitchServerUtils;

public class APPConfig {
    public static final String LOGIN_SETTING = "login_setting_cache";

    /**
     * 启动页广告缓存一份
     */
    public static final String AD_CACHE_NAME = "menu_ad_cache";

    /**
     * 搜索历史记录缓存文件
     */
    public static final String SEARCH_HISTORY_HOT_FILE = "search_history_hot_file";

    /**
     * Each of the four sets lists five hosts with the same prefixes in the same order. The fields
     * are public, static and not final, so any code may reassign them while the app runs. Unlike
     * final constants, their values are read when used instead of being inlined.
     */
    public static String H5_DOMAIN_PRE_RELEASE = "https://h5.r.platform-one.example";
    public static String WZ_DOMAIN_PRE_RELEASE = "https://wz.r.platform-one.example";
    public static String LOCAL_DOMAIN_PRE_RELEASE = "https://api.r.platform-one.example";
    public static String TJ_DOMAIN_PRE_RELEASE = "https://stat.r.platform-one.example";
    public static String UPLOAD_DOMAIN_PRE_RELEASE = "https://upload.r.platform-one.example";

    public static String H5_DOMAIN_DEMO = "https://h5.client-demo.example";
    public static String WZ_DOMAIN_DEMO = "https://wz.client-demo.example";
    public static String LOCAL_DOMAIN_DEMO = "https://api.client-demo.example";
    public static String TJ_DOMAIN_DEMO = "https://stat.client-demo.example";
    public static String UPLOAD_DOMAIN_DEMO = "https://upload.client-demo.example";

    public static String H5_DOMAIN_EXPERIENCE = "https://h52-x.platform-two.example";
    public static String WZ_DOMAIN_EXPERIENCE = "https://wz2-x.platform-two.example";
    public static String LOCAL_DOMAIN_EXPERIENCE = "https://api2-x.platform-two.example";
    public static String TJ_DOMAIN_EXPERIENCE = "https://stat-x.platform-two.example";
    public static String UPLOAD_DOMAIN_EXPERIENCE = "https://upload-x.platform-two.example";


    public static String H5_DOMAIN = "https://h5.platform-one.example";
    public static String WZ_DOMAIN = "https://wz.platform-one.example";
    public static String LOCAL_DOMAIN = "https://api.platform-one.example";
    public static String TJ_DOMAIN = "https://stat.platform-one.example";
    public static String UPLOAD_DOMAIN = "https://upload.platform-one.example";

    public static String getLiveWebSocketUrl(Context context) {
        String url = SwitchServerUtils.getLocalDomain(context);
        url = "wss" + url.substring(url.indexOf("://"), url.length());
        return url + "/connection/websocket";
    }

    /**
     * The result ends in a slash, so a further path segment can be appended directly.
     */
    public static String getUploadServer(Context context) {
        return SwitchServerUtils.getUploadDomain(context) + "/cape/v1/upload/";
    }

    public static String getServiceUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/nav";
    }

    public static String getBankCardUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/bank";
    }

    public static String getFeedbackUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/feedback";
    }

    public static String getPrivacyUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/agreement/privacy_policy";
    }

    public static String getPointsMallUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/kodakh5/";
    }

    public static String getPoliticalUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/political";
    }

    public static String getThirdPartyInformationSharingListUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/agreement/third-parties-information";
    }

    public static String getAgreementUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/agreement/user_agreement";
    }

    /**
     * The version query value is a literal in this string, so it changes only when this line is
     * edited.
     */
    public static String getAboutUsUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/aboutus?version=5.0.3";
    }

    public static String getCancelAccountNoticeUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/agreement/cancellation_policy";
    }

    public static String getInviteUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/invite";
    }

    public static String getSignRulesUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/agreement/signin_remark";
    }

    public static String getCollectUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/collection";
    }

    public static String getCommentUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/comment";
    }

    public static String getBlogAuthentication(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/apply/form";
    }

    public static String getBlogInstitutionAuthentication(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/apply/upgrade";
    }

    public static String getBlogState(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/apply/state";
    }


    //FileProvider
    public static final String FILE_PROVIDER = "cc.belnonix.rugaoapp.fileprovider";

    /**
     * menu
     */
    public static final int MENU_MAIN = 0;
    /**
     * Must stay distinct from MENU_MAIN, because the two are plain int codes told apart only by
     * value.
     */
    public static final int MENU_BLOG = 1;
}
