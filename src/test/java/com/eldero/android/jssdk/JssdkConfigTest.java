/*
 * Reaches the jssdk set-up service through ARouter, once by path and once by interface, and reads
 * the static JssdkConfig.isvalid it sets. With APP_CHECK off, initJssdk marks the bridge valid at
 * once. With it on, the app key and secret from the manifest meta-data go to the server, whose
 * refusal clears the flag.
 */
package com.eldero.android.jssdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.service.JssdkService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/**
 * The jssdk's set-up service ("/jssdk/JssdkConfig"): without the app check the pages' bridge is valid at
 * once; with it, the server decides, and the stand-in licence server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class JssdkConfigTest {

    @After
    public void restore() {
        // Both flags are static, so they are put back after every test.
        JssdkConfig.APP_CHECK = false;
        JssdkConfig.isvalid = false;
    }

    @Test
    public void withoutTheAppCheckTheBridgeIsValid() {
        JssdkService service = (JssdkService) ARouter.getInstance().build("/jssdk/JssdkConfig").navigation();
        service.initJssdk(RuntimeEnvironment.getApplication());
        assertTrue(JssdkConfig.isvalid);
    }

    @Test
    public void theAppCheckAsksTheServerWhichRefuses() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Robolectric's package info is mutable, so meta-data can be placed where initJssdk looks
        // up the key and secret.
        PackageInfo info = shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName());
        Bundle metaData = new Bundle();
        metaData.putString("HANWEBJSSDK_APPKEY", "test-key");
        metaData.putString("HANWEBJSSDK_APPSECRET", "test-secret");
        info.applicationInfo.metaData = metaData;
        // Starting at true means the flag can only turn false if the server's refusal clears it.
        JssdkConfig.isvalid = true;
        JssdkConfig.APP_CHECK = true;

        ARouter.getInstance().navigation(JssdkService.class).initJssdk(application);
        // Polls at most 250 times, each time advancing the main looper by 20 ms and sleeping 20 ms
        // for background work, about 5 s in all. It stops as soon as isvalid turns false.
        for (int i = 0; i < 250 && JssdkConfig.isvalid; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertFalse(JssdkConfig.isvalid);
    }
}
