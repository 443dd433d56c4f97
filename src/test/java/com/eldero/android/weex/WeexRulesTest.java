/*
 * Calls single Weex modules through WeexPage and checks the exact answer maps on edge cases. These
 * cover storage refusals, confirm without labels, region picker levels, navigator pop to a named
 * page, user info gated by login and consent, and launching an app that is absent. Results that
 * normally return from another activity are fed straight into instance.onActivityResult, so these
 * cases rely on the request codes the modules answer to.
 */
package com.eldero.android.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.eldero.android.complat.SPUtils;
import com.eldero.android.weex.navigator.RouterTracker;
import com.eldero.android.weex.notification.NotificationModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The rules and error answers the Weex modules and pages rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class WeexRulesTest {

    private static final Object CALLBACK = WeexPage.CALLBACK;

    @Test
    public void storageRefusesAnEmptyKeyAndAMissingValue() {
        WeexPage page = WeexPage.open();
        // An empty key is refused with result "failed" and data "invalid_param".
        page.call("storage", "getItem", "", CALLBACK);
        assertEquals("failed", page.lastAnswer().get("result"));
        assertEquals("invalid_param", page.lastAnswer().get("data"));

        // A null value survives into the argument list, and the module refuses it the same way as
        // an empty key.
        page.call("storage", "setItem", "name", null, CALLBACK);
        assertEquals("invalid_param", page.lastAnswer().get("data"));

        // A key that was never set answers the string "undefined", not an empty value.
        page.call("storage", "getItem", "never-set", CALLBACK);
        assertEquals("undefined", page.lastAnswer().get("data"));
    }

    @Test
    public void confirmUsesTheFirstLabelAsCancelAndShowsNothingWithoutLabels() {
        WeexPage page = WeexPage.open();
        // Without buttonLabels no dialog is built at all, so the latest dialog stays null.
        page.call("DHNotification", "confirm", "{\"title\":\"删除\",\"message\":\"确定删除？\"}", CALLBACK);
        assertNull(ShadowDialog.getLatestDialog());

        page.call("DHNotification", "confirm", "{\"title\":\"删除\",\"message\":\"确定删除？\",\"buttonLabels\":[\"取消\",\"删除\"]}", CALLBACK);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The negative button shows the first label, so it answers buttonIndex 0 with an empty
        // value.
        dialog.findViewById(com.eldero.android.jssdklib.R.id.dialog_negative_btn).performClick();
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) page.lastAnswer().get("data");
        assertEquals(0, data.get("buttonIndex"));
        assertEquals("", data.get("value"));
    }

    @Test
    public void regionResultHasTheColumnsOfItsLevel() {
        WeexPage page = WeexPage.open();
        List<String> provinces = Arrays.asList("江苏省", "浙江省");
        List<List<String>> cities = Arrays.asList(Arrays.asList("南京市", "南通市"), Collections.singletonList("杭州市"));
        List<List<List<String>>> regions = Arrays.asList(
                Arrays.asList(Collections.singletonList("玄武区"), Arrays.asList("崇川区", "如皋市")),
                Collections.singletonList(Collections.singletonList("西湖区")));
        // Level "2" with indexes 0, 1, 1 picks provinces[0] = 江苏省, then cities[0][1] = 南通市; the
        // third index would reach 如皋市, but level 2 leaves the "region" key out.
        NotificationModule.regionPickerResult("2", provinces, cities, regions, page.callback(), 0, 1, 1, null);
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) page.lastAnswer().get("data");
        assertEquals("江苏省", data.get("province"));
        assertEquals("南通市", data.get("cityName"));
        assertFalse(data.containsKey("region"));
    }

    @Test
    public void navigatorPopClosesPagesDownToTheNamedOne() {
        RouterTracker tracker = RouterTracker.getInstance();
        // The tracker is a singleton shared across tests, so it is emptied before pushing this
        // stack.
        tracker.popAll();
        Activity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Activity list = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Activity detail = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        tracker.push(home, "/weex/home.js");
        tracker.push(list, "/weex/list.js");
        tracker.push(detail, "/weex/detail.js");

        WeexPage page = new WeexPage(detail);
        // Given only "list.js", the pop closes detail and stops at the page pushed as
        // "/weex/list.js", leaving list and home open.
        page.call("navigator", "pop", "{\"url\":\"list.js\"}", CALLBACK);

        assertTrue(detail.isFinishing());
        assertFalse(list.isFinishing());
        assertFalse(home.isFinishing());
        assertEquals(true, page.lastAnswer().get("result"));
    }

    @Test
    public void userInfoNeedsALoginAndIsGivenOnceAgreed() {
        // Starts from no stored user, so the first call answers "未登录".
        SPUtils.init("user_info").remove("userinfo");
        WeexPage page = WeexPage.open();
        page.call("DHUser", "getUserInfo", CALLBACK);
        assertEquals("未登录", page.lastAnswer().get("message"));

        // A stored user and agreeUserAuth true together give result true, with the stored JSON
        // string returned unchanged as data.
        SPUtils.init("user_info").put("userinfo", "{\"uuid\":\"u-7\",\"name\":\"张三\"}");
        SPUtils.init("user_info").put("agreeUserAuth", true);
        page.call("DHUser", "getUserInfo", CALLBACK);
        assertEquals(true, page.lastAnswer().get("result"));
        assertEquals("{\"uuid\":\"u-7\",\"name\":\"张三\"}", page.lastAnswer().get("data"));
    }

    @Test
    public void patternLockResultDecidesTheAnswer() {
        WeexPage page = WeexPage.open();
        page.call("patternLock", "showPatternLock", "{\"type\":0}", CALLBACK);

        // Request code 10 with RESULT_OK and ISOK true answers result true, with the MESSAGE extra
        // as the message.
        page.instance.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("ISOK", true).putExtra("MESSAGE", "手势验证成功"));
        assertEquals(true, page.lastAnswer().get("result"));
        assertEquals("手势验证成功", page.lastAnswer().get("message"));

        // A cancelled result with no intent still answers, with the failure message.
        page.instance.onActivityResult(10, Activity.RESULT_CANCELED, null);
        assertEquals("手势验证失败", page.lastAnswer().get("message"));
    }

    @Test
    public void uploadCancelledAnswersTheCancel() {
        WeexPage page = WeexPage.open();
        page.call("DHUpload", "chooseFile", CALLBACK);
        // Cancelling the file choice under request code 1 answers "用户已取消".
        page.instance.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals("用户已取消", page.lastAnswer().get("message"));
    }

    @Test
    public void launchingAnAppThatIsNotInstalledFails() {
        WeexPage page = WeexPage.open();
        // No package of this name is installed in the Robolectric package manager, so the answer
        // is result false with "未安装".
        page.call("DHLauncher", "launchApp", "com.example.absent", CALLBACK);
        assertEquals(false, page.lastAnswer().get("result"));
        assertEquals("未安装", page.lastAnswer().get("message"));
    }
}
