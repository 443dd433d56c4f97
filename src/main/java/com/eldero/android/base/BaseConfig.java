/*
 * Global mutable settings that the rest of the app reads as static fields. When the class loads,
 * the static block picks the server root. setServer then derives every server address from that
 * root and hands the gateway address to HttpUtils. initWeexBaseURL("") builds the weex page paths
 * with no root. Fields declared without an initializer get their values only from these two
 * methods, so calling either again later changes every derived address at once, but code that
 * copied a value earlier keeps the old one.
 */
package com.eldero.android.base;

import com.eldero.android.complat.SPUtils;
import com.eldero.android.http.HttpUtils;

/**
 * The app's settings: server addresses, the app ids the JPaaS gateway knows it by, switches and
 * the article font sizes.
 * <p>
 * The server addresses are settings: they point at the product's servers unless the system
 * property {@value #SERVER_PROPERTY} names another root (for example http://127.0.0.1:8080/ for
 * the stand-in backend), read when this class loads; {@link #setServer(String)} does the same later.
 */
public class BaseConfig {

    /** System property naming the root that every server address below is built on. */
    public static final String SERVER_PROPERTY = "eldero.server";

    /** Root of the product's servers. */
    public static final String DEFAULT_SERVER = "https://app.county-portal.example/";

    // ---- server addresses (settings) ----
    /** The JPaaS gateway that HttpUtils sends every named interface to. */
    public static String JPAAS_URL;
    /** The JPaaS gateway of the statistics platform. */
    public static String ZWH_JPAAS_URL;
    /** The JIS (user identity) interface root handed to the web pages. */
    public static String JIS_API;
    /** The short-video pages. */
    public static String JSMC_URL;
    /**
     * These share addresses end with "contentId=", so a content id is appended to them directly.
     */
    public static String JSMC_SHARE_VIDEO_URL;
    public static String JSMC_SHARE_SMALL_VIDEO_URL;
    /** The page a shared light app opens on. */
    public static String JHMP_SHARE_URL;

    // ---- weex pages, built on the current weex root by initWeexBaseURL ----
    public static String LOGIN_WEEX_URL;
    public static String SEARCH_WEEX_URL;
    public static String USERCENTER_WEEX_URL;

    // ---- the site and app ----
    public static String SITEID = "YOUR_SITE_ID";
    /**
     * Empty until set at run time; nothing in this class fills them.
     */
    public static String SITENAME = "";
    public static String APP_NAME = "";
    /** The manifest's versionName (4.1.2, as the settings and about screens show it); every gateway call sends it as "version". */
    public static String VERSION_NAME = "4.1.2";
    public static String MOBILEID = "YOUR_MOBILE_ID";
    /** The app's mark and key at the JIS login proxy; APPWORD is the AES key of the stored user info. */
    public static String APPMARK = "YOUR_APP_MARK";
    public static String APPWORD = "YOUR_APP_WORD_16";
    /** The alias type the push service binds users under. */
    public static String ALIAS = "YOUR_ALIAS_TYPE";
    /** SHA1 fingerprint of the release signing certificate that AppSignCheck compares with. */
    public static String APP_SIGN = "YOUR_APP_SIGN";
    /**
     * Starts with a space, so appending it to another agent string keeps the two apart.
     */
    public static String APPEND_USER_AGENT = " JmApp";

    // ---- app ids at the JPaaS gateway ----
    public static String JMPORTAL_APP_ID = "jmportal";
    /**
     * Plain values that setServer does not touch; changing the server root leaves these ids as
     * they are.
     */
    public static String JMOPEN_APP_ID = "jmopen";
    public static String JLIVE_APP_ID = "jlive";
    public static String JSMC_APP_ID = "jsmc";
    public static String JIS_APP_ID = "jis";
    public static String JMS_APP_ID = "jms";
    public static String JAPPLY_APP_ID = "japply";
    public static String JAPPLY_SITE_ID = "YOUR_JAPPLY_SITE_ID";
    public static String JMUBA_APP_ID = "jmuba";
    public static String JMUBA_CHANNEL_ID = "YOUR_JMUBA_CHANNEL_ID";
    public static String JMUBA_PLATFORM_ID = "YOUR_JMUBA_PLATFORM_ID";
    public static String CUSTOM_STATS_E_ID = "YOUR_CUSTOM_STATS_E_ID";
    /** Key of the JIS responses and whether they come encrypted. */
    public static String DECRYPT_SECRET = "YOUR_DECRYPT_SECRET";
    public static boolean IS_DECRYPT_OUT = false;

