/*
 * Robolectric tests of WrapFragmentActivity opened with a channel or a category, checking which
 * fragment fills its wrap_fl container and what it lists. openChannel builds the launch intent
 * through WrapFragmentActivity.intent from a throwaway caller. The channel's coltype picks the
 * page: empty gives the tabbed ColumnScrollFragment and "2" gives the ColumnLevelFragment grid. A
 * ResourceBean whose description is "1" opens the ColumnMultiFragment list. The editor test saves
 * a column choice for ch-edit and reads it back by opening that channel again, while the other
 * channel tests use ch-county, whose tab count stays at eight.
 */
package com.eldero.android.product.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.product.R;
import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.component.channel.ChannelBean;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.column.activity.ColumnMultiActivity;
import com.eldero.android.product.component.column.fragment.ColumnDragDialogFragment;
import com.eldero.android.product.component.column.fragment.ColumnLevelFragment;
import com.eldero.android.product.component.column.fragment.ColumnMultiFragment;
import com.eldero.android.product.component.column.fragment.ColumnScrollFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel's columns opened in the wrap screen: the column tabs (the first eight of the channel shown
 * until the user edits them), the editor that keeps the user's choice, the grid of a level channel and
 * a category's list of columns.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentColumnScreensTest {

    /**
     * The name is the title shown in the top bar, and coltype chooses the page the wrap screen
     * puts up.
     */
    private static WrapFragmentActivity openChannel(String id, String colType) {
        ChannelBean channel = new ChannelBean();
        channel.setId(id);
        channel.setName("County");
        channel.setColtype(colType);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WrapFragmentActivity.intent(caller, channel);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(WrapFragmentActivity.class, intent).setup().get();
    }

    /**
     * The page is whichever fragment currently fills wrap_fl.
     */
    private static Fragment page(WrapFragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.wrap_fl);
    }

    /**
     * Each title is read from the tab's custom view cast to TextView; a tab with no custom view
     * would throw here.
     */
    private static List<String> tabs(TabLayout tabLayout) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            titles.add(((TextView) tabLayout.getTabAt(i).getCustomView()).getText().toString());
        }
        return titles;
    }

    /**
     * RecyclerView binds rows only during layout, so the list is measured and laid out 1080 by
     * 5000 before its texts are read; a shorter height could leave rows unbound and missing from
     * the result.
     */
    private static List<String> rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return Screens.texts(list);
    }

    @Test
    public void aChannelShowsItsFirstEightColumnsAsTabs() {
        WrapFragmentActivity activity = openChannel("ch-county", "");
        assertTrue(page(activity) instanceof ColumnScrollFragment);
        TabLayout tabLayout = activity.findViewById(R.id.column_tl);
        Screens.waitFor(() -> tabLayout.getTabCount() == 8);

        // Tabs follow the channel's column order, with Headlines first (index 0) and Weather
        // eighth (index 7).
        assertEquals("Headlines", tabs(tabLayout).get(0));
        assertEquals("Weather", tabs(tabLayout).get(7));
        assertEquals("County", ((JmTopBar) activity.findViewById(R.id.top_toolbar)).getTitle());
    }

    @Test
    public void aColumnAddedInTheEditorIsShownFromThenOn() {
        WrapFragmentActivity activity = openChannel("ch-edit", "");
        TabLayout tabLayout = activity.findViewById(R.id.column_tl);
        Screens.waitFor(() -> tabLayout.getTabCount() == 8);

        ColumnDragDialogFragment editor = ColumnDragDialogFragment.newInstance("ch-edit");
        editor.show(activity.getSupportFragmentManager(), "editor");
        // executePendingTransactions runs the show at once, so the editor's view exists when it is
        // read on the next line.
        activity.getSupportFragmentManager().executePendingTransactions();
        RecyclerView grid = editor.getView().findViewById(R.id.recy);
        // 12 items: two headers, the eight shown columns, and the two hidden ones, Jobs and
        // Markets (2 + 8 + 2).
        Screens.waitFor(() -> grid.getAdapter().getItemCount() == 12);
        List<String> shown = rows(grid);
        assertTrue(shown.toString(), shown.contains("Jobs") && shown.contains("Markets"));

        // the rows after the two headers and the eight shown columns are the hidden ones, newest first
        grid.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.item_rl).performClick();
        // The click on position 10 adds a hidden column; the result is then checked by opening the
        // channel a second time rather than by reading this dialog.
        editor.dismiss();

        WrapFragmentActivity again = openChannel("ch-edit", "");
        TabLayout tabsAgain = again.findViewById(R.id.column_tl);
        // Nine tabs now: the eight kept ones and the added column at index 8, which may be either
        // hidden one, so both names are accepted.
        Screens.waitFor(() -> tabsAgain.getTabCount() == 9);
        assertTrue(tabs(tabsAgain).toString(), tabs(tabsAgain).get(8).equals("Jobs") || tabs(tabsAgain).get(8).equals("Markets"));
    }

    @Test
    public void aLevelChannelShowsAllItsColumnsInAGrid() {
        // Same channel as the tab test, but coltype "2" makes the page a grid of all ten columns
        // instead of eight tabs.
        WrapFragmentActivity activity = openChannel("ch-county", "2");
        assertTrue(page(activity) instanceof ColumnLevelFragment);
        RecyclerView grid = activity.findViewById(R.id.column_rv);
        // The null check lets the wait run over the time before the grid has an adapter.
        Screens.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 10);
        List<String> names = rows(grid);
        assertTrue(names.toString(), names.contains("Headlines") && names.contains("Markets"));
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.nodata_exp).getVisibility());
    }

    @Test
    public void aCategoryListsItsColumnsInOrderAndItsSubLevelOpensFromTheKeptList() {
        // The title carries the category id and the code its name; description "1" is what routes
        // it to the column list page in this test.
        ResourceBean category = new ResourceBean();
        category.setTitle("local");
        category.setCode("Local");
        category.setDescription("1");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WrapFragmentActivity.intent(caller, category);
        WrapFragmentActivity activity = Robolectric.buildActivity(WrapFragmentActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertTrue(page(activity) instanceof ColumnMultiFragment);
        RecyclerView list = activity.findViewById(R.id.column_rv);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Rows keep the order of the category's columns: Schools, then Roads.
        assertEquals("[Schools, Roads]", rows(list).toString());

        // the sub-level screen reads the category kept by the list above
        ColumnMultiActivity.intent(caller, "local", "local", "Local");
        // The sub-level screen is started from the same caller with the category id twice and its
        // name, and it must list the same two rows.
        ColumnMultiActivity sub = Robolectric.buildActivity(ColumnMultiActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView subList = sub.findViewById(R.id.column_rv);
        Screens.waitFor(() -> subList.getAdapter().getItemCount() == 2);
        assertEquals("[Schools, Roads]", rows(subList).toString());
    }

    @Test
    public void anUnknownCategoryShowsTheEmptyView() {
        // No code is set and the id matches no category, so the list stays at 0 rows and
        // nodata_exp turns visible.
        ResourceBean category = new ResourceBean();
        category.setTitle("no-such-category");
        category.setDescription("1");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WrapFragmentActivity.intent(caller, category);
        WrapFragmentActivity activity = Robolectric.buildActivity(WrapFragmentActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        Screens.waitFor(() -> activity.findViewById(R.id.nodata_exp).getVisibility() == android.view.View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.column_rv)).getAdapter().getItemCount());
    }
}
