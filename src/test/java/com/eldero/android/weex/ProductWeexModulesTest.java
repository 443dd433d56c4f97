/*
 * Registers the product's Weex modules before each test, opens a test page and calls module
 * methods by name through WeexPage. It reads the answer each module passed to the page callback.
 * Where a call also reaches the shared backend, the shared preferences or a started screen, that
 * effect is checked too.
 */
package com.eldero.android.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.eldero.android.backend.Backend;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.product.config.BehaviorAnalytics;
import com.eldero.android.product.config.WeexConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The product's own modules, registered by the product's Weex service (product.config.WeexConfig)
 * and called by name the way a page calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductWeexModulesTest {

    /**
     * Runs before every test, so the product's registrations are in place whatever ran earlier in
     * the same engine.
     */
    @Before
    public void registerTheProductModules() {
        new WeexConfig().initWeex(RuntimeEnvironment.getApplication());
    }

    @Test
    public void trackerRecordsThePointForTheVisitor() {
        Backend backend = Backend.shared();
        BehaviorAnalytics.init(RuntimeEnvironment.getApplication(), "tracker-app", "tracker-secret");
        WeexPage page = WeexPage.open();
        // A point of type 1 reaches the backend as userBehavior 7, under the app id given to
        // BehaviorAnalytics.init. The page's immediate answer does not wait for that upload.
        page.call("DHTracker", "addPoint", "{\"pointType\":1}", WeexPage.CALLBACK);

        assertEquals("成功", page.lastAnswer().get("message"));
        // The upload arrives later, so the backend's received calls are polled until one matches
        // the path, the app id and the behaviour.
        WeexPage.waitFor(() -> backend.received().stream().anyMatch(r -> r.path.endsWith("/api/behavior/save")
                && "tracker-app".equals(r.param("appId"))
                && JSON.parseObject(r.param("behaviors")).getIntValue("userBehavior") == 7));
    }

    @Test
    public void userModuleGivesTheGateway() {
        WeexPage page = WeexPage.open();
        page.call("DHUser", "getGateway", WeexPage.CALLBACK);
        assertEquals(true, page.lastAnswer().get("result"));
        assertEquals(BaseConfig.JIS_API, page.lastAnswer().get("data"));
    }

    @Test
    public void refusingTheTicketConsentAnswersThePage() {
        // A stored token makes the user look logged in, so getTicket reaches its consent dialog.
        // The finally block removes the token so later tests start logged out.
        SPUtils.init("user_info").putString("userinfo", "{\"token\":\"tk-7\"}");
        try {
            WeexPage page = WeexPage.open();
            page.call("DHUser", "getTicket", WeexPage.CALLBACK);
            // Pressing the dialog's negative button refuses consent, which answers the page with
            // result false.
            ShadowDialog.getLatestDialog().findViewById(com.eldero.android.product.R.id.dialog_negative_btn).performClick();
            assertEquals(false, page.lastAnswer().get("result"));
        } finally {
            SPUtils.init("user_info").remove("userinfo");
        }
    }

    @Test
    public void navigatorOpensTheNativeScreenThePageNames() {
        WeexPage page = WeexPage.open();
        // A native link names its screen through nativeModule; collect maps to the collect screen,
        // which is started on the application context.
        page.call("navigator", "open", "{\"params\":{\"linkType\":\"native\",\"nativeModule\":\"collect\"}}", WeexPage.CALLBACK);

        assertEquals(true, page.lastAnswer().get("result"));
        android.content.Intent started = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(started.getComponent().getClassName().endsWith("CollectActivity"));
    }

    @Test
    public void navigatorOpensAnInfoWithoutAnInfoTypeAsAnArticle() {
        WeexPage page = WeexPage.open();
        // With nativeModule info and no info type given, the article screen is chosen.
        page.call("navigator", "open", "{\"params\":{\"linkType\":\"native\",\"nativeModule\":\"info\",\"titleid\":\"401\"}}", WeexPage.CALLBACK);

        android.content.Intent started = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(started.getComponent().getClassName().endsWith("ArticleActivity"));
    }

    @Test
    public void changeTabModuleHidesTheStatusBarOfADarkPhonePage() {
        WeexPage page = WeexPage.open();
        // The Dark style together with the trailing true sets FLAG_FULLSCREEN on the page's
        // window.
        page.call("application", "setStatusBarStyle", "Dark", true);
        assertTrue((page.activity.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }
}