    // ---- push keys ----
    public static String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
    public static String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    public static String XIAOMIID = "YOUR_XIAOMI_ID";
    public static String XIAOMIKEY = "YOUR_XIAOMI_KEY";
    public static String OPPOKEY = "YOUR_OPPO_KEY";
    public static String OPPOSECRET = "YOUR_OPPO_SECRET";
    public static String MEIZUID = "YOUR_MEIZU_ID";
    public static String MEIZUKEY = "YOUR_MEIZU_KEY";

    // ---- switches and common values ----
    public static boolean OPEN_SHARE = true;
    /**
     * Feature switches, all on by default; they are not final, so they can be changed at run time.
     */
    public static boolean OPEN_COMMENT = true;
    public static boolean OPEN_LIKE = true;
    public static boolean OPEN_COLLECT = true;
    /** Items a list page asks for. */
    public static String LIST_COUNT = "20";
    /**
     * User-facing text for a failed request.
     */
    public static final String MSG_REQUEST_ERROR = "网络请求失败，请稍后重试";
    /** Request code of the QR code scan. */
    public static final int SCAN_RQ = 9;
    /** Colours of the think-tank articles, one picked at random. */
    public static final String[] COLOR_THREE = {"#C0392B", "#2471A3", "#239B56", "#B9770E", "#7D3C98", "#117A65"};

    // ---- article font sizes: S, M, L, XL, XXL, XXXL ----
    public static final String GOL_ARTICALTEXT_S_FONTSIZE = "15px";
    /**
     * Body text sizes from S to XXXL rise 2px a step, from 15px to 25px. Every value in this block
     * is a string that carries its px unit.
     */
    public static final String GOL_ARTICALTEXT_M_FONTSIZE = "17px";
    public static final String GOL_ARTICALTEXT_L_FONTSIZE = "19px";
    public static final String GOL_ARTICALTEXT_XL_FONTSIZE = "21px";
    public static final String GOL_ARTICALTEXT_XXL_FONTSIZE = "23px";
    public static final String GOL_ARTICALTEXT_XXXL_FONTSIZE = "25px";
    /**
     * Body line heights rise 3px a step, from 26px to 41px, so each stays 11px to 16px above its
     * matching text size.
     */
    public static final String GOL_TEXT_LINEHEIGHT_S = "26px";
    public static final String GOL_TEXT_LINEHEIGHT_M = "29px";
    public static final String GOL_TEXT_LINEHEIGHT_L = "32px";
    public static final String GOL_TEXT_LINEHEIGHT_XL = "35px";
    public static final String GOL_TEXT_LINEHEIGHT_XXL = "38px";
    public static final String GOL_TEXT_LINEHEIGHT_XXXL = "41px";
    /**
     * Title sizes rise 2px a step, from 20px to 30px.
     */
    public static final String GOL_ARTICALTITLE_S_FONTSIZE = "20px";
    public static final String GOL_ARTICALTITLE_M_FONTSIZE = "22px";
    public static final String GOL_ARTICALTITLE_L_FONTSIZE = "24px";
    public static final String GOL_ARTICALTITLE_XL_FONTSIZE = "26px";
    public static final String GOL_ARTICALTITLE_XXL_FONTSIZE = "28px";
    public static final String GOL_ARTICALTITLE_XXXL_FONTSIZE = "30px";
    /**
     * Title line heights run from 30px to 44px: 2px for the first step, then 3px.
     */
    public static final String GOL_TITLE_LINEHEIGHT_S = "30px";
    public static final String GOL_TITLE_LINEHEIGHT_M = "32px";
    public static final String GOL_TITLE_LINEHEIGHT_L = "35px";
    public static final String GOL_TITLE_LINEHEIGHT_XL = "38px";
    public static final String GOL_TITLE_LINEHEIGHT_XXL = "41px";
    public static final String GOL_TITLE_LINEHEIGHT_XXXL = "44px";
    /**
     * Time sizes run from 12px to 20px: 1px a step up to L, then 2px.
     */
    public static final String GOL_ARTICALTIME_S_FONTSIZE = "12px";
    public static final String GOL_ARTICALTIME_M_FONTSIZE = "13px";
    public static final String GOL_ARTICALTIME_L_FONTSIZE = "14px";
    public static final String GOL_ARTICALTIME_XL_FONTSIZE = "16px";
    public static final String GOL_ARTICALTIME_XXL_FONTSIZE = "18px";
    public static final String GOL_ARTICALTIME_XXXL_FONTSIZE = "20px";
    /**
     * Visit widths run from 14px to 22px, with the same pattern of steps as the time sizes.
     */
    public static final String GOL_VISIT_WIDTH_S = "14px";
    public static final String GOL_VISIT_WIDTH_M = "15px";
    public static final String GOL_VISIT_WIDTH_L = "16px";
    public static final String GOL_VISIT_WIDTH_XL = "18px";
    public static final String GOL_VISIT_WIDTH_XXL = "20px";
    public static final String GOL_VISIT_WIDTH_XXXL = "22px";
    /**
     * Visit heights rise 1px a step, from 10px to 15px.
     */
    public static final String GOL_VISIT_HEIGHT_S = "10px";
    public static final String GOL_VISIT_HEIGHT_M = "11px";
    public static final String GOL_VISIT_HEIGHT_L = "12px";
    public static final String GOL_VISIT_HEIGHT_XL = "13px";
    public static final String GOL_VISIT_HEIGHT_XXL = "14px";
    public static final String GOL_VISIT_HEIGHT_XXXL = "15px";

