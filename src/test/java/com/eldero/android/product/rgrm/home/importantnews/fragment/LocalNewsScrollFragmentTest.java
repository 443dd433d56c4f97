/*
 * Hosts LocalNewsScrollFragment through ColumnPageScreens with the category id under the key
 * "CATEID" (uppercase, unlike the recommend page's "cateId"). It checks the recycleview_rv tab
 * strip and the info_rv list. Clicking the second tab's item_ll must swap in that column's infos,
 * and a one-column category must hide the strip.
 */
package com.eldero.android.product.rgrm.home.importantnews.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.product.R;
import com.eldero.android.product.ColumnPageScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The local-news page: its category's columns as tabs ("catescol"), the chosen column's infos below ("columninfolist"). */
@RunWith(RobolectricTestRunner.class)
public class LocalNewsScrollFragmentTest {

    @Test
    public void theColumnsShowAsTabsAndATabShowsItsColumnsInfos() {
        ColumnPageScreens.category("page-local-1", new String[]{"page-local-c1", "城区"}, new String[]{"page-local-c2", "乡镇"});
        ColumnPageScreens.infos("page-local-c1", new String[]{"82011", "夜市开市"});
        ColumnPageScreens.infos("page-local-c2", new String[]{"82021", "稻田丰收"});
        FragmentActivity host = ColumnPageScreens.host(new LocalNewsScrollFragment(), "CATEID", "page-local-1");

        // The first column's infos load without any click.
        ColumnPageScreens.waitFor(() -> ColumnPageScreens.shownIn(host, R.id.info_rv).contains("夜市开市"));
        // Tab names come back in the seeded order, as the list's string form.
        assertEquals("[城区, 乡镇]", ColumnPageScreens.shownIn(host, R.id.recycleview_rv).toString());

        RecyclerView strip = host.findViewById(R.id.recycleview_rv);
        // The holder at position 1 exists only because shownIn laid the strip out just before.
        strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_ll).performClick();
        ColumnPageScreens.waitFor(() -> ColumnPageScreens.shownIn(host, R.id.info_rv).contains("稻田丰收"));
        // The first column's title must be gone once the second tab is chosen.
        assertFalse(ColumnPageScreens.shownIn(host, R.id.info_rv).contains("夜市开市"));
    }

    @Test
    public void aSingleColumnGetsNoTabStrip() {
        ColumnPageScreens.category("page-local-2", new String[]{"page-local-c3", "开发区"});
        ColumnPageScreens.infos("page-local-c3", new String[]{"82031", "新厂投产"});
        FragmentActivity host = ColumnPageScreens.host(new LocalNewsScrollFragment(), "CATEID", "page-local-2");

        ColumnPageScreens.waitFor(() -> ColumnPageScreens.shownIn(host, R.id.info_rv).contains("新厂投产"));
        // With one column the strip is hidden.
        assertEquals(View.GONE, host.findViewById(R.id.recycleview_rv).getVisibility());
    }
}
