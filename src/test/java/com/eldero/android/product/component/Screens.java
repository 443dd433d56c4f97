/*
 * Helpers shared by the screen tests: waitFor pumps the main looper until a condition over a
 * screen or the Backend holds, and texts collects the visible text of a view tree.
 */
package com.eldero.android.product.component;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Waiting for the stand-in backend's answers, and reading what a screen shows. */
final class Screens {

    private Screens() {
    }

    /** Runs the main looper until the condition holds (answers are delivered on the main thread). */
    static void waitFor(BooleanSupplier condition) {
        // The deadline bounds a condition that never comes true: after 20 seconds the test fails
        // instead of hanging.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            // Idling runs everything already posted to the main thread. The short sleep lets
            // background threads post their answers before the next round.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption becomes a test failure, since waitFor declares no checked
                // exception.
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown TextViews under view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view drops its whole subtree, so texts under a GONE or INVISIBLE parent are
        // never collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
