/*
 * Tests the number accounts' ranking list, which is filled from the "rgrm" data's topNumbers
 * array. The first test reads the array unchanged. The other two cut it down to four entries,
 * which the list treats as having nothing to show, and restore it in finally from a clone taken
 * beforehand. The shared array is changed in place, so that restore is what keeps later tests
 * seeing the full ranking.
 */
package com.eldero.android.product.rgrm;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.rgrm.number.fragment.TopListFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ranking tab of the number accounts, filled from the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class RgrmNumberScreensTest {

    private static FragmentActivity show(TopListFragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void showsTheFiveHottestAccountsInOrder() {
        FragmentActivity host = show(TopListFragment.newInstance());
        RecyclerView list = host.findViewById(R.id.recy);
        RgrmScreens.waitFor(() -> list.getAdapter().getItemCount() > 0);

        // Five rows are shown. The first is ranked "1", and its heat value is shown with the 热度值
        // suffix, e.g. "9100热度值".
        assertEquals(5, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View first = list.getChildAt(0);
        assertEquals("1", ((TextView) first.findViewById(R.id.top_num_tv)).getText().toString());
        assertEquals("如皋教育", ((TextView) first.findViewById(R.id.hot_title_tv)).getText().toString());
        assertEquals("9100热度值", ((TextView) first.findViewById(R.id.hot_tv)).getText().toString());
        assertEquals("如皋发布", ((TextView) list.getChildAt(1).findViewById(R.id.hot_title_tv)).getText().toString());
    }

    @Test
    public void fewerThanFiveAccountsShowTheEmptyView() {
        JSONArray numbers = Backend.shared().data("rgrm").getJSONArray("topNumbers");
        // The clone is taken before the array is cut. subList(4, size).clear() removes in place
        // every entry after the fourth.
        JSONArray kept = (JSONArray) numbers.clone();
        numbers.subList(4, numbers.size()).clear();
        try {
            FragmentActivity host = show(TopListFragment.newInstance());
            View empty = host.findViewById(R.id.nodata_exp);
            // The empty view is hidden first, so the wait only passes once the fragment itself
            // makes it visible, not because the layout started it visible.
            empty.setVisibility(View.GONE);
            RgrmScreens.waitFor(() -> empty.getVisibility() == View.VISIBLE);
            assertEquals(0, ((RecyclerView) host.findViewById(R.id.recy)).getAdapter().getItemCount());
        } finally {
            numbers.clear();
            numbers.addAll(kept);
        }
    }

    @Test
    public void aRefreshThatBringsFiveAccountsHidesTheEmptyView() {
        JSONArray numbers = Backend.shared().data("rgrm").getJSONArray("topNumbers");
        JSONArray kept = (JSONArray) numbers.clone();
        numbers.subList(4, numbers.size()).clear();
        try {
            FragmentActivity host = show(TopListFragment.newInstance());
            View empty = host.findViewById(R.id.nodata_exp);
            RgrmScreens.waitFor(() -> empty.getVisibility() == View.VISIBLE);
            // Puts the dropped accounts back so that the refresh started by autoRefresh brings
            // five rows, after which the empty view must be GONE again.
            numbers.addAll(kept.subList(4, kept.size()));
            RecyclerView list = host.findViewById(R.id.recy);
            ((SmartRefreshLayout) host.findViewById(R.id.info_refresh_layout)).autoRefresh();
            RgrmScreens.waitFor(() -> list.getAdapter().getItemCount() == 5);
            assertEquals(View.GONE, empty.getVisibility());
        } finally {
            numbers.clear();
            numbers.addAll(kept);
        }
    }
}
