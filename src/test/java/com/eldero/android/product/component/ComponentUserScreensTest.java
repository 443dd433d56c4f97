/*
 * Walks each user screen once through a refusal and then a success: e-mail registration, e-mail
 * and phone password resets, phone and group login, and the social login buttons. Accounts are
 * added straight into the backend's component data with addUser, which returns the same JSON
 * object, so a test can read the stored password after a reset. Verification codes are read back
 * from that data's codes object after the screen asks for one, and login state is checked through
 * UserManager. Screens that need extras are built from an intent given an explicit class name.
 */
package com.eldero.android.product.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.component.user.activity.UserCommonRegister;
import com.eldero.android.product.component.user.activity.UserCommonUpdatePass;
import com.eldero.android.product.component.user.activity.UserGroupLogin;
import com.eldero.android.product.component.user.activity.UserPhoneLogin;
import com.eldero.android.product.component.user.activity.UserPhoneUpdatePass;
import com.eldero.android.product.component.user.activity.UserSocialLogin;
import com.eldero.android.product.data.local.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Registering by e-mail, resetting passwords, the phone, group and social logins: each once, with its refusal. */
@RunWith(RobolectricTestRunner.class)
public class ComponentUserScreensTest {

    @Test
    public void registersAnEmailAccountOnceBothPasswordsMatch() {
        // Registration needs no extras, so the activity is built with its default intent.
        UserCommonRegister screen = Robolectric.buildActivity(UserCommonRegister.class).setup().get();
        type(screen, R.id.user_register_email, "newcomer@county-news.example");
        type(screen, R.id.user_register_nickname, "Newcomer");
        type(screen, R.id.user_register_password, "first1");
        // The confirmation differs from the password, which must be refused before any request.
        type(screen, R.id.user_register_confirm_password, "other1");
        screen.findViewById(R.id.user_register_submit).performClick();
        // The mismatch toast is checked right after the click, with no wait, and the screen stays
        // open.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        type(screen, R.id.user_register_confirm_password, "first1");
        screen.findViewById(R.id.user_register_submit).performClick();
        // A successful registration finishes the screen and leaves the new user logged in under
        // the chosen nickname.
        Screens.waitFor(screen::isFinishing);
        assertTrue(UserManager.isLogin());
        assertEquals("Newcomer", new UserManager().getUserInfo().getName());
    }

