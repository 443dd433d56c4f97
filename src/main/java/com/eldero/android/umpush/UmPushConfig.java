/*
 * Sets up Umeng push and the phone-vendor push channels behind UmPushService, and exposes them
 * under an ARouter path. preInit configures the ACCS client and runs Umeng's pre-initialisation.
 * relInit does the full initialisation, registers the device, installs the notification click
 * handler and registers the Huawei, Xiaomi, Meizu, OPPO and vivo channels. Every other method
 * fetches the PushAgent singleton for the given context and forwards to it. enable and disable
 * relay the SDK result to the app's own callback, and init does nothing.
 */
package com.eldero.android.umpush;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.IUmengCallback;
import com.eldero.android.complat.JLog;
import com.eldero.android.complat.UtilsInit;
import com.eldero.android.service.UmPushService;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

@Route(path = "/umpush/UmPushConfig")
public class UmPushConfig implements UmPushService {

    /**
     * Log tag for the registration callbacks below.
     */
    private final String TAG = "UmPushConfig";

    @Override
    public void init(Context context) {

    }

    //预初始化
    @Override
    public void preInit(Context context) {
        // The ACCS setup is guarded so that any exception is printed and swallowed, and
        // UMConfigure.preInit below still runs.
        try {
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            // The ACCS app key is the Umeng app key with the prefix umeng: added in front.
            builder.setAppKey("umeng:" + BaseConfig.UMENG_APPKEY);
            builder.setAppSecret(BaseConfig.UMENG_MESSAGE_SECRET);
            // The same tag, default, is given to the config and to TaobaoRegister at the end of
            // this block, so the register picks up this config.
            builder.setTag("default");
            ACCSClient.init(context, builder.build());
            TaobaoRegister.setAccsConfigTag(context, "default");
        } catch (Exception e) {
            e.printStackTrace();
        }
        UMConfigure.preInit(context, BaseConfig.UMENG_APPKEY, "Umeng");
    }

    @Override
    public void relInit(Context context) {
        // Uses the same app key and channel name as preInit, plus the message secret and the phone
        // device type.
        UMConfigure.init(
                context,
                BaseConfig.UMENG_APPKEY,
                "Umeng",
                UMConfigure.DEVICE_TYPE_PHONE,
                BaseConfig.UMENG_MESSAGE_SECRET
        );
        PushAgent umasPushAgent = PushAgent.getInstance(context);
        // Tells the push SDK to take its resources from this module's package.
        umasPushAgent.setResourcePackageName("com.eldero.android.umpush");
        // Registration is asynchronous; the device token is only logged, not stored or returned.
        umasPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                JLog.i(TAG, "注册成功：deviceToken：--> " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                JLog.e(TAG, "注册失败：--> code:" + s + ", desc:" + s1);
            }
        });
        // Notification taps from the Umeng channel are routed through UmPushNotifyHandler.
        umasPushAgent.setNotificationClickHandler(new UmPushNotifyHandler());

        //厂商
        //华为
        HuaWeiRegister.register(UtilsInit.getApp());
        //小米
        MiPushRegistar.register(context, BaseConfig.XIAOMIID, BaseConfig.XIAOMIKEY);
        //魅族
        MeizuRegister.register(context, BaseConfig.MEIZUID, BaseConfig.MEIZUKEY);
        //OPPO
        OppoRegister.register(context, BaseConfig.OPPOKEY, BaseConfig.OPPOSECRET);//OPPO推送的初始化
        //VIVO
        VivoRegister.register(context);//VIVO推送的初始化
    }

    @Override
    public void onAppStart(Context context) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.onAppStart();
    }

    @Override
    public void setAlias(Context context, String alias) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        // Binds the alias under the BaseConfig.ALIAS type. The empty callback means the result is
        // ignored.
        pushAgent.setAlias(alias, BaseConfig.ALIAS, (b, s) -> {
        });
    }

    @Override
    public void deleteAlias(Context context, String alias) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.deleteAlias(alias, BaseConfig.ALIAS, (b, s) -> {
        });
    }

    @Override
    public void disable(Context context, IUmengCallback callback) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        // Wraps the app's callback type in the SDK's callback type. A null app callback is
        // allowed, in which case the result is dropped.
        pushAgent.disable(new com.umeng.message.IUmengCallback() {
            @Override
            public void onSuccess() {
                if(callback!=null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                if(callback!=null) {
                    callback.onFailure(s, s1);
                }
            }
        });

    }

    @Override
    public void enable(Context context, IUmengCallback callback) {

        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.enable(new com.umeng.message.IUmengCallback() {
            @Override
            public void onSuccess() {
                if(callback!=null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                if(callback!=null) {
                    callback.onFailure(s, s1);
                }
            }
        });
    }
}
