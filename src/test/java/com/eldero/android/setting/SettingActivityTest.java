/*
 * Starts SettingActivity in Robolectric, clicks the push row through the activity's view binding,
 * and polls with Idle.until until the issetting_pushopen preference is true. It also waits for the
 * versionupdate request the screen sends, counting only requests received after the test began.
 * The preference is removed at the end, so later tests start without it.
 */
package com.eldero.android.setting;

import static org.junit.Assert.assertTrue;

import com.eldero.android.backend.Backend;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.product.Idle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 设置 of the setting module ("/setting/SettingActivity"): the push row switches push through the app's push service. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void tappingThePushRowSwitchesPushOn() {
        // The number of requests received so far; the check below skips them.
        long before = Backend.shared().received().size();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        try {
            activity.binding.pushLl.performClick();
            assertTrue(Idle.until(() -> SPUtils.init().getBoolean("issetting_pushopen", false), 2000));
            // the update check the screen starts has its answer before the test ends
            assertTrue(Idle.until(() -> Backend.shared().received().stream().skip(before).anyMatch(r -> "versionupdate".equals(r.interfaceId)), 10000));
            Idle.until(() -> false, 500);
        } finally {
            // Runs even when an assertion fails, so the flag never outlives the test.
            SPUtils.init().remove("issetting_pushopen");
        }
    }
}
