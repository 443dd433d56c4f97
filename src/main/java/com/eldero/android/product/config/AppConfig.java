/*
 * Holds the app's settings as static fields that screens and requests read directly: server
 * addresses, gateway interface names, keys, request codes, article text styles and run-time
 * switches. The non-final fields can be reassigned while the app runs, and every reader sees the
 * new value on its next read. The final strings and numbers are constants, so code that uses them
 * keeps the value it was built with. Fields that copy another config class take its value once,
 * when this class is first loaded.
 */
package com.eldero.android.product.config;

import android.graphics.Typeface;
import android.os.Environment;

import java.io.File;

/**
 * Settings of the app itself (beside the shared BaseConfig): its own servers' addresses, request codes,
 * article styles and the values that screens change while the app runs. The addresses are settings: a
 * run against another server (the stand-in backend of the tests) rewrites them.
 */
public class AppConfig {

    /** The site the older screens (product.component) send with their requests: the app's site. */
    public static String SITE_ID = com.eldero.android.base.BaseConfig.SITEID;
    /** Whether the older screens offer comments and sharing, and the screen they return to from a push. */
    public static boolean commentEnabled = true;
    /**
     * Unlike SHARE_ENABLED further down, this switch is not final and can be turned off while the
     * app runs.
     */
    public static boolean shareEnabled = true;
    /**
     * The same class name as MAIN_ACTIVITY, but not final, so it can be reassigned at run time.
     */
    public static String homeActivityName = "com.eldero.android.product.appproject.MainActivity";
    /** The article text's font and size for the small, middle and large setting ("font_pos" 0, 1, 2). */
    public static String FONT_FAMILY_0 = "sans-serif";
    /**
     * All three settings use the same family, so only the size tells them apart; e.g. "font_pos" 2
     * gives sans-serif at 20px.
     */
    public static String FONT_FAMILY_1 = "sans-serif";
    public static String FONT_FAMILY_2 = "sans-serif";
    /**
     * The sizes grow 15, 17, 20px; the middle one equals GOL_ARTICALTEXT_M_FONTSIZE.
     */
    public static String FONT_SIZE_0 = "15px";
    public static String FONT_SIZE_1 = "17px";
    public static String FONT_SIZE_2 = "20px";

    // ---- the app's servers ----
    /** The JMAS gateway: first the sign, then the call with it (JMASRequest). */
    public static String JMAS_SIGN_URL = "https://app.county-news.example/jmas/jpaas-jags-server/interface/createsign.do";
    /**
     * The gateway call needs the sign from JMAS_SIGN_URL first. Both sit under one host and path,
     * so pointing at another server means changing the two together.
     */
    public static String JMAS_GATEWAY_URL = "https://app.county-news.example/jmas/jpaas-jags-server/interface/gateway.do";
    /** Key of the answers JMASRequest decrypts (given by the gateway's operator). */
    public static String JMAS_DECRYPT_SECRET = "YOUR_JMAS_DECRYPT_SECRET";
    /** Key the user centre's parameters are encrypted with. */
    public static String AES_KEY = "YOUR_AES_KEY_16B";

    // face certification through Alipay (MSweepFaceModule): start one, then the address to verify at
    public static String certifyInitializeUrl = "http://203.0.113.10:9020/jimkf/interfaces/login/initialize.do";
    /**
     * Shares its server and port with certifyInitializeUrl.
     */
    public static String certifyUrl = "http://203.0.113.10:9020/jimkf/interfaces/login/certify.do";
    // sign-in with an Alipay auth code (RgLoginPresenter.requestAliLogin)
    public static String aliLoginForJisUrl = "http://203.0.113.27:58080/rgrmt/interfaces/alipayLoginForJis.do";
    // the head images the user picks from (RgMinePresenter.requestHeadList)
    public static String headImagesUrl = "https://app.portal.example/jmopenpub/jmopen_files/webapp/html5/yhtxbexwt/json/images.json";
    // the canteen card's params encrypted by the gateway (RgMinePresenter.requestFoodCardSecParams)
    public static String foodCardEncryptUrl = "https://app.portal.example/api-gateway/jpaas-rermzjkpt-server/interface/repast/card/encrypt";
    // the score page that the mine fragment opens (MineNewFragment)
    public static String scorePageUrl = "http://203.0.113.10:81/hos-server/pub/jmas/jmasbucket/jmportalApp/integral/dist/views/integral/index.js";

