/*
 * Starts the splash screen as the launcher would and checks what it does at start. Without a
 * stored policy acceptance, it shows the backend's caption and the agreement dialog, then refuses
 * the app with a toast and finishes. With "agreePolicy" already stored, no dialog appears and the
 * skip control becomes visible instead. launch() builds the launcher intent that both tests use.
 */
package com.eldero.android.product.appproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eldero.android.complat.SPUtils;
import com.eldero.android.product.Idle;
import com.eldero.android.product.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The splash is started with the main action and the launcher category, as the home screen
     * starts it.
     */
    private static SplashActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /**
     * Started as the launcher: the splash caption and the agreement come from the backend, and the app,
     * whose signature is not the product's, says it is refused and closes.
     */
    @Test
    public void launcherShowsSplashAndAgreementAndRefusesUnsignedApp() {
        SplashActivity activity = launch();
        TextView caption = activity.findViewById(R.id.splash_title_tv);
        // Both the dialog and the backend's caption arrive asynchronously, so one wait of up to
        // 10000 ms covers both.
        assertTrue(Idle.until(() -> ShadowDialog.getLatestDialog() != null && "Local news, every morning".contentEquals(caption.getText()), 10000));
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        assertEquals("非法应用，两秒后退出！", ShadowToast.getTextOfLatestToast());
        // The toast promises an exit, so the test allows up to 4000 ms for the activity to finish.
        assertTrue(Idle.until(activity::isFinishing, 4000));
    }

    /** Once the policy was accepted the agreement is not asked again: the countdown to the next screen runs. */
    @Test
    public void acceptedPolicyStartsTheCountdownInsteadOfTheAgreement() {
        // This is stored before launch(), so the splash finds it when it starts.
        SPUtils.init().put("agreePolicy", true);
        SplashActivity activity = launch();
        View jump = activity.findViewById(R.id.splash_jump_rl);
        assertTrue(Idle.until(() -> jump.getVisibility() == View.VISIBLE, 10000));
        // No dialog of any kind was shown, not only the agreement.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
