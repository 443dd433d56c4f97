/*
 * Checks the home screen against the shared test backend: the tab strip, the first column's Weex
 * page, and how the tab strip copes with many or no channels. Each test starts MainActivity with
 * Robolectric and reads the tab names through tabs(), which waits for the tabs to appear. Two
 * tests replace the "channels" array in the backend's core data before the screen starts.
 * restoreChannels() puts the saved array back after every test so the next test sees the backend's
 * own list. shownPage() searches the column pager's view tree for the page that holds the Weex
 * root.
 */
package com.eldero.android.product.appproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.product.Idle;
import com.eldero.android.product.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The main screen, opened directly (behind the splash screen's signature check). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Changes to this object are visible to the screen, as the later tests show: they put a new
     * "channels" value here and the tabs follow it. JUnit builds a new instance for each test, so
     * this field is read again before every test.
     */
    private final JSONObject first = Backend.shared().data("core").getJSONObject("channelFirst");
    /**
     * A separate array taken before any test changes the key, so restoreChannels() can put back
     * the backend's own list even after "channels" was replaced or set to null.
     */
    private final JSONArray channels = (JSONArray) first.getJSONArray("channels").clone();

    @After
    public void restoreChannels() {
        // Without this step, the seven channels or the null list would stay in the shared backend
        // for the tests that run later.
        first.put("channels", channels);
    }

    /**
     * Waits up to 10000 ms for at least count tabs, then reads the tab_tv text of every tab's
     * custom view. The result of the wait is ignored, so a short list reaches the caller's
     * equality check and fails there.
     */
    private static List<String> tabs(MainActivity activity, int count) {
        TabLayout tabLayout = activity.findViewById(R.id.home_tablayout);
        Idle.until(() -> tabLayout.getTabCount() >= count, 10000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // getCustomView() must not be null, so this only works for tabs that were built with a
            // custom view containing tab_tv.
            names.add(((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_tv)).getText().toString());
        }
        return names;
    }

    /**
     * The home centre's tabs are the channels the backend has, in its order; the first one is open, and the
     * limit panel does not cover it.
     */
    @Test
    public void tabsAreTheBackendsChannels() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Asks for four tabs and then compares the whole list, so a fifth tab would also fail the
        // test.
        List<String> names = tabs(activity, 4);
        assertEquals(java.util.Arrays.asList("首页", "融媒", "生活帮", "我的"), names);
        TabLayout tabLayout = activity.findViewById(R.id.home_tablayout);
        assertEquals(0, tabLayout.getSelectedTabPosition());
        assertFalse(activity.findViewById(R.id.home_limit).isShown());
    }

    /**
     * The 首页 tab's column asks the backend for the Weex bundle where its channel names it (weexOffline plus
     * weexurl), gets it and shows the page (the root tagged with its bundle url) in the column area, not the error view.
     */
    @Test
    public void homeColumnPageLoadsItsWeexBundle() {
        // the column calls of the screens that earlier tests started finish first, so they don't keep their columns'
        // version flag in this start's preferences while its own columns are being read
        Idle.until(() -> false, 2000);
        int before = Backend.shared().received().size();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String bundle = "/files/weex/views/home/index.js";
        // The bundle is loaded asynchronously, so the test polls for up to 20000 ms until a page
        // tagged with its path exists.
        assertTrue(Idle.until(() -> shownPage(activity.findViewById(R.id.column_vp), bundle) != null, 20000));
        // Takes a copy, so the sublist and stream work on a fixed list even if more requests
        // arrive while they run.
        List<Backend.Request> received = new ArrayList<>(Backend.shared().received());
        assertTrue(received.subList(before, received.size()).stream().anyMatch(r -> bundle.equals(r.path)));
        View page = shownPage(activity.findViewById(R.id.column_vp), bundle);
        // The status view is gone, so the error view does not cover the page.
        assertEquals(View.GONE, page.findViewById(R.id.status_view).getVisibility());
    }

    /** The column page (a child of the pager) holding a Weex root loaded from the bundle, or null. */
    private static View shownPage(View view, String bundle) {
        // Searches depth first for a child whose String tag contains the bundle. When the match is
        // deeper, the pager's direct child is returned instead. For example, pager > page > frame
        // > root(tag match): the frame level returns root, the page level passes root on, and the
        // pager level returns page. Views that are not groups give null.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getTag() instanceof String && ((String) child.getTag()).contains(bundle)) return child;
                View found = shownPage(child, bundle);
                if (found != null) return view instanceof ViewPager ? child : found;
            }
        }
        return null;
    }

    /** More than five channels: the first four get tabs and the rest go behind a fifth tab "更多". */
    @Test
    public void channelsBeyondFiveGoBehindMore() {
        JSONArray seven = new JSONArray();
        for (int i = 1; i <= 7; i++) {
            // Each copy is a clone of the second backend channel, so it keeps the fields of a real
            // channel. Only the id and the name change, so all seven ids are distinct: m1 to m7.
            JSONObject channel = channels.getJSONObject(1).clone();
            channel.put("id", "m" + i);
            channel.put("name", "融媒" + i);
            seven.add(channel);
        }
        first.put("channels", seven);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(java.util.Arrays.asList("融媒1", "融媒2", "融媒3", "融媒4", "更多"), tabs(activity, 5));
    }

    /** A channel list without channels: the home centre shows its empty view and no tabs. */
    @Test
    public void noChannelsShowsTheEmptyView() {
        // This sets a null list, not an empty array.
        first.put("channels", null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition is never true, so this waits the full 2000 ms and lets the screen's
        // pending loading finish before the tab count is checked.
        Idle.until(() -> false, 2000);
        TabLayout tabLayout = activity.findViewById(R.id.home_tablayout);
        assertEquals(0, tabLayout.getTabCount());
        assertTrue(activity.findViewById(R.id.status_view).isShown());
    }
}