    // footprints, hits and shares of articles
    public static String addFootmark = "https://app.county-news.example/api/footmark/add";
    /**
     * Add, remove and list share one path and differ only in the last segment.
     */
    public static String removeFootmark = "https://app.county-news.example/api/footmark/remove";
    public static String getFootmark = "https://app.county-news.example/api/footmark/list";
    /**
     * A full address, unlike the two interface names below.
     */
    public static String addNumHotUrl = "https://app.county-news.example/api/number/addhot";
    /** Gateway interfaces (HttpUtils.jpaasPost). */
    public static String addShareNumUrl = "addShareNum";
    /**
     * These are names, not addresses, so a rewrite of the servers leaves these two as they are.
     */
    public static String getRecommendInfo = "getRecommendInfo";

    // reader reports ("随手拍")
    public static String getSspListContent = "https://app.county-news.example/api/ssp/list";
    /**
     * The user's own reports, as against the public list above.
     */
    public static String getUserSspList = "https://app.county-news.example/api/ssp/userlist";
    /**
     * Upload, edit and delete each have their own address under the same path.
     */
    public static String getSspUpLoadUrl = "https://app.county-news.example/api/ssp/upload";
    public static String sspEditContent = "https://app.county-news.example/api/ssp/edit";
    public static String sspDelContent = "https://app.county-news.example/api/ssp/delete";

    // canteen card; the address ends with the card company's code (FOOD_CROPCODE)
    public static String getIsResgisterFoodCardNew = "https://app.county-news.example/api/foodcard/isregister";
    /**
     * Ends with a slash so the company code follows it directly; e.g. code "abc" gives
     * ".../createcode/abc". While FOOD_CROPCODE is still "", the address ends at the slash.
     */
    public static String getCreateCodeNew = "https://app.county-news.example/api/foodcard/createcode/";
    /**
     * The consume and charge records take the company code the same way.
     */
    public static String getCardRecordConsume = "https://app.county-news.example/api/foodcard/consume/";
    public static String getCardRecordCharge = "https://app.county-news.example/api/foodcard/charge/";
    /** The card company the user picked last. */
    public static String FOOD_CROPCODE = "";

    // the shop and its points
    public static String YouZanUrl = "https://app.county-news.example/shop/index";
    public static String YouZanCardUrl = "https://app.county-news.example/shop/card";
    /**
     * Login, token, points increase, phone authorization and score sync all sit under one path of
     * the shop API.
     */
    public static String YOUZAN_LOGIN_URL = "https://app.county-news.example/api/youzan/login";
    public static String getYZToken = "https://app.county-news.example/api/youzan/token";
    public static String getYZIncrease = "https://app.county-news.example/api/youzan/increase";
    public static String getYouZanPhoneAuth = "https://app.county-news.example/api/youzan/phoneauth";
    public static String syncYZScore = "https://app.county-news.example/api/youzan/syncscore";

    // the user centre's pages; the address ends with the user's token
    public static String realnameurl = "https://app.county-news.example/usercenter/realname?token=";
    /**
     * The token is appended as it is; e.g. token "t1" gives "...index?token=t1", and an empty
     * token leaves the parameter empty.
     */
    public static String mycenterurl = "https://app.county-news.example/usercenter/index?token=";

    /** The behaviour statistics: its server, and the app's key and secret there. */
    public static String saveBehaviorUrl = "https://app.county-news.example/api/behavior/save";
    public static String LZY_ID = "YOUR_LZY_ID";
    public static String LZY_SECRET = "YOUR_LZY_SECRET";

    // ---- request codes ----
    public static final int IMAGE_CODE = 1;
    /**
     * Differs from IMAGE_CODE, so the two kinds of returned result can be told apart.
     */
    public static final int CAPTURE_CODE = 2;

