/*
 * Robolectric tests of MainActivity. Two tests deliver a JSON "shortcut" extra, either at creation
 * or through newIntent, and check which activity the application starts next. A third makes the
 * app debuggable and feeds the debug button a drag as raw MotionEvents. Idle.until(() -> false,
 * 200) never succeeds; it is only used to let posted work run for 200 ms.
 */
package com.eldero.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.eldero.android.product.Idle;
import com.eldero.android.product.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Opened from the launcher shortcut "我的收藏" (the intent MainPresenter.setShortcuts gives it): the home
     * centre fills the screen and the collection opens above it.
     */
    @Test
    public void shortcutOpensItsTargetAboveTheHomeCentre() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("shortcut", "{\"iid\":\"s9\",\"title\":\"我的收藏\",\"jumpName\":\"我的收藏\",\"selectorType\":4}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Idle.until(() -> false, 200);
        // A fragment in main_fram shows the home centre is attached even though the shortcut's
        // target was opened.
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.main_fram));
        // The start is read from the application's shadow, where this target's intent is recorded.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.eldero.android.collect.activity.CollectActivity", next.getComponent().getClassName());
    }

    /**
     * Already open, the screen is handed another shortcut ("我的消息", the way a running singleTask activity
     * gets it): that shortcut's target opens, not the one the screen was first opened with.
     */
    @Test
    public void aShortcutTappedWhileOpenOpensItsOwnTarget() {
        Intent first = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("shortcut", "{\"iid\":\"s9\",\"title\":\"我的收藏\",\"jumpName\":\"我的收藏\",\"selectorType\":4}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, first).setup();
        Idle.until(() -> false, 200);
        // The first shortcut's start is cleared, so the next read can only come from the second
        // shortcut.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // newIntent hands the intent to the existing instance without creating it again, the way a
        // running singleTask activity receives it.
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("shortcut", "{\"iid\":\"s8\",\"title\":\"我的消息\",\"jumpName\":\"我的消息\",\"selectorType\":4}"));
        Idle.until(() -> false, 200);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.eldero.android.message.MessageActivity", next.getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    /**
     * In a debug build the debug button floats over the screen: dragged across it and let go, it is no longer
     * drawn pressed.
     */
    @Test
    public void theDebugButtonLetGoAfterADragIsNotPressed() {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        // The flag is set on the application's ApplicationInfo before the activity is built, so
        // the activity sees a debuggable app. The finally block clears the bit again even if an
        // assertion fails.
        info.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View button = activity.findViewById(R.id.asBtn_debug);
            int[] at = new int[2];
            button.getLocationInWindow(at);
            // These are the button's centre in window coordinates, the same space that
            // dispatchTouchEvent on the activity receives.
            float x = at[0] + button.getWidth() / 2f;
            float y = at[1] + button.getHeight() / 2f;
            touch(activity, MotionEvent.ACTION_DOWN, x, y);
            // Five moves of 20 px drag the pointer 100 px to the left, so the up event at x - 100
            // lands where the last move ended.
            for (int step = 1; step <= 5; step++) {
                touch(activity, MotionEvent.ACTION_MOVE, x - step * 20, y);
            }
            touch(activity, MotionEvent.ACTION_UP, x - 100, y);
            Idle.until(() -> false, 200);
            assertFalse(button.isPressed());
        } finally {
            info.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        }
    }

    /**
     * Builds a one-pointer event with its down time and event time set to now, sends it through
     * the activity as a real touch, then recycles it back to the pool that obtain takes from.
     */
    private static void touch(MainActivity activity, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }
}
