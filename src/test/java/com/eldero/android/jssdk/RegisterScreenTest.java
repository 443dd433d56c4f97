/*
 * Builds RgRegisterActivity from the intent that RgRegisterActivity.intentActivity starts on a
 * plain host activity. It then checks the screen's title and the toasts its form shows for a
 * missing agreement, a missing name and a malformed phone number.
 */
package com.eldero.android.jssdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldero.android.product.rgapp.login.activity.RgRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The register screen (its layout is the jssdklib's activity_rg_register), started as the login screen
 * starts it, and the checks its form makes before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterScreenTest {

    private RgRegisterActivity start() {
        AppCompatActivity login = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RgRegisterActivity.intentActivity(login, "用户注册");
        // The intent is taken from the host's started-activity queue so its extras, the title
        // included, are exactly the ones the real caller sets.
        Intent intent = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(RgRegisterActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheFormUnderItsTitle() {
        RgRegisterActivity activity = start();
        assertEquals("用户注册", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void registeringNeedsTheAgreementThenAName() {
        RgRegisterActivity activity = start();
        activity.findViewById(R.id.register_tv).performClick();
        assertEquals("请先阅读并同意用户协议！", ShadowToast.getTextOfLatestToast());

        // Ticking check_tip_iv accepts the agreement, so the second click gets past it to the
        // empty-name check; this shows that the agreement is checked first.
        activity.findViewById(R.id.check_tip_iv).performClick();
        activity.findViewById(R.id.register_tv).performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCodeIsOnlySentToAMobileNumber() {
        RgRegisterActivity activity = start();
        ((EditText) activity.findViewById(R.id.phone_et)).setText("12345");
        activity.findViewById(R.id.sendcode_tv).performClick();
        assertEquals("手机号格式错误，请重新输入", ShadowToast.getTextOfLatestToast());
    }
}
