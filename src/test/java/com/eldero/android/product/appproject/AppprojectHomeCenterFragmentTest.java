/*
 * The fragment is hosted in a full MainActivity and found by its container, main_fram. The test
 * waits for the tab bar to fill, then calls changeTabByIndex once with a valid index and once with
 * an out-of-range one.
 */
package com.eldero.android.product.appproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eldero.android.product.Idle;
import com.eldero.android.product.R;
import com.eldero.android.product.appproject.fragment.HomeCenterFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home centre (route /rgapp/appproject/HomeCenterFragment) in the main screen that hosts it: a page
 * switches its tabs by index, and an index past the last tab changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppprojectHomeCenterFragmentTest {

    @Test
    public void switchesToTheTabAPageNames() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeCenterFragment fragment = (HomeCenterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fram);
        TabLayout tabs = activity.findViewById(R.id.home_tablayout);
        // The tabs arrive asynchronously, so this polls for up to 10000 ms. A false result fails
        // the test here rather than letting the index calls run against an empty tab bar.
        assertTrue(Idle.until(() -> tabs.getTabCount() >= 4, 10000));

        fragment.changeTabByIndex(2);
        assertEquals(2, tabs.getSelectedTabPosition());

        // getTabCount() is one past the last valid index, for example 4 when the tabs are 0 to 3,
        // so the selection has to stay at 2.
        fragment.changeTabByIndex(tabs.getTabCount());
        assertEquals(2, tabs.getSelectedTabPosition());
    }
}
