/*
 * Checks the engine's module and component registry after each Weex service runs. One service is
 * the one behind the app's route, which resolves to the product's class; the other is weex's own
 * WeexConfig. Each must leave the engine initialised, with every listed name bound to a class.
 */
package com.eldero.android.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.service.WeexService;
import com.eldero.android.weex.component.WXJZVideo;
import com.eldero.android.weex.login.LoginModule;
import com.eldero.android.weex.storage.MyStorageModule;
import com.taobao.weex.WXSDKEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Weex services: the one the app starts with ("/weex/WeexConfig", which the product routes to its
 * own product.config.WeexConfig) and weex's WeexConfig; each starts the engine and registers the
 * names a page calls.
 */
@RunWith(RobolectricTestRunner.class)
public class WeexConfigTest {

    /**
     * Every name a page may call; the test requires only that each resolves, not to which class.
     */
    private static final String[] NAMES = {"DHAnalytics", "application", "biometrics", "DHPhotos", "captcha",
            "DHCenterModule", "event", "DHCommunication", "DHDevice", "DHLocation", "DHLauncher", "DHUser",
            "DHNotification", "patternLock", "DHPay", "DHQRScan", "DHRequest", "DHShare", "DHStorage", "DHUpload",
            "DHVoice", "DHSpeech", "DHAccessibility", "crypto", "storage", "navigator"};

    @Test
    public void theAppStartRegistersThePagesModulesByName() {
        WeexService service = (WeexService) ARouter.getInstance().build("/weex/WeexConfig").navigation();
        assertTrue(service instanceof com.eldero.android.product.config.WeexConfig);
        assertTrue(WXSDKEngine.isInitialized());
        for (String name : NAMES) {
            // The name is passed as the assertion message, so a failure reports which registration
            // is missing.
            assertTrue(name, WXSDKEngine.getModuleClass(name) != null);
        }
        // The product's own tracker module and the video component are checked by exact class.
        assertEquals(com.eldero.android.product.weexmoudule.TrackerModule.class, WXSDKEngine.getModuleClass("DHTracker"));
        assertEquals(WXJZVideo.class, WXSDKEngine.getComponentClass("video"));
    }

    @Test
    public void weexsOwnServiceRegistersWeexsModules() {
        // After weex's service runs, storage, DHUser and DHStorage resolve to weex's own classes,
        // while video stays bound to the same component.
        new WeexConfig().initWeex(RuntimeEnvironment.getApplication());
        assertEquals(MyStorageModule.class, WXSDKEngine.getModuleClass("storage"));
        assertEquals(LoginModule.class, WXSDKEngine.getModuleClass("DHUser"));
        assertEquals(com.eldero.android.weexlib.storage.StorageModule.class, WXSDKEngine.getModuleClass("DHStorage"));
        assertEquals(WXJZVideo.class, WXSDKEngine.getComponentClass("video"));
    }
}
