/*
 * Shows CardInfoListFragment for a category id in a bare FragmentActivity and reads its ListView.
 * rows() counts the cards without the list's header and footer views. The first test waits for
 * three cards from the backend, then opens the same category again and expects the kept cards at
 * once. An unknown category must end with the empty view and no rows.
 */
package com.eldero.android.product.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.eldero.android.product.R;
import com.eldero.android.product.component.columnwithinfo.CardInfoListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A category's infos as cards: the list from the server, kept for the next visit, and the empty view. */
@RunWith(RobolectricTestRunner.class)
public class CardInfoListScreenTest {

    /**
     * commitNow() adds the fragment synchronously, so getView() can be used as soon as this
     * returns.
     */
    private static CardInfoListFragment show(String cateId) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CardInfoListFragment fragment = CardInfoListFragment.newInstance(cateId);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static int rows(ListView list) {
        // The adapter's count includes the list's header and footer views. For example, 3 cards
        // with one header and one footer give 5 - 1 - 1 = 3.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void showsTheCardsAndKeepsThemForTheNextVisit() {
        CardInfoListFragment first = show("601");
        ListView list = first.getView().findViewById(R.id.infolist);
        Screens.waitFor(() -> rows(list) == 3);
        // Builds the item views, so Screens.texts() has rows to read.
        shadowOf(list).populateItems();
        assertTrue(Screens.texts(list).contains("Harvest festival this weekend"));
        assertEquals(View.GONE, first.getView().findViewById(R.id.nodata_exp).getVisibility());

        // the next visit shows the kept cards at once, before the server answers
        CardInfoListFragment second = show("601");
        // There is no wait here: the count must already be 3 when the fragment is shown, before
        // any answer from the server.
        assertEquals(3, rows(second.getView().findViewById(R.id.infolist)));
    }

    @Test
    public void anUnknownCategoryShowsTheEmptyView() {
        CardInfoListFragment fragment = show("no-such-category");
        View empty = fragment.getView().findViewById(R.id.nodata_exp);
        // The test waits for the empty view first, then checks that no rows remain.
        Screens.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, rows(fragment.getView().findViewById(R.id.infolist)));
    }
}
