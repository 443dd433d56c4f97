/*
 * Runs the app's Weex set-up on demand by looking up the WeexService registered under the route
 * "/weex/WeexConfig" and asking it to initialize Weex with the application.
 */
package com.eldero.android.weexlib;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.complat.UtilsInit;
import com.eldero.android.service.WeexService;
import com.taobao.weex.WXSDKEngine;

/**
 * Sets the Weex engine up for a screen that shows Weex pages: the app's Weex set-up
 * (WeexService "/weex/WeexConfig", which the app also runs at its start), run once.
 */
public class WeexInitializer {

    private WeexInitializer() {
    }

    public static void init() {
        // Returns early so repeated calls from several Weex screens run the set-up at most once.
        if (WXSDKEngine.isInitialized()) {
            return;
        }
        WeexService weexService = (WeexService) ARouter.getInstance().build("/weex/WeexConfig").navigation();
        if (weexService != null) {
            weexService.initWeex(UtilsInit.getApp());
        }
    }
}
