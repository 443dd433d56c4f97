/*
 * Drives SettingActivity under Robolectric by clicking its rows, then checks the stored
 * preferences, the screen text and the activity it starts. Each test also waits for the
 * "versionupdate" request that the screen sends on start. The backend's received count is taken
 * before the activity is built, so that only requests made afterwards are searched. A finally
 * block removes the preference the test wrote, so the next test starts from the default.
 */
package com.eldero.android.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.eldero.android.backend.Backend;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.opinion.OpinionActivity;
import com.eldero.android.product.Idle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 设置 of the setting module ("/setting/SettingActivity"): the push row switches push through the app's push service. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void tappingThePushRowSwitchesPushOn() {
        // skip(before) later ignores requests already received before this activity existed.
        long before = Backend.shared().received().size();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        try {
            activity.binding.pushLl.performClick();
            // The preference is not checked at once; it is polled for up to 2 seconds until it
            // turns true.
            assertTrue(Idle.until(() -> SPUtils.init().getBoolean("issetting_pushopen", false), 2000));
            // the update check the screen starts has its answer before the test ends
            assertTrue(Idle.until(() -> Backend.shared().received().stream().skip(before).anyMatch(r -> "versionupdate".equals(r.interfaceId)), 10000));
            // The condition never holds, so this only lets pending work run for 500 ms before the
            // test ends.
            Idle.until(() -> false, 500);
        } finally {
            // This runs in finally so that a failed assertion still clears the key.
            SPUtils.init().remove("issetting_pushopen");
        }
    }

    @Test
    public void theFontSizeRowStoresTheChosenSizeAndTheFeedbackRowOpensFeedback() {
        long before = Backend.shared().received().size();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        try {
            activity.binding.fontsizeL1.performClick();
            // The font-size row opens a dialog. Child 3 of its content's first child is the choice
            // that shows "大号" and stores font_pos 3, where 1 is the fallback when the key is
            // absent.
            ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
            ((ViewGroup) sheet.getChildAt(0)).getChildAt(3).performClick();
            assertEquals("大号", activity.binding.zhong.getText().toString());
            assertEquals(3, SPUtils.init().getInt("font_pos", 1));

            activity.binding.feedbackL1.performClick();
            // The feedback row's launch is read from the application's queue of started
            // activities.
            assertEquals(OpinionActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
            assertTrue(Idle.until(() -> Backend.shared().received().stream().skip(before).anyMatch(r -> "versionupdate".equals(r.interfaceId)), 10000));
            Idle.until(() -> false, 500);
        } finally {
            SPUtils.init().remove("font_pos");
        }
    }
}
