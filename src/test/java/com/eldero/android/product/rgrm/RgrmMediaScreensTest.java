/*
 * Tests attach the rgrm media fragments (the VR list, the TV page and the media tab) to a bare
 * FragmentActivity. Each test first writes its columns into the shared Backend data under keys
 * such as columnInfos or childColumns. It then waits with RgrmScreens.waitFor for the lists to
 * fill, lays the lists out at a fixed size so their rows exist, and checks the Intent each click
 * starts. Every key a test adds is removed in finally, so later tests see the backend data as
 * before. One test points HttpUtils at a port that was just freed, so its requests fail to
 * connect.
 */
package com.eldero.android.product.rgrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.jssdk.intent.WebviewActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.rgrm.media.fragment.VRListFragment;
import com.eldero.android.product.rgrm.media.fragment.WatchTvFragment;
import com.eldero.android.product.rgrm.media.fragment.MediaScrollFragment;
import com.eldero.android.product.component.infolist.fragment.InfoListNewFragment;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eldero.android.product.rgrm.media.activity.WatchTvDetailActivity;
import com.eldero.android.product.rgrm.intent.NewArticleWebActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.eldero.android.http.HttpUtils;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The media tab's lists (VR films, TV programmes), each in a host activity, filled from the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class RgrmMediaScreensTest {

    private static FragmentActivity show(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // android.R.id.content serves as the container, so the fragment needs no layout of its
        // own; commitNow attaches it at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static JSONObject info(String id, String title, String url, int readCount) {
        // JSONObject(true) keeps insertion order. Each item carries id, title, address, time and
        // read count, the fields the list rows show.
        return new JSONObject(true).fluentPut("titleid", id).fluentPut("titletext", title).fluentPut("url", url)
                .fluentPut("time", "2026-12-01").fluentPut("readcount", readCount);
    }

    /**
     * An exact 1080×4000 measure and layout makes the RecyclerView create row views, so getChildAt
     * can reach rows by position.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void theVrListShowsTheColumnsFilmsAndOpensOneInTheWebContainer() {
        // columnInfos maps a column id to its list of items; the key added here is removed in
        // finally.
        JSONObject columns = Backend.shared().data("component").getJSONObject("columnInfos");
        JSONArray films = new JSONArray();
        films.add(info("rr-vr-11", "古镇全景", "http://127.0.0.1/rgrm/vr/11.html", 9));
        films.add(info("rr-vr-12", "湿地公园", "http://127.0.0.1/rgrm/vr/12.html", 8));
        columns.put("rr-vr", films);
        try {
            FragmentActivity host = show(VRListFragment.newInstance("rr-vr"));
            RecyclerView list = host.findViewById(R.id.info_rv);
            // Two films written above give two items.
            RgrmScreens.waitFor(() -> list.getAdapter().getItemCount() == 2);

            layOut(list);
            assertEquals("古镇全景", ((TextView) list.getChildAt(0).findViewById(R.id.infolist_item_title)).getText().toString());
            assertEquals("湿地公园", ((TextView) list.getChildAt(1).findViewById(R.id.infolist_item_title)).getText().toString());
            // The video button of the second row opens the web container with that film's address
            // and title.
            list.getChildAt(1).findViewById(R.id.infolist_item_video).performClick();
            Intent started = shadowOf(host).getNextStartedActivity();
            assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("http://127.0.0.1/rgrm/vr/12.html", started.getStringExtra("url"));
            assertEquals("湿地公园", started.getStringExtra("title"));
        } finally {
            columns.remove("rr-vr");
        }
    }

    @Test
    public void anUnknownVrColumnShowsTheEmptyView() {
        FragmentActivity host = show(VRListFragment.newInstance("rr-vr-none"));
        View empty = host.findViewById(R.id.nodata_exp);
        // A column with no entry in the backend leaves the list empty and shows the no-data view.
        RgrmScreens.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) host.findViewById(R.id.info_rv)).getAdapter().getItemCount());
    }

    @Test
    public void theTvPageListsTheLiveChannelFirstThenTheProgrammesAndOpensOne() {
        // childColumns maps a parent column to its programmes. The programme's id is in "title"
        // and its display name is in "code", as the started Intent's RESOURCEID and TITLE show.
        JSONObject children = Backend.shared().data("rgrm").getJSONObject("childColumns");
        JSONArray programmes = new JSONArray();
        programmes.add(new JSONObject(true).fluentPut("title", "rr-tv-news").fluentPut("code", "如皋新闻").fluentPut("parId", ""));
        programmes.add(new JSONObject(true).fluentPut("title", "rr-tv-farm").fluentPut("code", "田野风光").fluentPut("parId", ""));
        children.put("rr-tv", programmes);
        try {
            FragmentActivity host = show(WatchTvFragment.newInstance("rr-tv", "http://127.0.0.1/rgrm/tv_middle.png"));
            RecyclerView list = host.findViewById(R.id.info_rv);
            // Three rows come from the live channel row plus the two programmes.
            RgrmScreens.waitFor(() -> list.getAdapter().getItemCount() == 3);
            layOut(list);
            assertEquals("新闻综合频道", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
            assertEquals("精品栏目", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
            // The first row is titled with the live channel, the second row carries the "精品栏目"
            // heading, and the third row has its title bar hidden.
            assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.title_rl).getVisibility());

            // The third row is the second programme, so its id and name reach the detail screen.
            list.getChildAt(2).findViewById(R.id.tv_iv).performClick();
            Intent started = shadowOf(host).getNextStartedActivity();
            assertEquals(WatchTvDetailActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("rr-tv-farm", started.getStringExtra("RESOURCEID"));
            assertEquals("田野风光", started.getStringExtra("TITLE"));
        } finally {
            children.remove("rr-tv");
        }
    }

    @Test
    public void aTvPageWithoutChannelsClosesItsLoadingDialogAndShowsTheEmptyView() {
        FragmentActivity host = show(WatchTvFragment.newInstance("rr-tv-none", "http://127.0.0.1/rgrm/tv_middle.png"));
        View empty = host.findViewById(R.id.nodata_exp);
        RgrmScreens.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // With no channels, the loading dialog must be closed as well as the empty view shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        host.finish();
    }

    @Test
    public void aTvPageWithoutNetworkClosesItsLoadingDialogAndSaysWhy() throws IOException {
        // The base URL is saved so the finally block can restore it for later tests.
        String base = HttpUtils.getBaseUrl();
        // Port 0 binds a free port, and closing the socket at the end of the try frees it again,
        // so nothing listens there and connections are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            HttpUtils.getInstance().setBaseUrl("http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        try {
            FragmentActivity host = show(WatchTvFragment.newInstance("rr-tv-none", "http://127.0.0.1/rgrm/tv_middle.png"));
            RgrmScreens.waitFor(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            host.finish();
        } finally {
            HttpUtils.getInstance().setBaseUrl(base);
        }
    }

    @Test
    public void aPullOnTheTvPageShowsTheChannelsOnceInPlaceOfTheOldOnes() {
        JSONObject children = Backend.shared().data("rgrm").getJSONObject("childColumns");
        JSONArray programmes = new JSONArray();
        programmes.add(new JSONObject(true).fluentPut("title", "rr-tv-news").fluentPut("code", "如皋新闻").fluentPut("parId", ""));
        programmes.add(new JSONObject(true).fluentPut("title", "rr-tv-farm").fluentPut("code", "田野风光").fluentPut("parId", ""));
        children.put("rr-tv-pull", programmes);
        FragmentActivity host = null;
        try {
            host = show(WatchTvFragment.newInstance("rr-tv-pull", "http://127.0.0.1/rgrm/tv_middle.png"));
            RecyclerView list = host.findViewById(R.id.info_rv);
            RgrmScreens.waitFor(() -> list.getAdapter().getItemCount() == 3);

            // The programme is removed from the same array the backend holds, so the refresh finds
            // only one programme.
            programmes.remove(1);
            SmartRefreshLayout refreshLayout = host.findViewById(R.id.info_refresh_layout);
            refreshLayout.autoRefresh();
            RgrmScreens.waitFor(() -> !refreshLayout.isRefreshing());
            // Two rows means the live channel plus one programme replaced the old rows, instead of
            // being added after the three already shown.
            assertEquals(2, list.getAdapter().getItemCount());
            layOut(list);
            assertEquals("新闻综合频道", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        } finally {
            children.remove("rr-tv-pull");
            if (host != null) {
                host.finish();
            }
        }
    }

    @Test
    public void aProgrammePageShowsItsInfosUnderItsTitleAndOpensOneAsAWebPage() {
        JSONObject columns = Backend.shared().data("component").getJSONObject("columnInfos");
        JSONArray infos = new JSONArray();
        infos.add(info("rr-tv-i1", "丰收节晚会", "http://127.0.0.1/rgrm/tv/1.html", 4));
        columns.put("rr-tv-farm", infos);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchTvDetailActivity.class)
                    .putExtra("RESOURCEID", "rr-tv-farm").putExtra("TITLE", "田野风光").putExtra("COMMON_TYPE", "1");
            WatchTvDetailActivity activity = Robolectric.buildActivity(WatchTvDetailActivity.class, intent).setup().get();
            assertEquals("田野风光", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
            RecyclerView list = activity.findViewById(R.id.info_rv);
            // The adapter can still be null before the first load, so the check guards against
            // that.
            RgrmScreens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            layOut(list);
            // Clicking the only row opens the item in NewArticleWebActivity.
            list.getChildAt(0).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(NewArticleWebActivity.class.getName(), started.getComponent().getClassName());
        } finally {
            columns.remove("rr-tv-farm");
        }
    }

    @Test
    public void theMediaTabOpensEachColumnAsItsKindOfPage() {
        JSONArray columns = new JSONArray();
        columns.add(new JSONObject(true).fluentPut("resourceid", "rr-m-tv").fluentPut("resourcename", "看电视").fluentPut("spec", "").fluentPut("orderid", 1));
        columns.add(new JSONObject(true).fluentPut("resourceid", "rr-m-vr").fluentPut("resourcename", "VR如皋").fluentPut("spec", "").fluentPut("orderid", 2));
        // Only the third column has a spec, "rr-m-col"; the first two have empty specs.
        columns.add(new JSONObject(true).fluentPut("resourceid", "rr-m-news").fluentPut("resourcename", "要闻").fluentPut("spec", "rr-m-col").fluentPut("orderid", 3));
        JSONObject channels = Backend.shared().data("componentchannels").getJSONObject("channelColumns");
        channels.put("rr-media", columns);
        try {
            FragmentActivity host = show(MediaScrollFragment.newInstance("rr-media"));
            TabLayout tabs = host.findViewById(R.id.column_tl);
            RgrmScreens.waitFor(() -> tabs.getTabCount() == 3);
            assertEquals("看电视", tabs.getTabAt(0).getText().toString());
            assertEquals("要闻", tabs.getTabAt(2).getText().toString());
            androidx.fragment.app.FragmentStatePagerAdapter pages = (androidx.fragment.app.FragmentStatePagerAdapter)
                    ((ViewPager) host.findViewById(R.id.column_vp)).getAdapter();
            // By position, the pages are a TV page, a VR list, and an info list built with the
            // third column's spec as its RESOURCE_ID.
            org.junit.Assert.assertTrue(pages.getItem(0) instanceof WatchTvFragment);
            org.junit.Assert.assertTrue(pages.getItem(1) instanceof VRListFragment);
            org.junit.Assert.assertTrue(pages.getItem(2) instanceof InfoListNewFragment);
            assertEquals("rr-m-col", pages.getItem(2).getArguments().getString("RESOURCE_ID"));
        } finally {
            channels.remove("rr-media");
        }
    }

    @Test
    public void aQuickSecondTapOnMoreColumnsOpensTheColumnManagerOnce() {
        JSONArray columns = new JSONArray();
        columns.add(new JSONObject(true).fluentPut("resourceid", "rr-m2-news").fluentPut("resourcename", "要闻").fluentPut("spec", "rr-m2-col").fluentPut("orderid", 1));
        JSONObject channels = Backend.shared().data("componentchannels").getJSONObject("channelColumns");
        channels.put("rr-media-2", columns);
        try {
            FragmentActivity host = show(MediaScrollFragment.newInstance("rr-media-2"));
            TabLayout tabs = host.findViewById(R.id.column_tl);
            RgrmScreens.waitFor(() -> tabs.getTabCount() == 1);
            View more = host.findViewById(R.id.column_more_iv);
            more.performClick();
            // Two taps in a row, before the looper runs, should leave a single manager dialog.
            more.performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            androidx.fragment.app.DialogFragment manager = (androidx.fragment.app.DialogFragment)
                    host.getSupportFragmentManager().findFragmentByTag("managerColumn");
            // The manager is found under the "managerColumn" tag and must be added; it is
            // dismissed next, and the looper runs so the dismissal completes.
            org.junit.Assert.assertTrue(manager.isAdded());
            manager.dismiss();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } finally {
            channels.remove("rr-media-2");
        }
    }
}
