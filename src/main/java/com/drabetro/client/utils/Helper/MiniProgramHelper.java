/*
 * Builds a WXLaunchMiniProgram request aimed at the release build of the mini program and sends it
 * through a WeChat API object created for WXHelper.APP_ID. The result is sendReq's answer about
 * whether the request was sent, not whether the mini program opened.
 */
package com.drabetro.client.utils.Helper;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Opens a WeChat mini program: its original id, and the page path when one is given (else its home page). */
public class MiniProgramHelper {

    public static boolean openMiniProgram(Context context, String originId, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WXHelper.APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originId;
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        return api.sendReq(req);
    }
}
