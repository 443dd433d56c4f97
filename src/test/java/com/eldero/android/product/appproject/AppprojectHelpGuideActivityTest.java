/*
 * The guide is started through its own intent factory. Its end is then driven by calling
 * onPageScrollStateChanged directly with SCROLL_STATE_IDLE, as the pager's listener would. What
 * happens depends on which page is current and on the shared preference isFirst, which reads as
 * true when it is unset. The first test reads the preference back to see that the guide has
 * cleared it.
 */
package com.eldero.android.product.appproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.eldero.android.complat.utils.SpUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.appproject.helpguide.HelpGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The older help guide: its pages are the guide pictures; going on past the last one ends it, and the
 * first time it also opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppprojectHelpGuideActivityTest {

    /**
     * The activity is built from the intent that HelpGuideActivity.intent started, so whatever
     * that intent carries reaches it.
     */
    private static HelpGuideActivity start() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        HelpGuideActivity.intent(caller);
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(HelpGuideActivity.class, intent).setup().get();
    }

    /** Settling on the last page with no scroll past it: what the pager reports when the user swipes on. */
    private static void swipeOnFromTheLastPage(HelpGuideActivity activity) {
        ViewPager pager = activity.findViewById(R.id.guidePages);
        // With no smooth scroll the pager jumps straight to the last index, 3 - 1 = 2 here, and
        // makes no scroll events that could run the listener early.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        activity.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
    }

    @Test
    public void theFirstTimeTheGuideEndsInTheMainScreen() {
        HelpGuideActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.guidePages);
        assertEquals(3, pager.getAdapter().getCount());

        swipeOnFromTheLastPage(activity);

        Intent main = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(SpUtils.getInstance().getBoolean("isFirst", true));
    }

    @Test
    public void laterTheGuideJustCloses() {
        // Setting the flag to false beforehand takes the path in which no next activity is
        // started.
        SpUtils.getInstance().put("isFirst", false);
        HelpGuideActivity activity = start();

        swipeOnFromTheLastPage(activity);

        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settlingOnAnEarlierPageKeepsTheGuideOpen() {
        HelpGuideActivity activity = start();
        // The pager is never moved here, so it is idle on page 0, and idling anywhere but the last
        // page must not end the guide.
        activity.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        assertFalse(activity.isFinishing());
    }
}