    @Test
    public void resetsAnEmailAccountsPasswordWithTheCodeSentToIt() {
        // The returned object is the same one added to the backend, so its password field shows
        // the reset below.
        JSONObject user = addUser("reset@county-news.example", "before1");
        Intent intent = new Intent().putExtra("loginEmail", "reset@county-news.example");
        // The class name is set on the intent so Robolectric builds this activity with the extra
        // attached.
        UserCommonUpdatePass screen = Robolectric.buildActivity(UserCommonUpdatePass.class,
                intent.setClassName("com.eldero.android.product", UserCommonUpdatePass.class.getName())).setup().get();
        screen.findViewById(R.id.sendcode_btn).performClick();
        // The code only appears in the backend data once the send button's request is handled.
        Screens.waitFor(() -> code("reset@county-news.example") != null);

        type(screen, R.id.user_register_code, code("reset@county-news.example"));
        type(screen, R.id.user_register_password, "after12");
        // The two new passwords differ by one character, so the reset is refused before the code
        // is checked.
        type(screen, R.id.user_register_common_confirm_password, "after13");
        screen.findViewById(R.id.user_register_submit).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.user_register_common_confirm_password, "after12");
        screen.findViewById(R.id.user_register_submit).performClick();
        Screens.waitFor(screen::isFinishing);
        // The backend record now holds the new password.
        assertEquals("after12", user.getString("password"));
    }

    @Test
    public void aPhoneResetRefusesAWrongCodeAndTakesTheRightOne() {
        JSONObject user = addUser("13700000043", "before1");
        Intent intent = new Intent().putExtra("phone", "13700000043");
        UserPhoneUpdatePass screen = Robolectric.buildActivity(UserPhoneUpdatePass.class,
                intent.setClassName("com.eldero.android.product", UserPhoneUpdatePass.class.getName())).setup().get();
        screen.findViewById(R.id.sendcode_btn).performClick();
        Screens.waitFor(() -> code("13700000043") != null);

        // Picks a code that cannot match: if the real code is 000000 the wrong one is 111111,
        // otherwise 000000.
        String wrong = code("13700000043").equals("000000") ? "111111" : "000000";
        type(screen, R.id.user_register_code, wrong);
        type(screen, R.id.user_register_password, "after12");
        type(screen, R.id.user_updatepass_confirm, "after12");
        screen.findViewById(R.id.user_register_submit).performClick();
        Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong code the stored password is unchanged.
        assertEquals("before1", user.getString("password"));

        // Only the code is corrected; both password fields keep the matching values typed above.
        type(screen, R.id.user_register_code, code("13700000043"));
        screen.findViewById(R.id.user_register_submit).performClick();
        Screens.waitFor(screen::isFinishing);
        assertEquals("after12", user.getString("password"));
    }

    @Test
    public void phoneLoginRefusesAWrongPasswordThenLogsIn() {
        addUser("13700000041", "phone41");
        UserPhoneLogin screen = Robolectric.buildActivity(UserPhoneLogin.class).setup().get();
        // A wrong password is refused with a toast and the screen stays open.
        logIn(screen, "13700000041", "wrong41");
        Screens.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        logIn(screen, "13700000041", "phone41");
        Screens.waitFor(screen::isFinishing);
        // After a good login the stored user carries the account as its login name.
        assertEquals("13700000041", new UserManager().getUserInfo().getLoginname());
    }

    @Test
    public void groupLoginRefusesAWrongPasswordThenLogsIn() {
        addUser("13700000042", "group42");
        UserGroupLogin screen = Robolectric.buildActivity(UserGroupLogin.class).setup().get();
        logIn(screen, "13700000042", "wrong42");
        Screens.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        // Group login takes the same fields and ids as phone login, so the shared logIn helper
        // serves both.
        logIn(screen, "13700000042", "group42");
        Screens.waitFor(screen::isFinishing);
        assertEquals("13700000042", new UserManager().getUserInfo().getLoginname());
    }

    @Test
    public void socialLoginShowsThePlatformsRefusalAndStays() {
        // The extra key is used exactly as spelled here and names the screen class as its value.
        Intent intent = new Intent().putExtra("tragetName", UserPhoneLogin.class.getName());
        UserSocialLogin screen = Robolectric.buildActivity(UserSocialLogin.class,
                intent.setClassName("com.eldero.android.product", UserSocialLogin.class.getName())).setup().get();
        screen.findViewById(R.id.user_login_qq).performClick();
        // The first social button is refused with the platform's own message.
        assertEquals("QQ is not available", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.user_login_wechat).performClick();
        // The second social button is refused because its app is not installed; neither refusal
        // logs in or closes the screen.
        assertEquals("请先安装对应的应用", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertFalse(UserManager.isLogin());
    }

    /**
     * Fills both fields and asserts the button is enabled before clicking, so a disabled button
     * fails here rather than being clicked to no effect.
     */
    private static void logIn(Activity screen, String account, String password) {
        type(screen, R.id.user_login_account, account);
        type(screen, R.id.user_login_password, password);
        assertTrue(screen.findViewById(R.id.user_login_btn).isEnabled());
        screen.findViewById(R.id.user_login_btn).performClick();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Returns null until a code has been stored for the account, which the waits above rely on.
     */
    private static String code(String account) {
        return Backend.shared().data("component").getJSONObject("codes").getString(account);
    }

    /** A user of this test's own in the backend's data. */
    private static JSONObject addUser(String loginname, String password) {
        // The JSONObject(true) constructor keeps fields in insertion order.
        JSONObject user = new JSONObject(true);
        user.put("loginname", loginname);
        user.put("password", password);
        user.put("name", loginname);
        // A login name with an @ counts as an e-mail account: it fills email and type 0; any other
        // fills mobile and type 1.
        user.put("mobile", loginname.contains("@") ? "" : loginname);
        user.put("email", loginname.contains("@") ? loginname : "");
        // The uuid and token are derived from the login name, so each account gets its own values.
        user.put("uuid", "u-" + loginname);
        user.put("token", "t-" + loginname);
        user.put("type", loginname.contains("@") ? "0" : "1");
        // Appending to the shared users array is what lets the login and reset screens find the
        // account.
        Backend.shared().data("component").getJSONArray("users").add(user);
        return user;
    }
}
