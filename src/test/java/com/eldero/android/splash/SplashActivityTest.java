/*
 * Starts the splash screen under Robolectric and checks that, when its signature check fails, it
 * shows a refusal toast and finishes after a delay. The main looper is advanced by hand so the
 * delayed close can be timed.
 */
package com.eldero.android.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The signature check holds: an app whose signature does not match says so and closes two seconds later. */
    @Test
    public void unsignedAppIsRefusedAndCloses() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("非法应用，两秒后退出！", ShadowToast.getTextOfLatestToast());
        // Advancing 1900 ms and then 200 more brackets the two-second close: the activity is still
        // open at 1900 and finishing by 2100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.isFinishing());
    }
}
