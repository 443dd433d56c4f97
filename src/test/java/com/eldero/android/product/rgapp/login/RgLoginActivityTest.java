/*
 * Drives the login screen against Backend. Each test fills the fields and taps login, then reads
 * the outcome from three places: the toasts, whether the activity finishes, and the requests
 * Backend recorded through lastCall. A successful login is also caught on the RxBus
 * "RX_BUS_LOGIN_RG" channel. The agreement tick, checkTipIv, must be set before login, otherwise
 * nothing is sent.
 */
package com.eldero.android.product.rgapp.login;

import static com.eldero.android.product.rgapp.RgappScreens.lastCall;
import static com.eldero.android.product.rgapp.RgappScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eldero.android.backend.Backend;
import com.eldero.android.complat.RxBus;
import com.eldero.android.product.rgapp.login.activity.RgLoginActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The login screen (route /rgapp/user/RgLoginActivity) against the stand-in portal gateway. */
@RunWith(RobolectricTestRunner.class)
public class RgLoginActivityTest {

    private RgLoginActivity start() {
        // Backend is set up before the activity is built, so its first requests already reach it.
        Backend.shared();
        return Robolectric.buildActivity(RgLoginActivity.class).setup().get();
    }

    @Test
    public void loginWithTheAgreementTickedReportsTheUserAndCloses() {
        List<Map<String, Object>> results = new ArrayList<>();
        // The listener subscribes before the screen starts so that it cannot miss the result. It
        // is disposed once the activity finishes.
        Disposable listener = RxBus.getInstance().toObservable("RX_BUS_LOGIN_RG")
                .subscribe(msg -> results.add((Map<String, Object>) msg.getContent()));
        RgLoginActivity activity = start();
        activity.binding.userName.setText("jszw100000001");
        activity.binding.userPassword.setText("Rg@2024pass");
        // Ticking the agreement is required; without it, the test below shows no request is sent.
        activity.binding.checkTipIv.performClick();
        activity.binding.loginTv.performClick();

        // The login is asynchronous, and the activity finishes only after it succeeds.
        waitFor(activity::isFinishing);
        listener.dispose();
        assertEquals("jszw100000001", lastCall("newRgLoginForJis").param("loginname"));
        // the password travels AES-encrypted, never as typed
        assertFalse("Rg@2024pass".equals(lastCall("newRgLoginForJis").param("password")));
        assertEquals(1, results.size());
        assertEquals(true, results.get(0).get("isSuccess"));
    }

    @Test
    public void withoutTheAgreementNothingIsSent() {
        // The last recorded request is kept so that an identity comparison later shows no new
        // request was made.
        Backend.Request before = lastCall("newRgLoginForJis");
        RgLoginActivity activity = start();
        activity.binding.userName.setText("jszw100000001");
        activity.binding.userPassword.setText("Rg@2024pass");
        activity.binding.loginTv.performClick();

        // The agreement check runs at once on the click, so this toast is read without waiting.
        assertEquals("请先阅读并同意用户协议！", ShadowToast.getTextOfLatestToast());
        assertTrue(before == lastCall("newRgLoginForJis"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheGatewayMessageAndStays() {
        RgLoginActivity activity = start();
        activity.binding.checkTipIv.performClick();
        activity.binding.userName.setText("jszw100000001");
        activity.binding.userPassword.setText("wrong-pass");
        activity.binding.loginTv.performClick();

        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedOnTheScreen() {
        RgLoginActivity activity = start();
        activity.binding.checkTipIv.performClick();
        activity.binding.loginTv.performClick();
        // Fields are checked in order, name before password: the password prompt appears only once
        // a name is set.
        assertEquals("请输入账户名", ShadowToast.getTextOfLatestToast());
        activity.binding.userName.setText("someone");
        activity.binding.loginTv.performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }
}
