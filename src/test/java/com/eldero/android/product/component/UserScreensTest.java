/*
 * Drives the login and phone registration activities in Robolectric against the shared Backend.
 * The login tests fill the account and password fields and check three things: the button enables
 * only with both filled, a good password finishes the screen and leaves UserManager logged in, and
 * a refused one keeps the screen open with a toast. Registration runs step one to send a code,
 * reads the code back from the backend's codes map and submits it on step two; other tests start
 * step two directly. Each registration test uses its own phone number, so codes in the shared
 * backend do not mix.
 */
package com.eldero.android.product.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.component.user.activity.UserCommonLogin;
import com.eldero.android.product.component.user.activity.UserPhoneRegisterOne;
import com.eldero.android.product.component.user.activity.UserPhoneRegisterTwo;
import com.eldero.android.product.data.local.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Logging in with an e-mail account, a refused password, and registering a phone number with a sent code. */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    @Test
    public void logsInWithEmailAndPassword() {
        UserCommonLogin activity = Robolectric.buildActivity(UserCommonLogin.class).setup().get();
        EditText account = activity.findViewById(R.id.user_login_account);
        EditText password = activity.findViewById(R.id.user_login_password);
        Button login = activity.findViewById(R.id.user_login_btn);
        // Both fields are empty after setup, so the button starts disabled.
        assertFalse("the button waits for both fields", login.isEnabled());

        // The trailing blank is typed on purpose; the account field strips it, as the next
        // assertion shows.
        account.setText("reader@county-news.example ");
        password.setText("secret1");
        assertEquals("blanks are taken out of the account", "reader@county-news.example", account.getText().toString());
        assertTrue(login.isEnabled());
        login.performClick();

        // A successful login finishes the screen; the stored user then has the backend's name
        // Reader and uuid u-1.
        Screens.waitFor(activity::isFinishing);
        assertTrue(UserManager.isLogin());
        assertEquals("Reader", new UserManager().getUserInfo().getName());
        assertEquals("u-1", new UserManager().getUser().getUuid());
    }

    @Test
    public void aWrongPasswordKeepsTheScreenAndSaysWhy() {
        UserCommonLogin activity = Robolectric.buildActivity(UserCommonLogin.class).setup().get();
        ((EditText) activity.findViewById(R.id.user_login_account)).setText("reader@county-news.example");
        ((EditText) activity.findViewById(R.id.user_login_password)).setText("guess");
        // The password guess is refused by the backend.
        activity.findViewById(R.id.user_login_btn).performClick();

        Screens.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the screen stays open and no login is recorded.
        assertFalse(activity.isFinishing());
        assertFalse(UserManager.isLogin());
    }

    @Test
    public void registersAPhoneNumberWithTheCodeSentToIt() {
        UserPhoneRegisterOne first = Robolectric.buildActivity(UserPhoneRegisterOne.class).setup().get();
        ((EditText) first.findViewById(R.id.user_register_phone)).setText("13900000001");
        // Sending the code for a filled-in number finishes step one and starts step two with the
        // number under phoneStr.
        first.findViewById(R.id.user_sendcode_btn).performClick();

        Screens.waitFor(first::isFinishing);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(UserPhoneRegisterTwo.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000001", next.getStringExtra("phoneStr"));
        // The code is not shown on screen, so it is read from where the backend stored it, keyed
        // by phone number.
        String code = Backend.shared().data("component").getJSONObject("codes").getString("13900000001");
        assertNotNull(code);

        UserPhoneRegisterTwo second = Robolectric.buildActivity(UserPhoneRegisterTwo.class, next).setup().get();
        ((EditText) second.findViewById(R.id.user_register_code)).setText(code);
        ((EditText) second.findViewById(R.id.user_register_password)).setText("newpass1");
        ((EditText) second.findViewById(R.id.user_register_confirm_password)).setText("newpass1");
        Button submit = second.findViewById(R.id.user_register_submit);
        // Code, password and confirmation are all filled, so submit is enabled.
        assertTrue(submit.isEnabled());
        submit.performClick();

        Screens.waitFor(second::isFinishing);
        assertTrue(UserManager.isLogin());
        // The new account's login name is the phone number.
        assertEquals("13900000001", new UserManager().getUserInfo().getLoginname());
    }

    @Test
    public void aBlankTypedInThePasswordIsTakenOutOfThePasswordAndLeavesTheCode() {
        Intent intent = new Intent().putExtra("phoneStr", "13900000003");
        UserPhoneRegisterTwo screen = Robolectric.buildActivity(UserPhoneRegisterTwo.class,
                intent.setClassName("com.eldero.android.product", UserPhoneRegisterTwo.class.getName())).setup().get();
        EditText code = screen.findViewById(R.id.user_register_code);
        EditText password = screen.findViewById(R.id.user_register_password);
        code.setText("123456");
        // The blank typed in the password is removed there and does not touch the code field.
        password.setText("new pass1");
        assertEquals("123456", code.getText().toString());
        assertEquals("newpass1", password.getText().toString());
    }

    @Test
    public void aWrongCodeRegistersNobody() {
        Intent intent = new Intent().putExtra("phoneStr", "13900000002");
        // Step two is opened directly, and 000000 is submitted as the code for a number that step
        // one never ran for.
        UserPhoneRegisterTwo screen = Robolectric.buildActivity(UserPhoneRegisterTwo.class,
                intent.setClassName("com.eldero.android.product", UserPhoneRegisterTwo.class.getName())).setup().get();
        ((EditText) screen.findViewById(R.id.user_register_code)).setText("000000");
        ((EditText) screen.findViewById(R.id.user_register_password)).setText("newpass1");
        ((EditText) screen.findViewById(R.id.user_register_confirm_password)).setText("newpass1");
        screen.findViewById(R.id.user_register_submit).performClick();

        // A refused code gives a toast, keeps the screen open and logs nobody in.
        Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertFalse(UserManager.isLogin());
    }
}
