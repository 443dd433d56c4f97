/*
 * Builds home-page fragments from category, column and info data written through RgrmHomeScreens,
 * hosts each one in an activity, and waits until its list, read with shownIn, shows the expected
 * titles. Each case writes under its own rgrmhome- ids. The live cases also check the intent
 * started when a broadcast is tapped, both with and without a logged-in user's token. The topic
 * case follows the "more" intent into WrapFragmentActivity and checks that every info appears
 * there.
 */
package com.eldero.android.product.rgrm.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.product.R;
import com.eldero.android.product.component.WrapFragmentActivity;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.component.user.UserInfoDao;
import com.eldero.android.product.rgrm.home.fragment.LiveFragment;
import com.eldero.android.product.rgrm.home.fragment.TopicFragment;
import com.eldero.android.product.rgrm.home.shortvideo.fragment.ShortVideoFragment;
import com.eldero.android.product.rgrm.intent.LiveWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The home pages built from a category's columns and their first infos: short videos, live broadcasts and
 * topics, the topic's "more" page in the wrapping screen, and what each shows when its column has nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RgrmHomeColumnPagesTest {

    @Test
    public void theShortVideoPageShowsTheVideosOfItsShortVideoColumn() {
        // Two columns: only the second is marked shortVideo, so only its infos may appear on the
        // page.
        RgrmHomeScreens.category("rgrmhome-video", RgrmHomeScreens.column("rgrmhome-v1", "图文", "spec", "list"),
                RgrmHomeScreens.column("rgrmhome-v2", "短视频", "spec", "shortVideo"));
        // Each info array gives an id and a title, and optionally an address.
        RgrmHomeScreens.infos("rgrmhome-v1", new String[]{"91011", "不是视频"});
        RgrmHomeScreens.infos("rgrmhome-v2", new String[]{"91021", "山村新貌", "http://127.0.0.1/rgrm/v/1.mp4"},
                new String[]{"91022", "稻田丰收", "http://127.0.0.1/rgrm/v/2.mp4"});
        FragmentActivity host = RgrmHomeScreens.host(ShortVideoFragment.newInstance("rgrmhome-video"));

        // Waits for the second video, then checks the whole list in one read.
        RgrmHomeScreens.waitFor(() -> RgrmHomeScreens.shownIn(host, R.id.info_rv).contains("稻田丰收"));
        List<String> shown = RgrmHomeScreens.shownIn(host, R.id.info_rv);
        assertTrue(shown.contains("山村新貌"));
        assertFalse(shown.contains("不是视频"));
        assertEquals(View.GONE, host.findViewById(R.id.nodata_exp).getVisibility());
    }

    @Test
    public void aShortVideoColumnWithoutVideosShowsTheEmptyView() {
        RgrmHomeScreens.category("rgrmhome-video-0", RgrmHomeScreens.column("rgrmhome-v0", "短视频", "spec", "shortVideo"));
        // A shortVideo column with no infos must end on the empty view.
        RgrmHomeScreens.infos("rgrmhome-v0");
        FragmentActivity host = RgrmHomeScreens.host(ShortVideoFragment.newInstance("rgrmhome-video-0"));

        RgrmHomeScreens.waitFor(() -> host.findViewById(R.id.nodata_exp).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aLivePageWithoutABroadcastColumnShowsTheEmptyView() {
        // The category has only a plain list column, so the live page finds no broadcast column to
        // show.
        RgrmHomeScreens.category("rgrmhome-live-0", RgrmHomeScreens.column("rgrmhome-l0", "图文", "spec", "list"));
        RgrmHomeScreens.infos("rgrmhome-l0", new String[]{"92021", "县城新闻", "http://127.0.0.1/rgrm/news?id=1"});
        FragmentActivity host = RgrmHomeScreens.host(LiveFragment.newInstance("rgrmhome-live-0"));

        RgrmHomeScreens.waitFor(() -> host.findViewById(R.id.nodata_exp).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theLivePageShowsItsBroadcastsAndOpensOneWithoutATokenWhenNotLoggedIn() {
        RgrmHomeScreens.category("rgrmhome-live", RgrmHomeScreens.column("rgrmhome-l1", "直播", "spec", "livebroadcast"));
        RgrmHomeScreens.infos("rgrmhome-l1", new String[]{"92011", "县两会直播", "http://127.0.0.1/rgrm/live?id=7"});
        FragmentActivity host = RgrmHomeScreens.host(LiveFragment.newInstance("rgrmhome-live"));

        RgrmHomeScreens.waitFor(() -> RgrmHomeScreens.shownIn(host, R.id.info_rv).contains("县两会直播"));
        RecyclerView list = host.findViewById(R.id.info_rv);
        // No user is stored here, so the address is expected to be opened exactly as given, with
        // no token added.
        list.getChildAt(0).performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LiveWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/rgrm/live?id=7", started.getStringExtra("URL"));
    }

    /**
     * Stores the user and marks it logged in directly through UserInfoDao, with no login screen
     * involved.
     */
    private static void logIn(String uuid, String loginname) {
        UserInfoBean user = new UserInfoBean();
        user.setUuid(uuid);
        user.setLoginname(loginname);
        user.setName("李明");
        UserInfoDao dao = new UserInfoDao();
        dao.saveUserInfo(user);
        dao.setLoginState(user.getName(), UserInfoDao.STATE_LOGIN);
    }

    /**
     * Builds a live page with a single broadcast and waits for its row, so callers can click child
     * 0.
     */
    private static FragmentActivity livePage(String cateId, String columnId, String url) {
        RgrmHomeScreens.category(cateId, RgrmHomeScreens.column(columnId, "直播", "spec", "livebroadcast"));
        RgrmHomeScreens.infos(columnId, new String[]{"92031", "乡村春晚", url});
        FragmentActivity host = RgrmHomeScreens.host(LiveFragment.newInstance(cateId));
        RgrmHomeScreens.waitFor(() -> RgrmHomeScreens.shownIn(host, R.id.info_rv).contains("乡村春晚"));
        return host;
    }

    @Test
    public void aLoggedInUserOpensTheBroadcastWithTheLivePlatformsToken() {
        logIn("rg-u-1001", "jszw100000001");
        FragmentActivity host = livePage("rgrmhome-live-2", "rgrmhome-l2", "http://127.0.0.1/rgrm/live?id=8");
        ((RecyclerView) host.findViewById(R.id.info_rv)).getChildAt(0).performClick();

        RgrmHomeScreens.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals("http://127.0.0.1/rgrm/live?id=8&token=gdy-rg-u-1001",
                shadowOf(host).getNextStartedActivity().getStringExtra("URL"));
    }

    @Test
    public void aTokenTheServerRefusesOpensNothingAndSaysWhy() {
        // An id the case expects the backend to refuse a token for.
        logIn("rgrmhome-nobody", "rgrmhome-nobody");
        FragmentActivity host = livePage("rgrmhome-live-3", "rgrmhome-l3", "http://127.0.0.1/rgrm/live?id=9");
        ((RecyclerView) host.findViewById(R.id.info_rv)).getChildAt(0).performClick();

        RgrmHomeScreens.waitFor(() -> "获取token失败".equals(ShadowToast.getTextOfLatestToast()));
        // When the token request fails, a toast is shown and no screen is started.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void theTopicPageShowsEachTopicWithItsFirstThreeInfosAndItsMorePageShowsAll() {
        // Only the first column is marked resourcetype 2 and carries an image address; the second,
        // marked 1, must not be shown as a topic.
        RgrmHomeScreens.category("rgrmhome-topic",
                RgrmHomeScreens.column("rgrmhome-t1", "乡村振兴", "resourcetype", "2", "commontype", "1",
                        "weibotype", "http://127.0.0.1/rgrm/t1.png"),
                RgrmHomeScreens.column("rgrmhome-t2", "不是专题", "resourcetype", "1", "commontype", "1"));
        // Four infos for the topic: the home page shows just the first three, and the "more" page
        // must show the fourth as well.
        RgrmHomeScreens.infos("rgrmhome-t1", new String[]{"93011", "第一篇"}, new String[]{"93012", "第二篇"},
                new String[]{"93013", "第三篇"}, new String[]{"93014", "第四篇"});
        RgrmHomeScreens.infos("rgrmhome-t2", new String[]{"93021", "别处"});
        FragmentActivity host = RgrmHomeScreens.host(TopicFragment.newInstance("rgrmhome-topic"));

        RgrmHomeScreens.waitFor(() -> RgrmHomeScreens.shownIn(host, R.id.home_rv).contains("乡村振兴"));
        List<String> shown = RgrmHomeScreens.shownIn(host, R.id.home_rv);
        assertTrue(shown.contains("第三篇"));
        assertFalse(shown.contains("第四篇"));
        assertFalse(shown.contains("不是专题"));

        host.findViewById(R.id.more_tv).performClick();
        Intent more = shadowOf(host).getNextStartedActivity();
        assertEquals(WrapFragmentActivity.class.getName(), more.getComponent().getClassName());

        // Starts the wrapping screen from the very intent the click produced, so it runs with the
        // same extras.
        FragmentActivity wrap = Robolectric.buildActivity(WrapFragmentActivity.class, more).setup().get();
        RgrmHomeScreens.waitFor(() -> RgrmHomeScreens.shownIn(wrap, R.id.info_rv).contains("第四篇"));
        assertTrue(RgrmHomeScreens.shownIn(wrap, R.id.info_rv).contains("乡村振兴"));
    }
}
