/*
 * Hosts HomeScrollFragment for a channel whose columns are seeded in the backend's channelColumns.
 * It checks the tab titles in xTablayout, the visibility of column_more_iv, and what the
 * top_mine_tv button does. The first test also seeds a category under the 推荐 column's id, so the
 * recommend page behind that tab has a title to show in home_rv. The mine test moves the device
 * clock forward before clicking, so the tap is not dropped.
 */
package com.eldero.android.product.rgrm.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONArray;
import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.rgrm.home.fragment.HomeScrollFragment;
import com.eldero.android.product.rgrm.login.activity.RgLoginActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The home page: the channel's columns ("chancatescol") as tabs, each opening the page its name stands for (the
 * recommend page for 推荐, the important news for any other), the "more" button only past three columns, and the
 * mine button, which sends a guest to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class RgrmHomeScrollTest {

    /**
     * Columns are passed as id, name pairs, so the arguments must come in pairs. orderid is each
     * pair's index in the array (0, 2, 4 …), which keeps the argument order.
     */
    private static void channel(String channelId, String... columns) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < columns.length; i += 2) {
            list.add(RgrmHomeScreens.column(columns[i], columns[i + 1], "orderid", String.valueOf(i)));
        }
        // Replaces any list seeded earlier for the same channel id.
        Backend.shared().data("componentchannels").getJSONObject("channelColumns").put(channelId, list);
    }

    private static String tabs(FragmentActivity host) {
        TabLayout tabs = host.findViewById(R.id.xTablayout);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tab names are joined with commas and no spaces, which is how the expected strings
            // spell them.
            names.append(i == 0 ? "" : ",").append(tabs.getTabAt(i).getText());
        }
        return names.toString();
    }

    @Test
    public void theColumnsShowAsTabsAndTheFirstOpensTheRecommendPage() {
        channel("rgrmhome-ch-1", "rgrmhome-ch1-rec", "推荐", "rgrmhome-ch1-news", "要闻",
                "rgrmhome-ch1-video", "短视频", "rgrmhome-ch1-topic", "专题");
        // The category id is the 推荐 column's own id, so the recommend page finds this category.
        RgrmHomeScreens.category("rgrmhome-ch1-rec", RgrmHomeScreens.column("rgrmhome-ch1-rec-n", "新闻",
                "resourcetype", "2", "commontype", "1", "spec", "generalinfo"));
        RgrmHomeScreens.infos("rgrmhome-ch1-rec-n", new String[]{"95011", "首页头条"});
        FragmentActivity host = RgrmHomeScreens.host(HomeScrollFragment.newInstance("rgrmhome-ch-1"));

        // Waits until all four tabs are present in the seeded order.
        RgrmHomeScreens.waitFor(() -> "推荐,要闻,短视频,专题".equals(tabs(host)));
        // Four columns are more than three, so the more button shows.
        assertEquals(View.VISIBLE, host.findViewById(R.id.column_more_iv).getVisibility());
        RgrmHomeScreens.waitFor(() -> RgrmHomeScreens.shownIn(host, R.id.home_rv).contains("首页头条"));
    }

    @Test
    public void threeColumnsOrFewerHaveNoMoreButton() {
        channel("rgrmhome-ch-2", "rgrmhome-ch2-a", "要闻", "rgrmhome-ch2-b", "乡镇");
        FragmentActivity host = RgrmHomeScreens.host(HomeScrollFragment.newInstance("rgrmhome-ch-2"));

        RgrmHomeScreens.waitFor(() -> "要闻,乡镇".equals(tabs(host)));
        // Two columns, so the more button is hidden.
        assertEquals(View.GONE, host.findViewById(R.id.column_more_iv).getVisibility());
    }

    @Test
    public void aGuestTappingMineIsSentToTheLogin() {
        channel("rgrmhome-ch-3", "rgrmhome-ch3-a", "要闻");
        FragmentActivity host = RgrmHomeScreens.host(HomeScrollFragment.newInstance("rgrmhome-ch-3"));

        // the mine button drops a tap soon after the last one (counted on the device clock)
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        host.findViewById(R.id.top_mine_tv).performClick();
        // No login is set up, so the click starts RgLoginActivity; the intent is read from the
        // activity's shadow.
        assertEquals(RgLoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
