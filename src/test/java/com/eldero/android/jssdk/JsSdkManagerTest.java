/*
 * Checks JsSdkManager's three entry points. init marks the bridge valid, intentWebViewActivity
 * starts WebviewCountActivity with the url extra, and setAgreementAndPrivacy stores both addresses
 * in AppConfig. JssdkConfig.isvalid is static, so it is reset after each test.
 */
package com.eldero.android.jssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.eldero.android.JsSdkManager;
import com.eldero.android.jssdk.intent.WebviewCountActivity;
import com.eldero.android.product.rgapp.config.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host app's entry to the jssdk: set-up, the counting web container, the agreement pages.
 */
@RunWith(RobolectricTestRunner.class)
public class JsSdkManagerTest {

    @After
    public void restore() {
        // Resetting to false keeps a true left by init from reaching later tests in the same
        // process.
        JssdkConfig.isvalid = false;
    }

    @Test
    public void initSetsUpTheBridge() {
        JsSdkManager.getInstance().init(RuntimeEnvironment.getApplication());
        // init's effect is read from the static flag, because init is not used for a return value.
        assertTrue(JssdkConfig.isvalid);
    }

    @Test
    public void intentWebViewActivityOpensTheCountingContainer() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        JsSdkManager.getInstance().intentWebViewActivity(activity, "http://127.0.0.1/jssdk/demo.html");
        // getNextStartedActivity gives the intent that was passed to startActivity on this
        // activity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewCountActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/jssdk/demo.html", started.getStringExtra("url"));
    }

    @Test
    public void theAgreementPagesAreKept() {
        JsSdkManager.getInstance().setAgreementAndPrivacy("http://127.0.0.1/agreement.html", "http://127.0.0.1/policy.html");
        // Both addresses land in static AppConfig fields, so they hold for the whole process after
        // the call.
        assertEquals("http://127.0.0.1/agreement.html", AppConfig.URL_AGREEMENT);
        assertEquals("http://127.0.0.1/policy.html", AppConfig.URL_POLICY);
    }
}
