/*
 * Drives registration against Backend. A code is sent to a mobile number, the code is read back
 * from Backend's "rgapp" data, and the form is submitted. The test then waits for the activity to
 * finish and looks for the stored account in Backend's users. The other tests show that a wrong
 * code is refused by the server and that local checks, in a fixed order, stop the form before any
 * real-name request is made.
 */
package com.eldero.android.product.rgapp.login;

import static com.eldero.android.product.rgapp.RgappScreens.lastCall;
import static com.eldero.android.product.rgapp.RgappScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.product.rgapp.login.activity.RgRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Registration as the login screen opens it (title "注册"): the SMS code first, then the real-name
 * check and the account, against the stand-in portal gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class RgRegisterActivityTest {

    private RgRegisterActivity start() {
        Backend.shared();
        // The "title" extra sets the screen's heading, which the first test checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RgRegisterActivity.class).putExtra("title", "注册");
        return Robolectric.buildActivity(RgRegisterActivity.class, intent).setup().get();
    }

    private static String codeSentTo(String mobile) {
        // smsCodes maps a token to an entry with "mobile" and "code". The first entry whose mobile
        // matches wins, and null is returned when none does.
        JSONObject codes = Backend.shared().data("rgapp").getJSONObject("smsCodes");
        for (String token : codes.keySet()) {
            if (mobile.equals(codes.getJSONObject(token).getString("mobile"))) {
                return codes.getJSONObject(token).getString("code");
            }
        }
        return null;
    }

    @Test
    public void codeThenCheckedNameRegistersTheAccount() {
        RgRegisterActivity activity = start();
        assertEquals("注册", activity.binding.topRl.titleTv.getText().toString());
        activity.binding.phoneEt.setText("13900006666");
        // The code must be sent before registering; without it, the form stops at "请先发送验证码".
        activity.binding.sendcodeTv.performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        activity.binding.nicknameEt.setText("小王");
        activity.binding.nameEt.setText("王芳");
        activity.binding.papernumberEt.setText("320102199001011232");
        activity.binding.psdEt.setText("abc12345");
        activity.binding.confirmPsdEt.setText("abc12345");
        // The code is read from the server's own record, so it matches what was sent to this
        // number.
        activity.binding.codeEt.setText(codeSentTo("13900006666"));
        activity.binding.checkTipIv.performClick();
        activity.binding.registerTv.performClick();

        waitFor(activity::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小王", lastCall("newRgRegisterForJis").param("nickname"));
        // the account the server keeps: the random jszw user name, the password as typed
        JSONObject user = null;
        // The loop keeps the last user with this mobile, so a repeated registration of the same
        // number would pick the newest one.
        for (Object item : Backend.shared().data("rgapp").getJSONArray("users")) {
            if ("13900006666".equals(((JSONObject) item).getString("mobile"))) {
                user = (JSONObject) item;
            }
        }
        assertEquals("abc12345", user.getString("password"));
        // The generated login name is "jszw" followed by nine digits from 0 to 8.
        assertTrue(user.getString("loginname").matches("jszw[0-8]{9}"));
    }

    @Test
    public void aWrongCodeIsRefusedByTheServerAndTheScreenStays() {
        RgRegisterActivity activity = start();
        activity.binding.phoneEt.setText("13900003333");
        activity.binding.sendcodeTv.performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        activity.binding.nameEt.setText("王芳");
        activity.binding.papernumberEt.setText("320102199001011232");
        activity.binding.psdEt.setText("abc12345");
        activity.binding.confirmPsdEt.setText("abc12345");
        // The code here does not match the one sent, and the server's answer keeps the screen
        // open.
        activity.binding.codeEt.setText("000000x");
        activity.binding.checkTipIv.performClick();
        activity.binding.registerTv.performClick();

        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theFormIsCheckedInOrderBeforeAnythingIsSent() {
        Backend.Request before = lastCall("realNameAuthentication");
        RgRegisterActivity activity = start();
        activity.binding.checkTipIv.performClick();
        activity.binding.registerTv.performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        activity.binding.nameEt.setText("王芳");
        // This number differs from the accepted one used later only in its last character, so the
        // check rejects it on more than length or digit count.
        activity.binding.papernumberEt.setText("320102199001011230");
        activity.binding.registerTv.performClick();
        assertEquals("身份证号格式有误，请重新输入", ShadowToast.getTextOfLatestToast());
        activity.binding.papernumberEt.setText("320102199001011232");
        activity.binding.phoneEt.setText("13900004444");
        // "12345678" is all digits and is rejected, while "abc12345" passes.
        activity.binding.psdEt.setText("12345678");
        activity.binding.registerTv.performClick();
        assertEquals("密码格式错误，请重新输入", ShadowToast.getTextOfLatestToast());
        activity.binding.psdEt.setText("abc12345");
        activity.binding.confirmPsdEt.setText("abc12346");
        activity.binding.registerTv.performClick();
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        activity.binding.confirmPsdEt.setText("abc12345");
        activity.binding.registerTv.performClick();
        assertEquals("请先发送验证码", ShadowToast.getTextOfLatestToast());
        // No real-name request was recorded, because every failure above stopped the form before
        // sending.
        assertEquals(before, lastCall("realNameAuthentication"));
    }
}
