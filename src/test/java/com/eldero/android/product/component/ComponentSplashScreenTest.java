/*
 * Drives the launch activity under Robolectric through three paths: agreeing to the consent
 * dialog, declining it, and starting with the phone-state and location permissions refused. The
 * consent flag lives in SpUtils under SHOWYS, and the tests that need a given path set it, and
 * isFirst, before building the activity. Idling the main looper lets posted work and the countdown
 * run. The first test edits the splash text in the shared backend data and restores it in a
 * finally block, so later tests see the original.
 */
package com.eldero.android.product.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import android.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.complat.utils.SpUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The component's launch screen (it has no signature check): the privacy consent, then with the
 * permissions the skip button, the splash text from the backend and, after the countdown, the guide.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentSplashScreenTest {

    @Test
    public void agreeingShowsTheSplashAndTheCountdownOpensTheGuide() {
        // Takes the first splash picture's JSON object itself, so a change made through it is what
        // the activity later receives from the backend.
        JSONObject pic = Backend.shared().data("core").getJSONObject("splash").getJSONArray("pics").getJSONObject(0);
        // Keeps the original text so the finally block can put it back; the backend data is shared
        // between tests.
        String text = pic.getString("text");
        pic.put("text", "Component splash words");
        try {
            // Permissions are granted before the activity is built, so the permission step after
            // consent succeeds rather than taking the refusal path.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();
            // While the consent dialog is up, the skip button stays hidden.
            assertEquals(View.GONE, activity.findViewById(R.id.splash_jump_rl).getVisibility());
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the work posted by the button click; without it the flag and the visibility
            // below would still show the old state.
            shadowOf(Looper.getMainLooper()).idle();
            // The default passed here is true, so the assertion only passes if agreeing stored
            // false explicitly.
            assertFalse(SpUtils.getInstance().getBoolean("SHOWYS", true));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_jump_rl).getVisibility());

            TextView title = activity.findViewById(R.id.splash_title_tv);
            // The title is filled in once the backend answers, so the test waits for the replaced
            // text rather than reading it at once.
            Screens.waitFor(() -> "Component splash words".equals(title.getText().toString()));

            // Moves the main looper's clock forward five seconds, which runs out the countdown and
            // starts the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.eldero.android.helpguide.HelpGuideActivity", next.getComponent().getClassName());
            // Leaving the splash also finishes it, so Back does not return to it.
            assertTrue(activity.isFinishing());
        } finally {
            pic.put("text", text);
        }
    }

    @Test
    public void decliningClosesTheSplashAndTheSkipButtonOpensMainOnceAgreed() {
        // Setting SHOWYS to true makes the activity show the consent dialog on create.
        SpUtils.getInstance().putBoolean("SHOWYS", true);
        SplashActivity declined = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(declined.isFinishing());
        // The default here is false, so this proves declining leaves SHOWYS stored as true and the
        // dialog will show again next launch.
        assertTrue(SpUtils.getInstance().getBoolean("SHOWYS", false));

        // With consent already given and isFirst false, the second activity shows no dialog, and
        // its skip target is the main screen rather than the guide.
        SpUtils.getInstance().putBoolean("SHOWYS", false);
        SpUtils.getInstance().putBoolean("isFirst", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashActivity agreed = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();
        // Idling lets the permission check and the work it posts finish, so the skip button is
        // shown and clickable.
        shadowOf(Looper.getMainLooper()).idle();
        agreed.findViewById(R.id.splash_jump_rl).performClick();
        Intent next = shadowOf(agreed).getNextStartedActivity();
        assertEquals("com.eldero.android.product.appproject.MainActivity", next.getComponent().getClassName());
        assertTrue(agreed.isFinishing());
    }

    @Test
    public void refusingThePermissionsStillLeavesTheSplashForMain() {
        // The same flags as the agreed run, but with both permissions denied; the refusal must
        // still lead to the main screen.
        SpUtils.getInstance().putBoolean("SHOWYS", false);
        SpUtils.getInstance().putBoolean("isFirst", false);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashActivity refused = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is clicked here, so the main screen is reached by the activity itself once the
        // refused permissions are handled.
        Intent next = shadowOf(refused).getNextStartedActivity();
        assertEquals("com.eldero.android.product.appproject.MainActivity", next.getComponent().getClassName());
        assertTrue(refused.isFinishing());
    }
}
