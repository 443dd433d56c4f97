package com.eldero.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.main_fram));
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
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("shortcut", "{\"iid\":\"s8\",\"title\":\"我的消息\",\"jumpName\":\"我的消息\",\"selectorType\":4}"));
        Idle.until(() -> false, 200);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.eldero.android.message.MessageActivity", next.getComponent().getClassName());
        controller.pause().stop().destroy();
    }
}
