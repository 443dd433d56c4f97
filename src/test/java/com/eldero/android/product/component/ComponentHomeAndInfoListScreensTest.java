/*
 * Robolectric tests of WrapFragmentActivity opened with a home channel or a column, checking the
 * fragment put in wrap_fl and the rows it lists. A ChannelBean with coltype "1" gives
 * HomeFragment. A ResourceBean with description "2" is a column, and its show type picks the list
 * page: "4" InfoListFragment, "1" InfoListBannerFragment, "2" InfoListStaggeredFragment, "5"
 * ColumnInfoListFragment. Column 601 yields three infos and an unknown id yields none. Row counts
 * leave out header and footer views, and texts are read only after a forced measure and layout.
 */
package com.eldero.android.product.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.product.R;
import com.eldero.android.product.component.article.ArticleActivity;
import com.eldero.android.product.component.channel.ChannelBean;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.columnwithinfo.ColumnInfoListFragment;
import com.eldero.android.product.component.home.HomeFragment;
import com.eldero.android.product.component.infolist.fragment.InfoListBannerFragment;
import com.eldero.android.product.component.infolist.fragment.InfoListFragment;
import com.eldero.android.product.component.infolist.fragment.InfoListStaggeredFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A channel's home page (news, notices and light apps from the server) and a column's infos in the
 * list pages its show type picks, opened in the wrap screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentHomeAndInfoListScreensTest {

    private static WrapFragmentActivity open(Activity caller, Intent intent) {
        return Robolectric.buildActivity(WrapFragmentActivity.class, intent).setup().get();
    }

    /**
     * The title carries the column id and the code its shown name.
     */
    private static WrapFragmentActivity openColumn(String id, String showType) {
        ResourceBean column = new ResourceBean();
        column.setTitle(id);
        column.setCode("Column " + id);
        column.setDescription("2");
        column.setShowType(showType);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WrapFragmentActivity.intent(caller, column);
        return open(caller, shadowOf(caller).getNextStartedActivity());
    }

    private static Fragment page(WrapFragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.wrap_fl);
    }

    /**
     * Header and footer views are counted by a ListView's adapter but are not infos; three infos
     * with one header and one footer give 5 - 1 - 1 = 3.
     */
    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * Lays the view out 1080 wide and up to 8000 high so every row fits, and for a ListView asks
     * the shadow to build its item views, since texts are only found in built rows.
     */
    private static List<String> shown(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 8000);
        if (view instanceof ListView) {
            shadowOf((ListView) view).populateItems();
        }
        return Screens.texts(view);
    }

    @Test
    public void aHomeChannelShowsItsNewsNoticesAndLightApps() {
        ChannelBean channel = new ChannelBean();
        channel.setId("ch-home");
        channel.setName("Home");
        channel.setColtype("1");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WrapFragmentActivity.intent(caller, channel);
        WrapFragmentActivity activity = open(caller, shadowOf(caller).getNextStartedActivity());
        assertTrue(page(activity) instanceof HomeFragment);

        RecyclerView blocks = activity.findViewById(R.id.home_rv);
        // banner, title + 2 news, notice, title + 2 apps
        Screens.waitFor(() -> blocks.getAdapter().getItemCount() == 8);
        // The texts come from every block: the banner, both section titles, the news rows, the
        // notice and the apps.
        List<String> texts = shown(blocks);
        assertTrue(texts.toString(), texts.contains("Autumn on the river"));
        assertTrue(texts.toString(), texts.contains("Top stories"));
        assertTrue(texts.toString(), texts.contains("Ferry timetable changes in spring"));
        assertTrue(texts.toString(), texts.contains("Services"));
        assertTrue(texts.toString(), texts.contains("Bus times"));
    }

    @Test
    public void theListPageOfAColumnShowsItsInfosAndOpensOne() {
        WrapFragmentActivity activity = openColumn("601", "4");
        assertTrue(page(activity) instanceof InfoListFragment);
        ListView list = activity.findViewById(R.id.infolist);
        // The wait needs both an adapter and three info rows, not counting header and footer.
        Screens.waitFor(() -> list.getAdapter() != null && rows(list) == 3);
        assertTrue(shown(list).contains("Harvest festival this weekend"));
        assertEquals(View.GONE, activity.findViewById(R.id.nodata_exp).getVisibility());

        // a tap on the first info (below the list's refresh header) opens its article
        list.performItemClick(list.getChildAt(list.getHeaderViewsCount()), list.getHeaderViewsCount(), 0);
        // Only checks that some activity was started; its class is not asserted.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null);
    }

    @Test
    public void theBannerStaggeredAndCategoryPagesShowTheColumnsInfos() {
        WrapFragmentActivity banner = openColumn("601", "1");
        assertTrue(page(banner) instanceof InfoListBannerFragment);
        ListView bannerList = banner.findViewById(R.id.infolist);
        Screens.waitFor(() -> bannerList.getAdapter() != null && rows(bannerList) == 3);

        WrapFragmentActivity staggered = openColumn("601", "2");
        assertTrue(page(staggered) instanceof InfoListStaggeredFragment);
        ListView cells = staggered.findViewById(R.id.waterfall_list);
        // three infos in two columns: two rows
        Screens.waitFor(() -> rows(cells) == 2);
        // The text check reads every row, so an info placed in either column is found.
        assertTrue(shown(cells).contains("Harvest festival this weekend"));

        WrapFragmentActivity cards = openColumn("601", "5");
        assertTrue(page(cards) instanceof ColumnInfoListFragment);
        ListView cardList = cards.findViewById(R.id.infolist);
        // The cards page of show type "5" lists the same three infos, one per row.
        Screens.waitFor(() -> rows(cardList) == 3);
    }

    @Test
    public void anUnknownColumnShowsTheEmptyView() {
        // A column id with no data: the page shows nodata_exp and the list has no rows besides its
        // header and footer.
        WrapFragmentActivity activity = openColumn("no-such-column", "4");
        View empty = activity.findViewById(R.id.nodata_exp);
        Screens.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, rows(activity.findViewById(R.id.infolist)));
    }
}
