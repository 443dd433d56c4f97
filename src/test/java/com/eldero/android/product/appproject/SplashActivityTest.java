package com.eldero.android.product.appproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eldero.android.backend.Backend;
import com.eldero.android.channel.ModuleScreens;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.product.Idle;
import com.eldero.android.product.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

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
        assertTrue(Idle.until(() -> ShadowDialog.getLatestDialog() != null && "Local news, every morning".contentEquals(caption.getText()), 10000));
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        assertEquals("非法应用，两秒后退出！", ShadowToast.getTextOfLatestToast());
        assertTrue(Idle.until(activity::isFinishing, 4000));
    }

    /** Once the policy was accepted the agreement is not asked again: the countdown to the next screen runs. */
    @Test
    public void acceptedPolicyStartsTheCountdownInsteadOfTheAgreement() {
        SPUtils.init().put("agreePolicy", true);
        SplashActivity activity = launch();
        View jump = activity.findViewById(R.id.splash_jump_rl);
        assertTrue(Idle.until(() -> jump.getVisibility() == View.VISIBLE, 10000));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * A new version of the pages whose package is not a zip, or cannot be fetched: the start goes on as
     * when there is no update, with the splash caption and the agreement.
     */
    @Test
    public void aPackageThatCannotBeUnpackedOrFetchedLetsTheStartGoOn() {
        ModuleScreens.offeringNewPages(flag -> {
            for (String zip : new String[] {"files/weex/views/home/index.js", "files/weex/none.zip"}) {
                flag.put("flag", "pages" + zip.length());
                flag.put("zipUrl", Backend.shared().url() + zip);
                Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
                ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
                TextView caption = controller.get().findViewById(R.id.splash_title_tv);
                assertTrue(zip, Idle.until(() -> "Local news, every morning".contentEquals(caption.getText()), 10000));
                controller.pause().stop().destroy();
            }
        });
    }

    /** A new version of the pages whose package holds no files: the start goes on, and the version is not recorded as held. */
    @Test
    public void aPackageWithNoFilesLetsTheStartGoOn() {
        ModuleScreens.offeringNewPages(flag -> {
            flag.put("flag", "pagesempty");
            flag.put("zipUrl", Backend.shared().url() + "files/weex/empty.zip");
            SplashActivity activity = launch();
            TextView caption = activity.findViewById(R.id.splash_title_tv);
            assertTrue(Idle.until(() -> "Local news, every morning".contentEquals(caption.getText()), 10000));
            assertEquals("", SPUtils.init().getString("FlagAndVersion"));
        });
    }
}
