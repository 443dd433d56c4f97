/*
 * Opens a test page and calls the modules registered at the app's start by name, with WeexPage's
 * callback, reading each answer from lastAnswer. Where a module starts a screen, opens a dialog or
 * reaches the backend, the test checks that effect. It then feeds back the result the screen or
 * the user would give.
 */
package com.eldero.android.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import com.eldero.android.backend.Backend;
import com.eldero.android.complat.SPUtils;
import com.taobao.weex.WXSDKEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * The modules the app registers with the Weex engine (WeexConfig.initWeex at the app's start), each
 * called by its registered name the way a page calls it, answering through the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class WeexModulesTest {

    private static final Object CALLBACK = WeexPage.CALLBACK;

    @Test
    public void storageKeepsUserInfoEncryptedAndReadsItBack() {
        WeexPage page = WeexPage.open();
        // A userInfo item is answered with success on set and is read back as plain text.
        page.call("storage", "setItem", "userInfo", "{\"uuid\":\"u-1\"}", CALLBACK);
        assertEquals("success", page.lastAnswer().get("result"));

        page.call("storage", "getItem", "userInfo", CALLBACK);
        assertEquals("{\"uuid\":\"u-1\"}", page.lastAnswer().get("data"));
        Object[] stored = new Object[1];
        // Reading the same key straight from the engine's storage adapter returns something other
        // than the plain text, so the module stores it encrypted.
        WXSDKEngine.getIWXStorageAdapter().getItem("userInfo", data -> stored[0] = data.get("data"));
        assertNotEquals("{\"uuid\":\"u-1\"}", stored[0]);
    }

    @Test
    public void navigatorPushOpensWeexPagesInWeexScreens() {
        WeexPage page = WeexPage.open();
        // push with a url opens a Weex page screen, started on the application context and
        // carrying the url.
        page.call("navigator", "push", "{\"url\":\"http://127.0.0.1/weex/next.js\",\"title\":\"下一页\",\"hideBar\":false}", CALLBACK);

        assertEquals(true, page.lastAnswer().get("result"));
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(started.getComponent().getClassName().endsWith(".WXPageActivity"));
        assertEquals("http://127.0.0.1/weex/next.js", started.getStringExtra("url"));
    }

    @Test
    public void navigatorPushWithoutHideBarOpensThePage() {
        WeexPage page = WeexPage.open();
        page.call("navigator", "push", "{\"url\":\"http://127.0.0.1/weex/next.js\",\"title\":\"下一页\"}", CALLBACK);

        assertEquals(true, page.lastAnswer().get("result"));
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Without hideBar in the request, the screen gets hidebar false. The default of true
        // passed here shows that the extra was really set.
        assertEquals(false, started.getBooleanExtra("hidebar", true));
    }

    @Test
    public void notificationAlertAnswersWithTheTappedButton() {
        WeexPage page = WeexPage.open();
        page.call("DHNotification", "alert", "{\"title\":\"提示\",\"message\":\"已保存\",\"buttonName\":\"好\"}", CALLBACK);

        // The alert dialog's positive button is tapped, and the answer reports it as buttonIndex
        // 1.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((Button) dialog.findViewById(com.eldero.android.jssdklib.R.id.dialog_positive_btn)).performClick();
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) page.lastAnswer().get("data");
        assertEquals(1, data.get("buttonIndex"));
    }

    @Test
    public void userModuleWithoutLoginOpensTheLoginPageAndAnswersAfterIt() {
        // Clearing the stored user makes loginApp start the login screen for a result.
        SPUtils.init("user_info").remove("userinfo");
        WeexPage page = WeexPage.open();
        page.call("DHUser", "loginApp", CALLBACK);

        Intent started = Shadows.shadowOf(page.activity).getNextStartedActivityForResult().intent;
        assertTrue(started.getComponent().getClassName().endsWith("LoginActivity"));
        // Returning a canceled result under request code 1122 answers the page with result false
        // and the not-logged-in message.
        page.instance.onActivityResult(1122, Activity.RESULT_CANCELED, null);
        assertEquals(false, page.lastAnswer().get("result"));
        assertEquals("未登录", page.lastAnswer().get("message"));
    }

    @Test
    public void launcherReportsOnlyInstalledApps() {
        WeexPage page = WeexPage.open();
        // The app's own package is installed and the other is not, so only the first comes back.
        page.call("DHLauncher", "checkInstalledApps",
                new com.alibaba.fastjson.JSONArray(java.util.Arrays.asList(RuntimeEnvironment.getApplication().getPackageName(), "com.example.absent")),
                CALLBACK);
        assertEquals(java.util.Collections.singletonList(RuntimeEnvironment.getApplication().getPackageName()), page.lastAnswer().get("data"));
    }

    @Test
    public void payWithoutWeChatAnswersUnpaid() {
        WeexPage page = WeexPage.open();
        // A complete order still gets result false and the WeChat-not-installed message when
        // WeChat is absent.
        page.call("DHPay", "pay", "{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pre1\",\"package\":\"Sign=WXPay\","
                + "\"noncestr\":\"n1\",\"timestamp\":\"1700000000\",\"sign\":\"s1\"}", CALLBACK);
        assertEquals(false, page.lastAnswer().get("result"));
        assertEquals("未安装微信", page.lastAnswer().get("message"));
    }

    @Test
    public void eventOpenUrlOpensAWeexPage() {
        WeexPage page = WeexPage.open();
        // openURL starts a Weex page screen from the page's activity with the given url.
        page.call("event", "openURL", "http://127.0.0.1/weex/other.js", CALLBACK);
        Intent started = Shadows.shadowOf(page.activity).getNextStartedActivity();
        assertTrue(started.getComponent().getClassName().endsWith(".WXPageActivity"));
        assertEquals("http://127.0.0.1/weex/other.js", started.getStringExtra("url"));
    }

    @Test
    public void uploadWithoutStoragePermissionAnswersTheRefusal() {
        // A denied storage permission stops chooseFile with the missing-permission message.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WeexPage page = WeexPage.open();
        page.call("DHUpload", "chooseFile", CALLBACK);
        assertEquals("未开启存储权限", page.lastAnswer().get("message"));
    }

    @Test
    public void uploadOfAPickWithoutAFileAnswersTheError() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WeexPage page = WeexPage.open();
        page.call("DHUpload", "chooseFile", CALLBACK);
        // With storage granted, chooseFile starts a picker for a result. A RESULT_OK with null
        // data is answered as a failed file fetch.
        int requestCode = Shadows.shadowOf(page.activity).getNextStartedActivityForResult().requestCode;
        page.instance.onActivityResult(requestCode, Activity.RESULT_OK, null);
        assertEquals("文件获取失败", page.lastAnswer().get("message"));
    }

    @Test
    public void biometricsAvailableFollowsTheHardware() {
        WeexPage page = WeexPage.open();
        // In this test environment the check answers that the fingerprint module is unavailable.
        page.call("biometrics", "biometricsAvaliable", CALLBACK);
        assertEquals("指纹模块不可用", page.lastAnswer().get("message"));
    }

    @Test
    public void centreWithoutUserOpensTheLoginPage() {
        WeexPage page = WeexPage.open();
        // The test relies on no user being logged in, so the login screen is started rather than
        // the centre.
        page.call("DHCenterModule", "goLoginOrCenter", "{}", CALLBACK);
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(started.getComponent().getClassName().endsWith("LoginActivity"));
    }

    @Test
    public void analyticsCountsThePagesUseAndExit() {
        Backend backend = Backend.shared();
        String url = backend.url() + "weex/analytics/page.js";
        // An app entry pairing the page url with a key and a secret is added to the backend's
        // jssdk data; the counts are then reported under that key.
        com.alibaba.fastjson.JSONObject app = new com.alibaba.fastjson.JSONObject();
        app.put("appUrl", url);
        app.put("key", "analytics-key");
        app.put("secret", "analytics-secret");
        backend.data("jssdk").getJSONArray("apps").add(app);

        WeexPage page = WeexPage.open();
        page.call("DHAnalytics", "sendEnterAnalytics", "{\"url\":\"" + url + "\"}");
        // Entering is counted with statisticsType 1 and leaving with 2. Both are reported later,
        // so the backend is polled.
        WeexPage.waitFor(() -> counted(backend, "analytics-key", "1"));

        page.call("DHAnalytics", "sendLeaveAnalytics", "{}");
        WeexPage.waitFor(() -> counted(backend, "analytics-key", "2"));
    }

    /**
     * True when any received call has interface id yyyhsjtj with the given key and statistics
     * type. Earlier calls count as well, since the whole list is searched.
     */
    private static boolean counted(Backend backend, String key, String type) {
        return backend.received().stream().anyMatch(r -> "yyyhsjtj".equals(r.interfaceId)
                && key.equals(r.param("key")) && type.equals(r.param("statisticsType")));
    }
}
