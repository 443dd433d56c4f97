/*
 * Wires the app's push service to the Umeng SDK and exposes it to other modules through an ARouter
 * route. preInit sets up the ACCS connection from the app key and message secret under the
 * "default" tag, then pre-initialises UMConfigure. relInit runs the full UMConfigure init,
 * registers the device, installs RgUmPushNotifyHandler for notification clicks and registers the
 * vendor push channels. The remaining methods each fetch the PushAgent instance for the given
 * context and forward one call to it, passing results back through the app's own callback type.
 */
package com.eldero.android.product.rgapp.umeng;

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
import com.umeng.message.UmengNotificationClickHandler;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

@Route(path = "/rgapp/umeng/UmPushConfig")
public class UmPushConfig implements UmPushService {
    private final String TAG = "UmPushConfig";

    /**
     * Left empty; setup happens in preInit and relInit instead.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void preInit(Context context) {
        // Any exception from the ACCS setup is printed and swallowed, so UMConfigure.preInit below
        // still runs when that setup fails.
        try{
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            // The ACCS app key is the Umeng app key with an umeng: prefix. Its tag matches the
            // default tag given to TaobaoRegister just below.
            builder.setAppKey("umeng:" + BaseConfig.UMENG_APPKEY);
            builder.setAppSecret(BaseConfig.UMENG_MESSAGE_SECRET);
            builder.setTag("default");//开发者自定义的环境参数
            ACCSClient.init(context,builder.build());
            //注册通道默认环境
            TaobaoRegister.setAccsConfigTag(context, "default");

        }catch (Exception e){
            e.printStackTrace();
        }
        UMConfigure.preInit(context,BaseConfig.UMENG_APPKEY,"Umeng");

    }

    @Override
    public void relInit(Context context){
        // Uses the same app key and Umeng channel as preInit, plus the message secret and the
        // phone device type.
        UMConfigure.init(context, BaseConfig.UMENG_APPKEY, "Umeng",UMConfigure.DEVICE_TYPE_PHONE,BaseConfig.UMENG_MESSAGE_SECRET);
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // Notification resources are resolved under this package name, which differs from
        // com.eldero.android.product.
        mPushAgent.setResourcePackageName("com.eldero.android.umpush");
        // The callback only logs, so the device token is neither stored nor passed on.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                JLog.i(TAG,"注册成功：deviceToken：--> " + deviceToken);
            }
            @Override
            public void onFailure(String s, String s1) {
                JLog.e(TAG,"注册失败：--> " + "code:"+s+", desc:"+s1);
            }
        });

        //构造NotificationClickHandler
        UmengNotificationClickHandler notificationClickHandler = new RgUmPushNotifyHandler();//启动独立的一个类进行操作
        // From here on, notification taps reach RgUmPushNotifyHandler.launchApp.
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

        //华为通道
        HuaWeiRegister.register(UtilsInit.getApp());
        //小米通道
        MiPushRegistar.register(context, BaseConfig.XIAOMIID, BaseConfig.XIAOMIKEY);
        //魅族通道
        MeizuRegister.register(context, BaseConfig.MEIZUID, BaseConfig.MEIZUKEY);
        //OPPO
    OppoRegister.register(context, BaseConfig.OPPOKEY, BaseConfig.OPPOSECRET);
    //VIVO
    VivoRegister.register(context);
    }





    @Override
    public void onAppStart(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.onAppStart();
    }

    @Override
    public void setAlias(Context context, String str) {
        PushAgent mPushAgent  = PushAgent.getInstance(context);
        // The alias is set under the BaseConfig.ALIAS type. The result callback is empty, so
        // neither success nor failure is reported.
        mPushAgent.setAlias(str, BaseConfig.ALIAS, (isSuccess, message) -> {
        });

    }

    @Override
    public void deleteAlias(Context context, String str) {
        PushAgent mPushAgent  = PushAgent.getInstance(context);
        // Removes an alias of the same type that setAlias uses; the outcome is likewise ignored.
        mPushAgent.deleteAlias(str, BaseConfig.ALIAS, (isSuccess, message) -> {
        });
    }

    @Override
    public void enable(Context context, IUmengCallback callback) {
        PushAgent mPushAgent  = PushAgent.getInstance(context);
        // Adapts Umeng's callback to the app's IUmengCallback, which has the same simple name,
        // hence the qualified name here. A null callback is allowed, and the result is then
        // dropped.
        mPushAgent.enable(new com.umeng.message.IUmengCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                if (callback != null) {
                    callback.onFailure(s, s1);
                }
            }
        });
    }

    @Override
    public void disable(Context context, IUmengCallback callback) {
        PushAgent mPushAgent  = PushAgent.getInstance(context);
        // Same adapter as in enable, used here to turn push off.
        mPushAgent.disable(new com.umeng.message.IUmengCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                if (callback != null) {
                    callback.onFailure(s, s1);
                }
            }
        });
    }
}
