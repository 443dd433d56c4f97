/*
 * Checks that four news card providers, registered in one multi-type adapter, render and react to
 * taps inside a RecyclerView on a bare activity. Each test passes JSON strings to show. That
 * method parses them into NewsItemEntity objects, hands them to the adapter, forces a fixed-size
 * layout and drains the main looper, so the cards are bound before the assertions read child
 * views. Taps are checked through the next activity the host was asked to start, so show must run
 * first to set the activity field.
 */
package com.drabetro.client.ui.news.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.drabetro.client.R;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.blog.main.PersonalHomePageActivity;
import com.drabetro.client.ui.news.item.oa.OaMatrixProvider;
import com.drabetro.client.ui.news.item.report.ReportRecommendReporterProvider;
import com.drabetro.client.ui.news.item.report.ReportTopicProvider;
import com.drabetro.client.view.report.ReportRecommendReporterView;
import com.drabetro.client.utils.IsReadUtil;
import com.drabetro.client.view.report.ReportTopicView;
import com.eldero.android.jssdk.intent.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The news item providers in a multi-type adapter of a RecyclerView, on a plain screen, as a news list holds them. */
@RunWith(RobolectricTestRunner.class)
public class ClientNewsItemProvidersTest {

    /** The list's adapter: the item's "type" names its provider's view type. */
    static class NewsAdapter extends BaseProviderMultiAdapter<NewsItemEntity> {
        /**
         * Each provider claims a view type of its own, and getItemType must return one of those
         * types for every row the tests feed in.
         */
        NewsAdapter() {
            super(new ArrayList<>());
            addItemProvider(new ReportTopicProvider());
            addItemProvider(new OaMatrixProvider());
            addItemProvider(new ReportRecommendReporterProvider());
            addItemProvider(new SpecialSlideItemProvider());
        }

        @Override
        protected int getItemType(@NonNull List<? extends NewsItemEntity> data, int position) {
            // The JSON "type" string, for example "55" in the topic test, becomes the int view
            // type; a non-numeric type makes parseInt throw NumberFormatException.
            return Integer.parseInt(data.get(position).type);
        }
    }

    /**
     * Set by show and read after a tap to find the started activity, so every test calls show
     * before it checks intents.
     */
    private Activity activity;

    private RecyclerView show(String... items) {
        // A new activity, set up fully, is built on each call, and each test calls show once, so
        // every test has its own host.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        NewsAdapter adapter = new NewsAdapter();
        list.setAdapter(adapter);
        // Setting the list as the activity's content view gives it a parent and a window, as on a
        // real news screen.
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        List<NewsItemEntity> data = new ArrayList<>();
        for (String item : items) {
            // Each string is parsed with fastjson and turned into an entity by the app's own
            // factory, so the field names in the test JSON must match what that factory reads.
            data.add(NewsItemEntity.createNewsItemEntityFromJson(JSON.parseObject(item)));
        }
        adapter.setList(data);
        // A RecyclerView makes no children until it is measured and laid out, so getChildAt(0)
        // would be null without this fixed 1080 by 5000 frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // Runs the work posted to the main looper during setList and layout, so views are in their
        // final state before the assertions.
        ShadowLooper.idleMainLooper();
        return list;
    }

    @Test
    public void aTopicCardListsItsTopicsAndATapOpensTheTopicsPage() {
        // Type 55 with two posts, where the test expects one TextView per post with each title
        // prefixed by "#".
        RecyclerView list = show("{\"type\":\"55\",\"component\":{\"id\":\"cmp-d1\",\"more_model\":\"none\"},"
                + "\"extra\":{\"posts\":[{\"post_id\":\"t-d1\",\"title\":\"Bridge repairs on Elm Road\",\"share_link\":\"http://127.0.0.1/topic/t-d1\"},"
                + "{\"post_id\":\"t-d2\",\"title\":\"Night bus timetable\",\"share_link\":\"http://127.0.0.1/topic/t-d2\"}]}}");
        View card = list.getChildAt(0);
        // The topic view is the first child of the card's slideView frame.
        ReportTopicView topics = (ReportTopicView) ((FrameLayout) card.findViewById(R.id.slideView)).getChildAt(0);
        assertEquals(2, topics.getChildCount());
        assertEquals("#Bridge repairs on Elm Road", ((TextView) topics.getChildAt(0)).getText().toString());
        assertEquals("#Night bus timetable", ((TextView) topics.getChildAt(1)).getText().toString());
        // the component's more mode is "none": no "more" link
        assertEquals(View.GONE, card.findViewById(R.id.rlMore).getVisibility());

        // A tap on the second topic must start the web view screen with that post's share link as
        // url and its title, without the "#", as title.
        topics.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/topic/t-d2", next.getStringExtra("url"));
        assertEquals("Night bus timetable", next.getStringExtra("title"));
    }

