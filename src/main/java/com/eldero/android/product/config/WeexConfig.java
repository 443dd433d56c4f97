/*
 * Starts the Weex engine for the app and exposes native features to weex scripts under fixed
 * module names. initWeex first lets ARouter fill the two optional module fields, then sets engine
 * options and initializes the engine with the HTTP and image adapters. Next it registers modules,
 * the video component and BindingX inside one try block, and finally loads plugins. Some names
 * pair similar features with different classes, such as DHStorage and storage, so a script gets
 * whichever class its chosen name maps to.
 */
package com.eldero.android.product.config;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.product.appproject.module.MSweepFaceModule;
import com.eldero.android.product.weexmoudule.LoginModule;
import com.eldero.android.product.weexmoudule.NavigatorModule;
import com.eldero.android.product.weexmoudule.RgChangeTabModule;
import com.eldero.android.product.weexmoudule.TrackerModule;
import com.eldero.android.service.WeexService;
import com.eldero.android.weex.WeexModule;
import com.eldero.android.weex.analytics.AnalyticsModule;
import com.eldero.android.weex.biometrics.BiometricsModule;
import com.eldero.android.weex.camera.ChooseImageModule;
import com.eldero.android.weex.captcha.CaptchaModule;
import com.eldero.android.weex.center.GotoCenterModule;
import com.eldero.android.weexlib.communication.CommunicationModule;
import com.eldero.android.weex.component.WXJZVideo;
import com.eldero.android.weexlib.crypto.CryptoModule;
import com.eldero.android.weexlib.device.DeviceModule;
import com.eldero.android.weexlib.device.GetLocationModule;
import com.eldero.android.weex.extend.DefaultWXHttpAdapter;
import com.eldero.android.weex.extend.ImageLoaderAdapter;
import com.eldero.android.weex.extend.WXEventModule;
import com.eldero.android.weex.launcher.LauncherModule;
import com.eldero.android.weex.notification.NotificationModule;
import com.eldero.android.weex.patternlocker.PatternlockerModule;
import com.eldero.android.weex.pay.PayModule;
import com.eldero.android.weexlib.qrcode.QRCodeModule;
import com.eldero.android.weexlib.request.RequestModule;
import com.eldero.android.weexlib.share.ShareModule;
import com.eldero.android.weex.storage.MyStorageModule;
import com.eldero.android.weexlib.storage.StorageModule;
import com.eldero.android.weex.upload.UploadModule;
import com.eldero.android.weex.voice.SpeechModule;
import com.eldero.android.weex.voice.TtsModule;
import com.eldero.android.weex.voice.VoiceModule;
import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKEngine;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.bindingx.plugin.weex.BindingX;
import com.alibaba.weex.plugin.loader.WeexPluginContainer;

import java.io.File;

/**
 * Registered as the WeexService at RG_WEEX_CONFIG_PATH, so callers obtain it by that path and call
 * initWeex.
 */
@Route(path = AppRouteConfig.RG_WEEX_CONFIG_PATH)
public class WeexConfig implements WeexService {
    /**
     * Computed once when the class is initialized: the public DCIM directory plus Pictures/jssdk/.
     * It ends with a slash so file names can be appended directly, and it is not final, so any
     * code may reassign it.
     */
    public static String JSSDK_UPLOADFOLDER = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "Pictures" +File.separator+"jssdk/";
    /**
     * Mutable static shared by every user of this class.
     */
    public static String UUID = "863654024080715";
    public static final String GENERATE_TICKET = "generateTicket";
    public static final String APP_SECRET_ID = "YOUR_APP_SECRET_ID";
    public static final String LIGHTORDER_ID = "lightorder";
    public static final String UPLOADFOLDER_ID = "mtwjsc";
    public static final String USER_DATA_ID = "yyyhsjtj";
    /**
     * Filled only by the ARouter inject call in initWeex, from the provider registered at this
     * path. It stays null without one, which the registration code checks.
     */
    @Autowired(name = "/jissdk/JisLoginModule")
    public WeexModule jislogin;//账号登陆模块
    @Autowired(name = "/jissdk/SweepFaceModule")
    public WeexModule sweepface;

    /**
     * Generic over the exception type, so a checked exception reaches the caller with its own
     * type. The caller builds the exception object before the check, whether or not o is null.
     */
    public static <T extends Exception> void throwIfNull(Object o, T e) throws T {
        if (o == null) {
            throw e;
        }
    }

