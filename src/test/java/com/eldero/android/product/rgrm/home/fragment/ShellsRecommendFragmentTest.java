package com.eldero.android.product.rgrm.home.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.product.R;
import com.eldero.android.product.ShellsScreens;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The recommend page: the first infos of every column of its category ("catescol", "columninfolist") in one list. */
@RunWith(RobolectricTestRunner.class)
public class ShellsRecommendFragmentTest {

    @Test
    public void theInfosOfEveryColumnShowInOneList() {
        ShellsScreens.category("shells-rec-1", new String[]{"shells-rec-c1", "要闻"}, new String[]{"shells-rec-c2", "民生"});
        ShellsScreens.infos("shells-rec-c1", new String[]{"81011", "老街改造完工"});
        ShellsScreens.infos("shells-rec-c2", new String[]{"81021", "社区食堂开张"}, new String[]{"81022", "公交新线路"});
        FragmentActivity host = ShellsScreens.host(new RecommendFragment(), "cateId", "shells-rec-1");

        ShellsScreens.waitFor(() -> ShellsScreens.shownIn(host, R.id.home_info_rv).contains("公交新线路"));
        List<String> shown = ShellsScreens.shownIn(host, R.id.home_info_rv);
        assertTrue(shown.toString(), shown.contains("老街改造完工") && shown.contains("社区食堂开张"));
    }

    @Test
    public void aPullShowsWhatTheCategoryHasNowAndNothingOnceItHasNoColumns() {
        ShellsScreens.category("shells-rec-2", new String[]{"shells-rec-c3", "文旅"});
        ShellsScreens.infos("shells-rec-c3", new String[]{"81031", "古镇灯会"});
        FragmentActivity host = ShellsScreens.host(new RecommendFragment(), "cateId", "shells-rec-2");
        ShellsScreens.waitFor(() -> ShellsScreens.shownIn(host, R.id.home_info_rv).contains("古镇灯会"));

        ShellsScreens.infos("shells-rec-c3", new String[]{"81032", "非遗展演"}, new String[]{"81031", "古镇灯会"});
        SmartRefreshLayout refreshLayout = host.findViewById(R.id.info_refresh_layout);
        refreshLayout.autoRefresh();
        ShellsScreens.waitFor(() -> ShellsScreens.shownIn(host, R.id.home_info_rv).contains("非遗展演"));

        ShellsScreens.category("shells-rec-2");
        refreshLayout.autoRefresh();
        RecyclerView list = host.findViewById(R.id.home_info_rv);
        ShellsScreens.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(refreshLayout.isRefreshing());
    }
}