    // ---- switches and values set while the app runs ----
    /** Whether the channels offer recommendations; a channel list with openRecommend "0" turns it off. */
    public static boolean OPEN_RECOMMAND = true;
    /** The title typeface, loaded by MainActivity from the assets. */
    public static Typeface TYPEFACE;
    /** Where downloaded e-books are kept. */
    public static String EBOOK_FILE_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + "jmportal" + File.separator + "ebook" + File.separator;

    // ---- article page styles ----
    public static final String GOL_ARTICAL_PADDINGSIZE = "15px";
    /**
     * The title is 22px, larger than the 17px body and the 13px date.
     */
    public static final String GOL_ARTICAL_TITLE_FONTSIZE = "22px";
    public static final String GOL_ARTICAL_DATE_FONTSIZE = "13px";
    public static final String GOL_ARTICALTEXT_M_FONTSIZE = "17px";
    /**
     * COLOR_ONE is also the first colour in COLOR_THREE.
     */
    public static final String COLOR_ONE = "#C0392B";
    public static final String COLOR_TWO = "#E6E6E6";
    /** Background colours of the think-tank articles, one picked at random. */
    public static final String[] COLOR_THREE = {"#C0392B", "#2471A3", "#239B56", "#B9770E", "#7D3C98", "#117A65"};

    // ---- the county flavour's screens (rgrm) ----
    /** Key of the user centre's encrypted fields (AES, hex), the same as the flavour rgapp's. */
    public static String ENCRYPT_KEY = com.eldero.android.product.rgapp.config.AppConfig.AES_KEY;
    /** The user centre's page for a forgotten password. */
    public static String FORGOT_PASSWORD_URL = "https://app.county-news.example/usercenter/forgetpwd";
    /** Rows a list page asks for. */
    public static final int PAGE_SIZE = 10;
    /** Request code of the QR scanner opened from the top bars. */
    public static final int SCAN_REQUEST_CODE = 0x1101;
    /** The TV page's live channel, opened from the first entry of the list. */
    public static String WATCH_TV_URL = "https://app.county-news.example/tv/live";
    /** Whether the number accounts' article pages take comments. */
    public static final boolean COMMENT_ENABLED = true;
    /** The text sizes of an article page (doZoom's font size and line height), smallest first. */
    public static final String FONT_ZOOM_1 = "14px";
    /**
     * Each step adds 2px, from 14 to 24px; e.g. the third step is 18px.
     */
    public static final String FONT_ZOOM_2 = "16px";
    public static final String FONT_ZOOM_3 = "18px";
    public static final String FONT_ZOOM_4 = "20px";
    public static final String FONT_ZOOM_5 = "22px";
    public static final String FONT_ZOOM_6 = "24px";
    /**
     * The extra scale starts at 24px, where the normal scale ends, and grows to 40px in uneven
     * steps of 4, 2, 4, 2, 4.
     */
    public static final String FONT_ZOOM_EXTRA_1 = "24px";
    public static final String FONT_ZOOM_EXTRA_2 = "28px";
    public static final String FONT_ZOOM_EXTRA_3 = "30px";
    public static final String FONT_ZOOM_EXTRA_4 = "34px";
    public static final String FONT_ZOOM_EXTRA_5 = "36px";
    public static final String FONT_ZOOM_EXTRA_6 = "40px";

    // ---- the component screens (product.component) ----
    /** The main screen a page opened from a push returns to on back (the manifest's main activity). */
    public static final String MAIN_ACTIVITY = "com.eldero.android.product.appproject.MainActivity";
    /** Whether the article pages offer sharing (the share sheet of ShareSDK). */
    public static final boolean SHARE_ENABLED = true;
    /** Time in ms a banner shows one picture before it turns to the next. */
    public static final int BANNER_DELAY_TIME = 3000;

    // ---- the personal centre's cards (product.component.mine) ----
    /** The web pages of the cards in the card bag (CardInfo): a card's page path follows this address. */
    public static String CARD_PAGE_URL = "https://app.county-news.example/cards/";
}
