/*
 * Registers the app with the WeChat open SDK and fills ShareSDK's per-platform settings before a
 * share. APP_ID is a public mutable static that is read at every call, so its value must be
 * assigned before regToWX runs or the WeChat settings are built. Each set call builds a new map:
 * every platform gets Enable and ShareByAppClient, and the two WeChat ones also get AppId and
 * BypassApproval.
 */
package com.drabetro.client.utils.Helper;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * The app's registration with WeChat (open SDK) and its keys for each ShareSDK platform before a
 * share: APP_ID is the app's WeChat id, set by the build's settings; shares go through the
 * platform's own app.
 */
public class WXHelper {
    public static String APP_ID = "";

    public static IWXAPI regToWX(Context context) {
        // The third argument asks the SDK to check the app's signature; registerApp then ties the
        // returned API object to APP_ID.
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        return api;
    }

    public static void setWechatDevInfo() {
        ShareSDK.setPlatformDevInfo(Wechat.NAME, weChatDevInfo());
    }

    public static void setWechatMomentsDevInfo() {
        ShareSDK.setPlatformDevInfo(WechatMoments.NAME, weChatDevInfo());
    }

    public static void setQQDevInfo() {
        ShareSDK.setPlatformDevInfo(QQ.NAME, devInfo());
    }

    public static void setQZoneDevInfo() {
        // QZone is named by its literal platform name rather than by a class constant.
        ShareSDK.setPlatformDevInfo("QZone", devInfo());
    }

    public static void setSinaWeiboDevInfo() {
        ShareSDK.setPlatformDevInfo(SinaWeibo.NAME, devInfo());
    }

    private static HashMap<String, Object> weChatDevInfo() {
        HashMap<String, Object> devInfo = devInfo();
        devInfo.put("AppId", APP_ID);
        devInfo.put("BypassApproval", "false");
        return devInfo;
    }

    private static HashMap<String, Object> devInfo() {
        HashMap<String, Object> devInfo = new HashMap<>();
        devInfo.put("Enable", "true");
        devInfo.put("ShareByAppClient", "true");
        return devInfo;
    }
}
