/*
 * Robolectric tests of SearchActivity, opened through intentActivity with a search word. In the
 * first test, a word handed in is searched on open: the test adds a light app to the backend's
 * componentsubscribe data and checks that there is one search request for the word, the app
 * appears in app_rv, the progress layout is hidden and the word is in the search_history
 * preference. In the second, a blank word typed and submitted gives a toast with no request, and a
 * word that finds nothing brings the history back with that word first.
 */
package com.eldero.android.product.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.complat.utils.SpUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The search screen: a word handed in is searched at once, kept in the history, and an empty word is refused. */
@RunWith(RobolectricTestRunner.class)
public class ComponentSearchScreenTest {

    private static SearchActivity open(String word) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity.intentActivity(caller, word, "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /**
     * Counts the backend's recorded search requests whose keyword param equals the word; the
     * record is shared, so each test searches words that no other test sends.
     */
    private static long searchesFor(String keyword) {
        return Backend.shared().received().stream()
                .filter(r -> "search".equals(r.interfaceId) && keyword.equals(r.param("keyword"))).count();
    }

    @Test
    public void aWordHandedInShowsTheLightAppsFoundAndIsKept() {
        JSONObject app = new JSONObject(true);
        app.put("appid", "la-ferry");
        app.put("appname", "Ferry timetable app");
        app.put("url", "https://app.county-news.example/apps/ferry/index.html");
        app.put("iconpath", "");
        // The app's name contains the searched word, so the search can return it.
        Backend.shared().data("componentsubscribe").getJSONArray("lightapps").add(app);

        SearchActivity activity = open("Ferry timetable");
        RecyclerView apps = activity.findViewById(R.id.app_rv);
        Screens.waitFor(() -> apps.getVisibility() == View.VISIBLE && apps.getAdapter().getItemCount() == 1);
        apps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        apps.layout(0, 0, 1080, 1920);
        assertTrue(Screens.texts(apps).contains("Ferry timetable app"));
        // Exactly one request: opening with a word searches once, with nothing typed.
        assertEquals(1, searchesFor("Ferry timetable"));
        assertEquals(View.GONE, activity.findViewById(R.id.proRelLayout).getVisibility());
        assertTrue(SpUtils.getInstance().getString("search_history", "").contains("Ferry timetable"));
    }

    @Test
    public void anEmptyWordIsNotSearchedAndNothingFoundGoesBackToTheHistory() {
        SearchActivity activity = open("");
        ((EditText) activity.findViewById(R.id.search_et)).setText("   ");
        // Three spaces count as an empty word, so the click shows only search_toast_one.
        activity.findViewById(R.id.search_tv).performClick();
        assertEquals(activity.getString(R.string.search_toast_one), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.search_et)).setText("nothing-like-this");
        activity.findViewById(R.id.search_tv).performClick();
        // Waits for the request and for the progress layout to hide again.
        Screens.waitFor(() -> searchesFor("nothing-like-this") == 1
                && activity.findViewById(R.id.proRelLayout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.history_ll).getVisibility());
        RecyclerView history = activity.findViewById(R.id.search_history_rv);
        // The newest keyword sits at position 0 of the history adapter.
        assertEquals("nothing-like-this",
                ((com.eldero.android.product.component.search.SearchHistoryAdapter) history.getAdapter()).getItem(0).getKeyword());
    }
}
