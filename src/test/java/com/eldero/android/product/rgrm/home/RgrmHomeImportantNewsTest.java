/*
 * Drives ImportantNewsScrollFragment and ImportantNewsFragment inside a Robolectric host activity.
 * Each test first seeds the backend data through RgrmHomeScreens and only then attaches the
 * fragment, so the first request finds the data. Each test then polls with waitFor until a seeded
 * title is laid out in info_rv, and reads the tab strip recycleview_rv or the empty-view ids. Each
 * test uses its own category and column ids, which keeps its entries apart from the others in the
 * shared backend data.
 */
package com.eldero.android.product.rgrm.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.product.R;
import com.eldero.android.product.rgrm.home.importantnews.fragment.ImportantNewsFragment;
import com.eldero.android.product.rgrm.home.importantnews.fragment.ImportantNewsScrollFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * The important-news page: a category's columns as a tab strip from the gateway ("catescol"), the first column's
 * infos ("columninfolist") in the child list below, another column on a tab click, and the empty view when a
 * column has none.
 */
@RunWith(RobolectricTestRunner.class)
public class RgrmHomeImportantNewsTest {

    @Test
    public void theColumnsShowAsTabsAndTheFirstColumnsInfosBelow() {
        RgrmHomeScreens.category("rgrmhome-cate-1", RgrmHomeScreens.column("rgrmhome-c1", "县内要闻"),
                RgrmHomeScreens.column("rgrmhome-c2", "乡镇动态"));
        RgrmHomeScreens.infos("rgrmhome-c1", new String[]{"90011", "新桥通车"}, new String[]{"90012", "秋收开镰"});
        RgrmHomeScreens.infos("rgrmhome-c2", new String[]{"90021", "文化下乡"});
        FragmentActivity host = RgrmHomeScreens.host(ImportantNewsScrollFragment.newInstance("rgrmhome-cate-1"));

        // Waits on the first column's second title rather than its first, so both rows are bound
        // before the assertions below read the list.
        RgrmHomeScreens.waitFor(() -> RgrmHomeScreens.shownIn(host, R.id.info_rv).contains("秋收开镰"));
        // The tabs come out in orderid order, which category sets to 1 and 2 from the argument
        // order.
        java.util.List<String> tabs = RgrmHomeScreens.shownIn(host, R.id.recycleview_rv);
        assertEquals(2, tabs.size());
        assertEquals("县内要闻", tabs.get(0));
        assertEquals("乡镇动态", tabs.get(1));
        assertTrue(RgrmHomeScreens.shownIn(host, R.id.info_rv).contains("新桥通车"));

        RecyclerView strip = host.findViewById(R.id.recycleview_rv);
        // The view holder at adapter position 1 exists only because the shownIn calls above laid
        // the strip out at 480 by 6000, so this click must come after a shownIn call.
        strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_ll).performClick();
        RgrmHomeScreens.waitFor(() -> RgrmHomeScreens.shownIn(host, R.id.info_rv).contains("文化下乡"));
        // The first column's titles must be gone, which shows the list was replaced rather than
        // appended to.
        assertTrue(!RgrmHomeScreens.shownIn(host, R.id.info_rv).contains("新桥通车"));
    }

    @Test
    public void aSingleColumnHasNoTabStrip() {
        RgrmHomeScreens.category("rgrmhome-cate-2", RgrmHomeScreens.column("rgrmhome-c3", "独立栏目"));
        RgrmHomeScreens.infos("rgrmhome-c3", new String[]{"90031", "防汛演练"});
        FragmentActivity host = RgrmHomeScreens.host(ImportantNewsScrollFragment.newInstance("rgrmhome-cate-2"));

        RgrmHomeScreens.waitFor(() -> RgrmHomeScreens.shownIn(host, R.id.info_rv).contains("防汛演练"));
        // With one column the strip is hidden entirely instead of showing a single tab.
        assertEquals(View.GONE, host.findViewById(R.id.recycleview_rv).getVisibility());
    }

    @Test
    public void aColumnTheServerDoesNotKnowShowsTheEmptyView() {
        // No infos are seeded under this column id, so the page gets nothing back for it; "1" and
        // 0 are passed as they stand.
        FragmentActivity host = RgrmHomeScreens.host(ImportantNewsFragment.newInstance("rgrmhome-missing", "1", 0));

        RgrmHomeScreens.waitFor(() -> host.findViewById(R.id.nodata_exp).getVisibility() == View.VISIBLE);
        // The search bar is hidden together with the empty view.
        assertEquals(View.GONE, host.findViewById(R.id.search_rl).getVisibility());
    }
}
