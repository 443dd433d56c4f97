/*
 * Starts the Weex engine and registers the app's native modules and components with it, as an
 * ARouter-provided WeexService. initWeex first lets ARouter fill three module fields. It then
 * initializes the engine with custom HTTP and image adapters. Next it registers the fixed modules,
 * the injected ones that resolved, the video component and BindingX. Plugins are loaded last.
 */
package com.eldero.android.weex;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.service.WeexService;
import com.eldero.android.weex.analytics.AnalyticsModule;
import com.eldero.android.weex.application.ChangeTabModule;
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
import com.eldero.android.weex.login.LoginModule;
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
import com.alibaba.android.bindingx.plugin.weex.BindingX;
import com.alibaba.weex.plugin.loader.WeexPluginContainer;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;

/**
 * Registered under this path so other code can obtain the service through ARouter.
 */
@Route(path = "/weex/WeexConfig")
public class WeexConfig implements WeexService {

    public static final String APP_SECRET_ID = "hqyymy";

    public static final String LIGHTORDER_ID = "lightorder";

    public static final String USER_DATA_ID = "yyyhsjtj";

    public static final String GENERATE_TICKET = "generateTicket";

    public static final String UPLOADFOLDER_ID = "mtwjsc";

    /**
     * Computed once when the class loads, as the public DCIM directory plus "Pictures/jssdk/",
     * with a trailing separator. The field is static and non-final, so it can be reassigned.
     */
    public static String JSSDK_UPLOADFOLDER = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()+File.separator+"Pictures"+File.separator+"jssdk/";

    public static String UUID = "863654024080715";

    @Override
    public void init(Context context) {
    }

    @Override
    public void initWeex(Application context) {

        // Must run before the registrations below, since the three fields are null until injection
        // has run.
        ARouter.getInstance().inject(this);// ARouter注入

        // Custom options are added before initialize so that the engine is started with them.
        WXSDKEngine.addCustomOptions("appName", "WXSample");
        WXSDKEngine.addCustomOptions("appGroup", "WXApp");
        WXSDKEngine.initialize(context,
                new InitConfig.Builder()
                        .setHttpAdapter(new DefaultWXHttpAdapter())
                        .setImgAdapter(new ImageLoaderAdapter())
                        .build()
        );

        // One try wraps every registration. If any call throws, the remaining modules, the video
        // component and BindingX are skipped. Only the stack trace is printed, and plugin loading
        // still runs.
        try {
            //analytics
            WXSDKEngine.registerModule("DHAnalytics", AnalyticsModule.class);
            WXSDKEngine.registerModule("application", ChangeTabModule.class);
            WXSDKEngine.registerModule("biometrics", BiometricsModule.class);
            WXSDKEngine.registerModule("DHPhotos", ChooseImageModule.class);
            WXSDKEngine.registerModule("captcha", CaptchaModule.class);
            WXSDKEngine.registerModule("DHCenterModule", GotoCenterModule.class);
            WXSDKEngine.registerModule("event", WXEventModule.class);
            WXSDKEngine.registerModule("DHCommunication", CommunicationModule.class);
            WXSDKEngine.registerModule("DHDevice", DeviceModule.class);
            WXSDKEngine.registerModule("DHLocation", GetLocationModule.class);
            WXSDKEngine.registerModule("DHLauncher", LauncherModule.class);
            WXSDKEngine.registerModule("DHUser", LoginModule.class);
            WXSDKEngine.registerModule("DHNotification", NotificationModule.class);
            WXSDKEngine.registerModule("patternLock", PatternlockerModule.class);
            WXSDKEngine.registerModule("DHPay", PayModule.class);
            WXSDKEngine.registerModule("DHQRScan", QRCodeModule.class);
            WXSDKEngine.registerModule("DHRequest", RequestModule.class);
            WXSDKEngine.registerModule("DHShare", ShareModule.class);
            WXSDKEngine.registerModule("DHStorage", StorageModule.class);
            WXSDKEngine.registerModule("DHUpload", UploadModule.class);
            WXSDKEngine.registerModule("DHVoice", VoiceModule.class);
            WXSDKEngine.registerModule("DHSpeech", SpeechModule.class);
            WXSDKEngine.registerModule("DHAccessibility", TtsModule.class);
            WXSDKEngine.registerModule("crypto", CryptoModule.class);
            WXSDKEngine.registerModule("storage", MyStorageModule.class);

            // Weex registers a class, not an instance, so the engine builds its own instances of
            // the injected module's runtime class. Each name is registered only when its injection
            // succeeded.
            if (jislogin!=null) {
                WXSDKEngine.registerModule("jislogin", jislogin.getClass());
            }
            if (sweepface!=null) {
                WXSDKEngine.registerModule("auth", sweepface.getClass());
            }
            if (navigator!=null) {
                WXSDKEngine.registerModule("navigator", navigator.getClass());
            }
            WXSDKEngine.registerComponent("video", WXJZVideo.class,false);

            BindingX.register();


        } catch (Exception e) {
            e.printStackTrace();
        }


        // Runs whether or not the registrations above failed.
        WeexPluginContainer.loadAll(context);
    }

    /**
     * Filled by ARouter injection. Any of the three may stay null and is then not exposed to Weex.
     */
    @Autowired(name = "/jissdk/JisLoginModule")
    public WeexModule jislogin;
    @Autowired(name = "/jissdk/SweepFaceModule")
    public WeexModule sweepface;
    @Autowired(name = "/weex/WXNavigatorModule")
    public WeexModule navigator;

    /**
     * Throws the given exception only when o is null. The exception object is built by the caller
     * even when nothing is thrown, for example throwIfNull(x, new IllegalStateException()).
     */
    public static  <T extends Exception> void throwIfNull(Object o, T e) throws T {
        if (o == null) {
            throw e;
        }
    }
}
