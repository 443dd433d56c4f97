/*
 * Holds the jssdk's feature switches, plugin ids and upload settings as static fields, and at
 * startup decides whether the app counts as valid. initJssdk either sets the shared isvalid flag
 * at once or, when APP_CHECK is on, reads an app key and secret from the manifest meta-data. It
 * then posts them, with a timestamp and a derived token, to a validation interface. The request
 * callbacks write the answer back into the public static isvalid, so its value depends on whether
 * a response has come in yet.
 */
package com.eldero.android.jssdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.service.JssdkService;

import java.io.File;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path so it can be looked up as the JssdkService
 * implementation.
 */
@Route(path = "/jssdk/JssdkConfig")
public class JssdkConfig implements JssdkService {
    /**
     * 主要用来区分各个功能插件
     */
    public static final String APP_SECRET_ID = "hqyymy";
    /**
     * 上传图片
     */
    public static String JSSDK_UPLOADFOLDER = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "Pictures" + File.separator + "jssdk/";

    /**
     * 调用 jssdk，APPID + APPSECRET 生成 ticket
     */
    public static final String GENERATE_TICKET = "generateTicket";
    /**
     * 采集应用下使用的手机型号、系统版本等信息及频次，用于数据统计分析
     */
    public static final String USER_DATA_ID = "yyyhsjtj";
    /**
     * 上传图片
     */
    public static final String UPLOADFOLDER_ID = "mtwjsc";

    /*
     * 服务开关
     */
    /**
     * 接口调用情况统计
     */
    public static boolean GOT_REQUEST_PLUGIN = true;
    /**
     * 应用下使用的手机型号、系统版本等信息及频次，用于数据统计分析
     */
    public static boolean GOT_USER_PLUGIN = true;
    /**
     * 音频与视频
     */
    public static boolean GOT_MEDIA_PLUGIN = true;
    /**
     * 窗口、弹窗、标题设置和导航栏管理
     */
    public static boolean GOT_WINDOW_PLUGIN = true;
    /**
     * 获取手机网络类型、录音等相关操作
     */
    public static boolean GOT_DEVICE_PLUGIN = true;
    /**
     * 分享SDK
     */
    public static boolean GOT_SHARE_PLUGIN = true;
    /**
     * 通知
     */
    public static boolean GOT_NOTIFICATION_PLUGIN = true;
    /**
     * 上传图片接口地址
     */
    public static String FILEUP_URL = "https://www.portal.example/jmopen/interfaces/jssdkfileup.do";

    /**
     * app验证方式 true 是用外网接口验证
     * false 不验证，直接视为有效
     */
    public static boolean APP_CHECK;
    /**
     * app 验证接口 id
     */
    public static final String APP_VALID_ID = "qdhfxyz";
    /**
     * 验证接口使用的 udid
     */
    public static String UUID = "YOUR_DEVICE_UUID";
    /**
     * 应用验证结果
     */
    public static boolean isvalid;


    @Override
    public void initJssdk(Application application) {

        // With APP_CHECK off, the web view is marked valid at once. Otherwise
        // isvalid is left unchanged until the request answers.
        if (!APP_CHECK) {
            // APP_CHECK has no initializer, so it is false unless set elsewhere before this call,
            // and this branch is taken.
            JssdkConfig.isvalid = true;
        } else {
            try {
                // GET_META_DATA is needed, or the returned info carries no metaData bundle. Only
                // NameNotFoundException is caught, which leaves isvalid unchanged.
                ApplicationInfo info = application.getPackageManager().getApplicationInfo(
                        application.getPackageName(), PackageManager.GET_META_DATA);
                // Both values come from manifest meta-data entries; a missing entry gives null,
                // which is still sent.
                String key = info.metaData.getString("HANWEBJSSDK_APPKEY");
                String secret = info.metaData.getString("HANWEBJSSDK_APPSECRET");
                checkAppValidNew(key, secret, application.getPackageName());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing; all startup work is done in initJssdk.
     */
    @Override
    public void init(Context context) {

    }


    /**
     * app验证外网
     */
    private void checkAppValidNew(String key, String secret, String apkPageName) {
        // The current time in milliseconds is sent as uniquecode and also folded into the token,
        // so each request carries different values.
        long uniquecode = new Date().getTime();
        // The token is the MD5 of the decimal timestamp, the fixed salt and UUID joined as text.
        // For uniquecode 1000 the input is "1000YOUR_TOKEN_SALT" followed by UUID.
        String tokenuuid = EncryptUtils.encryptMD5ToString(uniquecode + "YOUR_TOKEN_SALT" + UUID);
        // The outcome is recorded only inside the callbacks below; nothing is returned to
        // initJssdk.
        HttpUtils.jpaasPost(BaseConfig.JMOPEN_APP_ID, APP_VALID_ID)
                .upForms("key", key)
                .upForms("secret", secret)
                .upForms("apkPageName", apkPageName)
                .upForms("type", "3") //3 定制
                .upForms("udid", UUID)
                .upForms("uniquecode", uniquecode)
                .upForms("tokenuuid", tokenuuid)
                .execute(new RequestCallBack<String>() {

                    @Override
                    public void onFail(int error, String message) {
                        // Any request failure marks the app invalid, whatever the error code.
                        JssdkConfig.isvalid = false;
                    }

                    @Override
                    public void onSuccess(String responseString) {
                        // Starting from "false" means a body that fails to parse counts as
                        // invalid.
                        String isvalid = "false";
                        try {
                            final JSONObject jsonObject = new JSONObject(responseString);
                            // optString turns a JSON boolean into text, so both {"isvalid":true}
                            // and {"isvalid":"true"} give "true". A missing key gives the default
                            // "false".
                            isvalid = jsonObject.optString("isvalid", "false");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The comparison is case-sensitive, so "TRUE" or "1" leaves the app
                        // invalid.
                        if ("true".equals(isvalid)) {
                            JssdkConfig.isvalid = true;
                        } else {
                            JssdkConfig.isvalid = false;
                        }
                    }
                });
    }

}
