/*
 * Opens the help guide through its route and drives the page-settle callback by hand. The pager is
 * moved without animation, and onPageScrollStateChanged is called with SCROLL_STATE_IDLE, as after
 * a finished swipe. Settling on the last page finishes the activity and clears the saved isFirst
 * flag.
 */
package com.eldero.android.helpguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.channel.ModuleScreens;
import com.eldero.android.complat.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The help guide: its pages, and leaving it from the last one. */
@RunWith(RobolectricTestRunner.class)
public class HelpGuideActivityTest {

    @Test
    public void theLastPageEndsTheGuide() {
        ARouter.getInstance().build("/helpguide/HelpGuideActivity").navigation();
        Intent intent = ModuleScreens.nextStarted();
        HelpGuideActivity activity = Robolectric.buildActivity(HelpGuideActivity.class, intent).setup().get();
        ViewPager pages = activity.findViewById(R.id.guide_pages);
        // There are three pages, so index 2 is the last.
        assertEquals(3, pages.getAdapter().getCount());

        // settling on a page before the last one keeps the guide open
        pages.setCurrentItem(1, false);
        activity.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        assertTrue(!activity.isFinishing());

        // isFirst is set to true first, so the final assertion shows the guide itself wrote false.
        SPUtils.init().put("isFirst", true);
        pages.setCurrentItem(2, false);
        activity.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        assertTrue(activity.isFinishing());
        assertTrue(!SPUtils.init().getBoolean("isFirst", true));
    }
}
