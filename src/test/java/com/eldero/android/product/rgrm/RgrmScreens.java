/*
 * Static helpers shared by the rgrm screen tests. waitFor pumps the main looper until a condition
 * holds, forgetLastTap resets the app's double-tap guard, and logIn saves a user as logged in. The
 * private constructor keeps the class from being instantiated.
 */
package com.eldero.android.product.rgrm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.component.user.UserInfoDao;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Waiting for the stand-in backend's answers, and a logged-in user of its data. */
final class RgrmScreens {

    private RgrmScreens() {
    }

    /** Runs the main looper until the condition holds (answers are delivered on the main thread). */
    static void waitFor(BooleanSupplier condition) {
        // The deadline is 20 seconds by nanoTime. The condition is checked before any idling, so a
        // condition that already holds returns at once.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            // Runs the queued main-thread tasks, then sleeps 20 ms to give background work time to
            // post its answer before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Forgets the last tap the app's double-tap guard counted (a static time kept across tests, whose clocks
     * each start anew), so the next tap counts.
     */
    static void forgetLastTap() {
        try {
            // The static field is found by name through reflection, and setLong is given a null
            // target because the field is static. A lookup failure becomes an AssertionError.
            java.lang.reflect.Field last = Class.forName("com.eldero.android.complat.DoubleClickUtils").getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in the first user of the backend's data/rgapp.json. */
    static void logIn() {
        UserInfoBean user = new UserInfoBean();
        user.setUuid("rg-u-1001");
        user.setLoginname("jszw100000001");
        user.setName("李明");
        user.setMobile("13800001111");
        UserInfoDao dao = new UserInfoDao();
        dao.saveUserInfo(user);
        dao.setLoginState(user.getName(), UserInfoDao.STATE_LOGIN);
    }
}