    @Override
    public void initWeex(Application mApplication) {
        // Must come first, because the jislogin and sweepface null checks below read the fields
        // this call fills.
        ARouter.getInstance().inject(this);
        // The custom options are added before initialize, so they are in place when the engine
        // starts.
        WXSDKEngine.addCustomOptions("appName", "WXSample");
        WXSDKEngine.addCustomOptions("appGroup", "WXApp");
        // Requests and image loading for every weex page go through these two adapters.
        WXSDKEngine.initialize(mApplication,
                new InitConfig.Builder()
                        .setHttpAdapter(new DefaultWXHttpAdapter())
                        .setImgAdapter(new ImageLoaderAdapter())
                        .build()
        );
        // The string names are what weex scripts call. Renaming one breaks every page that uses
        // it. One exception here skips every later registration, including the optional modules,
        // the video component and BindingX.register().
        try {
            //埋点分析
            WXSDKEngine.registerModule("DHAnalytics", AnalyticsModule.class);
            //Tab切换
            WXSDKEngine.registerModule("application", RgChangeTabModule.class);
            //生物识别
            WXSDKEngine.registerModule("biometrics", BiometricsModule.class);
            //图片选择
            WXSDKEngine.registerModule("DHPhotos", ChooseImageModule.class);
            //验证码接口
            WXSDKEngine.registerModule("captcha", CaptchaModule.class);
            WXSDKEngine.registerModule("DHCenterModule", GotoCenterModule.class);
            //事件通知
            WXSDKEngine.registerModule("event", WXEventModule.class);
            WXSDKEngine.registerModule("DHCommunication", CommunicationModule.class);
            //设备信息
            WXSDKEngine.registerModule("DHDevice", DeviceModule.class);
            //定位
            WXSDKEngine.registerModule("DHLocation", GetLocationModule.class);
            //应用级操作
            WXSDKEngine.registerModule("DHLauncher", LauncherModule.class);
            //登录
            WXSDKEngine.registerModule("DHUser", LoginModule.class);
            //通知
            WXSDKEngine.registerModule("DHNotification", NotificationModule.class);
            //图案锁
            WXSDKEngine.registerModule("patternLock", PatternlockerModule.class);
            /**
             * 支付
             */
            WXSDKEngine.registerModule("DHPay", PayModule.class);
            /**
             * 二维码扫描
             */
            WXSDKEngine.registerModule("DHQRScan", QRCodeModule.class);
            /**
             * 网络请求
             */
            WXSDKEngine.registerModule("DHRequest", RequestModule.class);
            /**
             * 分享
             */
            WXSDKEngine.registerModule("DHShare", ShareModule.class);
            /**
             * 存储
             */
            WXSDKEngine.registerModule("DHStorage", StorageModule.class);
            /**
             * 上传
             */
            WXSDKEngine.registerModule("DHUpload", UploadModule.class);
            /**
             * 声音
             */
            WXSDKEngine.registerModule("DHVoice", VoiceModule.class);
            /**
             * 语音识别转换
             */
            WXSDKEngine.registerModule("DHSpeech", SpeechModule.class);
            /**
             * tts播放
             */
            WXSDKEngine.registerModule("DHAccessibility", TtsModule.class);
            /**
             * 加解密
             */
            WXSDKEngine.registerModule("crypto", CryptoModule.class);
            /**
             * 存储
             */
            WXSDKEngine.registerModule("storage", MyStorageModule.class);
            /**
             * 页面跳转及页面关闭
             */
            WXSDKEngine.registerModule("navigator", NavigatorModule.class);
            /**
             * 埋点追踪
             */
            WXSDKEngine.registerModule("DHTracker", TrackerModule.class);
            //可选模块，路由中存在时才注册
            if (jislogin!=null){
                // Only the class is registered, not the injected object, so weex constructs its
                // own instances of it.
                WXSDKEngine.registerModule("jislogin", jislogin.getClass());
            }
            if (sweepface!=null){
                // Either branch binds 'auth', so scripts can call it whether or not the route
                // exists.
                WXSDKEngine.registerModule("auth", sweepface.getClass());
            } else {
                // no route provides one: the app's own face certification (Alipay)
                WXSDKEngine.registerModule("auth", MSweepFaceModule.class);
            }
            //注册视频的点播的weex组件
            WXSDKEngine.registerComponent("video", WXJZVideo.class, false);

            BindingX.register();
        } catch (Exception e) {
            // The failure is only printed, so initWeex still returns normally and the engine runs
            // with whatever was registered before the exception.
            e.printStackTrace();
        }
        // Sits outside the try, so plugins load even when a registration above failed.
        WeexPluginContainer.loadAll(mApplication);
    }

    /**
     * Left empty, since all setup for this service happens in initWeex.
     */
    @Override
    public void init(Context mContext) {

    }
}
