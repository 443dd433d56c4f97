/*
 * Hosts RecommendFragment through ColumnPageScreens, seeding a category and its columns' infos
 * first, and reads what home_info_rv shows. The second test changes the seeded data after the
 * first load and triggers autoRefresh on info_refresh_layout, so the page has to load from the
 * backend again rather than keep its first result. It then empties the category and expects an
 * empty list with the refresh finished.
 */
package com.eldero.android.product.rgrm.home.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.product.R;
import com.eldero.android.product.ColumnPageScreens;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The recommend page: the first infos of every column of its category ("catescol", "columninfolist") in one list. */
@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {

    @Test
    public void theInfosOfEveryColumnShowInOneList() {
        // Two columns, the second with two infos, so the list draws on both.
        ColumnPageScreens.category("page-rec-1", new String[]{"page-rec-c1", "要闻"}, new String[]{"page-rec-c2", "民生"});
        ColumnPageScreens.infos("page-rec-c1", new String[]{"81011", "老街改造完工"});
        ColumnPageScreens.infos("page-rec-c2", new String[]{"81021", "社区食堂开张"}, new String[]{"81022", "公交新线路"});
        // The category id is passed under the key "cateId".
        FragmentActivity host = ColumnPageScreens.host(new RecommendFragment(), "cateId", "page-rec-1");

        // Waits on the second column's last title, then checks the titles of both columns in the
        // same layout.
        ColumnPageScreens.waitFor(() -> ColumnPageScreens.shownIn(host, R.id.home_info_rv).contains("公交新线路"));
        List<String> shown = ColumnPageScreens.shownIn(host, R.id.home_info_rv);
        // shown.toString() is the failure message, so a failing run prints what was laid out.
        assertTrue(shown.toString(), shown.contains("老街改造完工") && shown.contains("社区食堂开张"));
    }

    @Test
    public void aPullShowsWhatTheCategoryHasNowAndNothingOnceItHasNoColumns() {
        ColumnPageScreens.category("page-rec-2", new String[]{"page-rec-c3", "文旅"});
        ColumnPageScreens.infos("page-rec-c3", new String[]{"81031", "古镇灯会"});
        FragmentActivity host = ColumnPageScreens.host(new RecommendFragment(), "cateId", "page-rec-2");
        ColumnPageScreens.waitFor(() -> ColumnPageScreens.shownIn(host, R.id.home_info_rv).contains("古镇灯会"));

        // A new title is seeded ahead of the old one; only a fresh load from the backend can show
        // it.
        ColumnPageScreens.infos("page-rec-c3", new String[]{"81032", "非遗展演"}, new String[]{"81031", "古镇灯会"});
        SmartRefreshLayout refreshLayout = host.findViewById(R.id.info_refresh_layout);
        // autoRefresh starts the refresh as a pull would.
        refreshLayout.autoRefresh();
        ColumnPageScreens.waitFor(() -> ColumnPageScreens.shownIn(host, R.id.home_info_rv).contains("非遗展演"));

        // The category is seeded again with no columns, so the next refresh has nothing to show.
        ColumnPageScreens.category("page-rec-2");
        refreshLayout.autoRefresh();
        RecyclerView list = host.findViewById(R.id.home_info_rv);
        // A count of zero shows that the previous rows were cleared, not kept.
        ColumnPageScreens.waitFor(() -> list.getAdapter().getItemCount() == 0);
        // The refresh must have ended even though the result was empty.
        assertFalse(refreshLayout.isRefreshing());
    }
}