    @Test
    public void aMatrixCardShowsItsRegionsInRowsOfFive() {
        // Builds seven regions, r-d1 to r-d7, named Ward 1 to Ward 7; with five per row, the
        // second row begins at index 5.
        StringBuilder regions = new StringBuilder();
        for (int i = 1; i <= 7; i++) {
            regions.append(i > 1 ? "," : "").append("{\"id\":\"r-d").append(i).append("\",\"name\":\"Ward ").append(i).append("\"}");
        }
        RecyclerView list = show("{\"type\":\"57\",\"mp_region_group\":{\"type\":\"district\",\"mp_region_list\":[" + regions + "]}}");
        View card = list.getChildAt(0);
        // The matrix card hides its slide icon.
        assertEquals(View.GONE, card.findViewById(R.id.ivSlideIcon).getVisibility());
        RecyclerView grid = (RecyclerView) ((FrameLayout) card.findViewById(R.id.slideView)).getChildAt(0);
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(7, grid.getAdapter().getItemCount());
        // The nested grid is measured and laid out on its own because its cells appear only once
        // it has a size; AT_MOST lets its height follow its two rows.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 2000);
        // Index 5 holds the sixth region, Ward 6, which is the first cell of row two when the span
        // count is 5.
        assertEquals("Ward 6", ((TextView) grid.getChildAt(5).findViewById(R.id.tvName)).getText().toString());
        // the first cell of each row has no left gap, the others have one
        assertEquals(grid.getChildAt(0).getLeft(), grid.getChildAt(5).getLeft());
    }

    @Test
    public void aRecommendedReporterOpensTheReportersHomePage() {
        // Type 34 with a title and more_model "list": the title shows, and the more row stays
        // visible, unlike the "none" cases.
        RecyclerView list = show("{\"type\":\"34\",\"title\":\"Reporters near you\",\"component\":{\"id\":\"cmp-d3\",\"more_model\":\"list\"},"
                + "\"extra\":{\"posts\":[{\"source_alias\":\"Lin on Harbour St\",\"mp_user_id\":\"mp-d7\"}]}}");
        ReportRecommendReporterView card = list.getChildAt(0).findViewById(R.id.reportRecommendReporterView);
        assertEquals("Reporters near you", ((TextView) card.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.rlMore).getVisibility());
        ViewGroup reporters = card.findViewById(R.id.slideView);
        assertEquals("Lin on Harbour St", ((TextView) reporters.getChildAt(0)).getText().toString());

        // A tap on the reporter starts the personal home page, with the post's mp_user_id passed
        // as the userId extra.
        reporters.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PersonalHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("mp-d7", next.getStringExtra("userId"));
    }

    @Test
    public void aSpecialShowsAsManySlidesAsItsComponentAllowsAndATappedSlideIsRead() {
        // A show_count of 2 caps the three posts at two slides, so the third post, which also
        // lacks a share link, is never shown.
        RecyclerView list = show("{\"type\":\"32\",\"component\":{\"id\":\"cmp-d4\",\"show_count\":2,\"more_model\":\"none\"},"
                + "\"extra\":{\"posts\":[{\"post_id\":\"s-d1\",\"title\":\"Lantern festival\",\"content_type\":\"article\",\"share_link\":\"http://127.0.0.1/s/s-d1\"},"
                + "{\"post_id\":\"s-d2\",\"title\":\"Harbour regatta\",\"content_type\":\"audio_album\",\"share_link\":\"http://127.0.0.1/s/s-d2\"},"
                + "{\"post_id\":\"s-d3\",\"title\":\"Autumn market\",\"content_type\":\"article\"}]}}");
        ViewGroup slides = list.getChildAt(0).findViewById(R.id.slideView);
        assertEquals(2, slides.getChildCount());
        View second = slides.getChildAt(1);
        TextView title = second.findViewById(R.id.tvTitle);
        assertEquals("Harbour regatta", title.getText().toString());
        // The second slide's see-more icon is INVISIBLE rather than GONE, so it keeps its space in
        // the layout.
        assertEquals(View.INVISIBLE, second.findViewById(R.id.ivSeeMore).getVisibility());
        // no component icon: the text tag shows
        assertEquals(View.VISIBLE, second.findViewById(R.id.tvTag).getVisibility());
        // Before the tap the title has the primary text colour; the click marks s-d2 as read and
        // turns the title to the quaternary colour, so read state and colour change in the same
        // click.
        assertEquals(ContextCompat.getColor(activity, R.color.primaryText), title.getCurrentTextColor());

        second.performClick();
        assertEquals(true, IsReadUtil.isRead(activity, "s-d2"));
        assertEquals(ContextCompat.getColor(activity, R.color.quaternaryText), title.getCurrentTextColor());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/s/s-d2", next.getStringExtra("url"));
    }
}
