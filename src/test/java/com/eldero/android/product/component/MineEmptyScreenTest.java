/*
 * Opens MineEmptyActivity the way the app does, through its static intentActivity helper on a
 * caller activity. It then checks that the title passed in reaches the JmTopBar and that back
 * finishes the screen.
 */
package com.eldero.android.product.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.eldero.android.product.R;
import com.eldero.android.product.component.mine.MineEmptyActivity;
import com.eldero.android.widget.JmTopBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The placeholder page of the "mine" menu: the title it was opened with, and back. */
@RunWith(RobolectricTestRunner.class)
public class MineEmptyScreenTest {

    @Test
    public void showsItsTitleAndGoesBack() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MineEmptyActivity.intentActivity(caller, "公积金查询");
        // The helper only starts the activity, so the recorded intent is taken from the caller and
        // used to build the screen with its extras intact.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        MineEmptyActivity activity = Robolectric.buildActivity(MineEmptyActivity.class, intent).setup().get();

        JmTopBar topBar = activity.findViewById(R.id.top_toolbar);
        // Checked twice: getTitle reads the bar's value, while Screens.texts proves that a visible
        // TextView inside the bar draws it.
        assertEquals("公积金查询", topBar.getTitle());
        assertTrue(Screens.texts(topBar).contains("公积金查询"));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
