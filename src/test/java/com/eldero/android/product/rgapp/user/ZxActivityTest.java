/*
 * Opens the account write-off screen with no account stored, taps write-off, confirms the dialog,
 * and checks the request sent and the refusal toast. Backend.shared() is called first so the
 * shared backend exists before the screen sends anything; the screen is built with no intent.
 */
package com.eldero.android.product.rgapp.user;

import static com.eldero.android.product.rgapp.RgappScreens.lastCall;
import static com.eldero.android.product.rgapp.RgappScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.user.activity.ZxActivicity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 账号注销 (route /rgapp/user/ZxActivity): it asks first, then sends the stored account's token; with no
 * account stored on this device the portal refuses and the screen says so.
 */
@RunWith(RobolectricTestRunner.class)
public class ZxActivityTest {

    @Test
    public void confirmingSendsTheWriteOffAndShowsTheRefusalForAnUnknownAccount() {
        Backend.shared();
        ZxActivicity activity = Robolectric.buildActivity(ZxActivicity.class).setup().get();
        assertEquals("账号注销", activity.binding.topRl.titleTv.getText().toString());

        activity.binding.zhuxiaoTv.performClick();
        // The latest dialog is the confirmation the write-off tap just showed.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("注销将不可恢复，确定注销吗？", ((TextView) confirm.findViewById(R.id.dialog_tilte_tv)).getText().toString());
        confirm.findViewById(R.id.dialog_positive_btn).performClick();

        waitFor(() -> "账号信息有误".equals(ShadowToast.getTextOfLatestToast()));
        // With no stored account the token goes out as an empty string, and after the refusal the
        // screen stays open.
        assertEquals("", lastCall("rgnewWriteOffByToken").param("token"));
        assertFalse(activity.isFinishing());
    }
}
