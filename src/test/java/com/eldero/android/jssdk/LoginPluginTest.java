/*
 * Checks the page's login calls, served by two plugins registered as "LoginPlugin" and
 * "jssdk.LoginPlugin". The logged-in state lives in the user_info preferences: setUp removes
 * userinfo, and loggedIn writes a user, the auth-agreement flag and a type. loginApp either starts
 * the login screen for result and answers once that returns, or answers at once for a user who is
 * already stored.
 */
package com.eldero.android.jssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.eldero.android.base.BaseConfig;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.product.rgapp.login.activity.RgLoginActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The user calls of the pages: the app's LoginPlugin (login screen, user info) and the jssdk's own
 * (ticket from the server, logout, gateway).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPluginTest {

    /**
     * The stored user JSON; getUserInfo and loginApp answer with exactly this text.
     */
    private static final String USER = "{\"loginname\":\"zhangsan\",\"token\":\"tk-7\"}";

    private AppCompatActivity activity;
    private PluginHarness harness;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        harness = new PluginHarness(activity);
        // Only userinfo is removed; agreeAppAuth and type from an earlier test stay behind.
        SPUtils.init("user_info").remove("userinfo");
    }

    /**
     * Writes what the plugins read as a logged-in user. The tests pass type 2 for the loginApp
     * cases and 1 for the jssdk calls.
     */
    private static void loggedIn(int type) {
        SPUtils user = SPUtils.init("user_info");
        user.putString("userinfo", USER);
        user.put("agreeAppAuth", true);
        user.put("type", type);
    }

    @Test
    public void loginAppOpensTheLoginScreenAndAnswersWithTheUserWhoLoggedIn() {
        String callbackId = harness.exec("LoginPlugin", "loginApp", "[]");
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RgLoginActivity.class.getName(), login.intent.getComponent().getClassName());

        // The user is stored before the result is delivered, so the plugin finds it when the
        // result comes in.
        loggedIn(2);
        // The result intent is null, so the answer can only come from the stored preferences.
        harness.cordova.onActivityResult(login.requestCode, Activity.RESULT_OK, null);
        assertEquals(USER, harness.results.get(callbackId).getStrMessage());
    }

    @Test
    public void aLoggedInUserIsNotAskedAgain() {
        loggedIn(2);
        assertEquals("已登录", harness.call("LoginPlugin", "loginApp", "[]"));
        assertEquals(USER, harness.call("LoginPlugin", "getUserInfo", "[]"));
    }

    @Test
    public void withoutAUserTheCallsSaySo() {
        assertEquals("未登录", harness.call("LoginPlugin", "getUserInfo", "[]"));
        // Without a user, getTicket answers with the same text as getUserInfo, while logout
        // answers with a different one.
        assertEquals("未登录", harness.call("jssdk.LoginPlugin", "getTicket", "[]"));
        assertEquals("暂无用户登录信息", harness.call("jssdk.LoginPlugin", "logout", "[]"));
    }

    @Test
    public void getTicketAsksTheServerForTheUsersTicket() throws Exception {
        loggedIn(1);
        // getTicket answers with a JSON object from the server: result true, the app's APPMARK as
        // app_id and a 32-character ticket.
        JSONObject ticket = new JSONObject(harness.call("jssdk.LoginPlugin", "getTicket", "[]"));
        assertTrue(ticket.getBoolean("result"));
        assertEquals(BaseConfig.APPMARK, ticket.getString("app_id"));
        assertEquals(32, ticket.getString("ticket").length());
    }

    @Test
    public void logoutForgetsTheUser() {
        loggedIn(1);
        assertEquals("注销成功", harness.call("jssdk.LoginPlugin", "logout", "[]"));
        // logout removes the stored userinfo; the default argument makes the missing key read as
        // empty.
        assertEquals("", SPUtils.init("user_info").getString("userinfo", ""));
    }

    @Test
    public void getGatewayGivesTheLoginGateway() {
        // getGateway answers with BaseConfig.JIS_API unchanged.
        assertEquals(BaseConfig.JIS_API, harness.call("jssdk.LoginPlugin", "getGateway", "[]"));
    }
}