    static {
        // The property is used only when it is set and non-empty; an empty or absent value falls
        // back to DEFAULT_SERVER.
        String server = System.getProperty(SERVER_PROPERTY);
        setServer(server == null || server.isEmpty() ? DEFAULT_SERVER : server);
        // An empty root leaves the weex addresses as relative paths and writes nothing to SPUtils.
        initWeexBaseURL("");
    }

    /**
     * Builds every server address on the given root (ending with "/") and points HttpUtils at the
     * new gateway.
     */
    public static void setServer(String root) {
        // root must not be null. A missing trailing slash is added so the joins below never run
        // two path parts together; for example, root R becomes R/ and JPAAS_URL becomes
        // R/jpaas-jags-server/interface/.
        if (!root.endsWith("/")) {
            root = root + "/";
        }
        JPAAS_URL = root + "jpaas-jags-server/interface/";
        ZWH_JPAAS_URL = root + "zwh/jpaas-jags-server/interface/";
        JIS_API = root + "jis/";
        JSMC_URL = root + "jsmc/views/";
        JSMC_SHARE_VIDEO_URL = root + "jsmc/share/video?contentId=";
        JSMC_SHARE_SMALL_VIDEO_URL = root + "jsmc/share/smallvideo?contentId=";
        JHMP_SHARE_URL = root + "jhmp/share/index.html";
        // HttpUtils learns of the change only here; assigning JPAAS_URL directly would leave it on
        // the old gateway.
        HttpUtils.getInstance().setBaseUrl(JPAAS_URL);
    }

    /**
     * Sets the root of the weex pages (a URL or a local folder, ending with "/"), keeps it as
     * "WEEXBASEURL" for the pages that load offline and builds the login, search and user centre
     * page addresses on it. The search address ends with its keyword parameter, so a spoken or
     * typed keyword can be appended.
     */
    public static void initWeexBaseURL(String baseUrl) {
        // A null root is treated like an empty one.
        if (baseUrl == null) {
            baseUrl = "";
        }
        // Only a non-empty root is saved, so a call with an empty root never overwrites the stored
        // WEEXBASEURL.
        if (!baseUrl.isEmpty()) {
            SPUtils.init().put("WEEXBASEURL", baseUrl);
        }
        // With an empty root these become relative paths such as
        // views/product_common_template/login.js.
        LOGIN_WEEX_URL = baseUrl + "views/product_common_template/login.js";
        // For example, root B/ and keyword k give
        // B/views/product_common_template/search.js?keyword=k.
        SEARCH_WEEX_URL = baseUrl + "views/product_common_template/search.js?keyword=";
        USERCENTER_WEEX_URL = baseUrl + "views/product_common_template/usercenter.js";
    }
}
