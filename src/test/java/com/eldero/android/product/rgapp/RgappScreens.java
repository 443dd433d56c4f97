/*
 * Static helpers shared by the rgapp tests. waitFor drains the main looper until a condition
 * holds. lastCall searches the requests the Backend has recorded. route performs an ARouter
 * navigation and returns the intent the application was asked to start.
 */
package com.eldero.android.product.rgapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import com.eldero.android.backend.Backend;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** What the rgapp tests share: waiting for the stand-in backend's answers, the calls it got. */
public final class RgappScreens {

    private RgappScreens() {
    }

    /** Runs the main looper until the condition holds (answers are delivered on the main thread). */
    public static void waitFor(BooleanSupplier condition) {
        // 20-second budget. Each round idles the main looper and then sleeps 20 ms so other
        // threads can post results. A timeout fails with an AssertionError instead of hanging the
        // test.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The last gateway call of the interface, or null. */
    public static Backend.Request lastCall(String interfaceId) {
        Backend.Request last = null;
        // Scans in recorded order and overwrites on each match, so the latest request wins; an
        // unknown id gives null, which callers check before calling param.
        for (Backend.Request request : Backend.shared().received()) {
            if (interfaceId.equals(request.interfaceId)) {
                last = request;
            }
        }
        return last;
    }

    /** Opens the route as the program does and answers the intent Android was handed. */
    public static Intent route(String path) {
        // navigation() is given no context, so the start is looked for on the application's
        // shadow.
        ARouter.getInstance().build(path).navigation();
        // Robolectric's getNextStartedActivity removes the intent it returns, so a later call sees
        // the next one.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started == null) {
            throw new AssertionError("nothing started for " + path);
        }
        return started;
    }
}
