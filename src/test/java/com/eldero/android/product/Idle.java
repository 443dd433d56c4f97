/*
 * Polls a condition while moving the main looper forward, with a wall-clock deadline.
 */
package com.eldero.android.product;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the main looper while the app's background work (its HTTP calls to the stand-in backend) goes on,
 * until a condition holds or the time is up.
 */
public final class Idle {

    private Idle() {
    }

    public static boolean until(BooleanSupplier done, long millis) {
        // The deadline is measured in wall time, not looper time.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Each round runs 50 ms of looper time, checks the condition, then sleeps 20 ms of
            // real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // Puts the interrupt flag back and gives up with false.
                return false;
            }
        }
        // One last check, so a condition met during the final round's sleep still counts.
        return done.getAsBoolean();
    }
}
