/*
 * The test gets the intent the way a caller would, from AboutUsActivity.intent recorded on a plain
 * host activity. It then builds the screen from that intent, reads the aboutvison label, and
 * clicks the top bar's left icon to see the screen finish.
 */
package com.eldero.android.product.appproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** 关于我们 of the older screens: started by its intent, it shows the version; the top bar's back closes it. */
@RunWith(RobolectricTestRunner.class)
public class AppprojectAboutUsActivityTest {

    @Test
    public void showsTheVersionAndGoesBack() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AboutUsActivity.intent(caller);
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivity();

        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
        assertEquals("当前版本：3.0.5", activity.aboutvison.getText().toString());

        // The R class is named in full because this test sits in the appproject package, not in
        // the one that owns those ids.
        activity.findViewById(com.eldero.android.product.R.id.topbar_left_iv).performClick();
        assertTrue(activity.isFinishing());
    }
}
