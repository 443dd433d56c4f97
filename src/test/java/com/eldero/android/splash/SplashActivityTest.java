package com.eldero.android.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eldero.android.backend.Backend;
import com.eldero.android.channel.ModuleScreens;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.product.Idle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The signature check holds: an app whose signature does not match says so and closes two seconds later. */
    @Test
    public void unsignedAppIsRefusedAndCloses() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("非法应用，两秒后退出！", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.isFinishing());
    }

    /**
     * A new version of the pages whose package is not a zip, or cannot be fetched: the start goes on as
     * when there is no update, with the splash caption, and the version is not recorded as held.
     */
    @Test
    public void aPackageThatCannotBeUnpackedOrFetchedLetsTheStartGoOn() {
        ModuleScreens.offeringNewPages(flag -> {
            for (String zip : new String[] {"files/weex/views/home/index.js", "files/weex/none.zip"}) {
                flag.put("flag", "pages" + zip.length());
                flag.put("zipUrl", Backend.shared().url() + zip);
                ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
                SplashActivity activity = controller.get();
                assertTrue(zip, Idle.until(() -> "Local news, every morning".contentEquals(activity.binding.splashTitleTv.getText()), 10000));
                controller.pause().stop().destroy();
            }
            assertEquals("", SPUtils.init().getString("FlagAndVersion"));
        });
    }

    /** A new version of the pages whose package holds no files: the start goes on, and the version is not recorded as held. */
    @Test
    public void aPackageWithNoFilesLetsTheStartGoOn() {
        ModuleScreens.offeringNewPages(flag -> {
            flag.put("flag", "pagesempty");
            flag.put("zipUrl", Backend.shared().url() + "files/weex/empty.zip");
            ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
            SplashActivity activity = controller.get();
            assertTrue(Idle.until(() -> "Local news, every morning".contentEquals(activity.binding.splashTitleTv.getText()), 10000));
            controller.pause().stop().destroy();
            assertEquals("", SPUtils.init().getString("FlagAndVersion"));
        });
    }
}
