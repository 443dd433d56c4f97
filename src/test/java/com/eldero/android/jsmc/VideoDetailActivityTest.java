/*
 * Opens the video detail screen through its route as a guest and checks the header it fills in.
 * The title comes from the extras, the source name from what the screen loads, and a visit count
 * from a later request that must show a number starting with 3 and the view suffix.
 */
package com.eldero.android.jsmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.eldero.android.jsmc.activity.VideoDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The video detail (route /jsmc/VideoDetailActivity) with its abstract fragment
 * (/jsmc/AbstractFragment), from jsmccontentdetail and jsmcvisitcount.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    @Before
    public void setUp() {
        // Logging out first makes every run start as a guest, whatever an earlier test left
        // behind.
        JsmcScreens.logout();
    }

    @Test
    public void theRouteShowsTheVideosTitleSourceAndOneMoreVisit() throws Exception {
        // The postcard lambda adds the extras the route reads: content id, account id, title and
        // video address. get() yields the started activity.
        VideoDetailActivity activity = JsmcScreens.<VideoDetailActivity>open("/jsmc/VideoDetailActivity", postcard -> postcard
                .withString("contentId", "v-1003").withString("accountId", "acc-river")
                .withString("title", "Boats at the pier").withString("videoUrl", "http://127.0.0.1/files/boats.mp4")).get();
        // The title is filled in asynchronously, so this waits until the header view exists and
        // shows it rather than reading right after opening.
        JsmcScreens.waitUntil(() -> {
            TextView title = JsmcScreens.text(activity, R.id.substract_header_title);
            return title != null && "Boats at the pier".equals(title.getText().toString());
        });
        // The source name is not among the extras, so it can only come from what the screen loaded
        // for this content or account.
        assertEquals("River Channel", JsmcScreens.text(activity, R.id.substract_header_source).getText().toString());
        // The visit count arrives separately, so it gets its own wait; startsWith allows the
        // number to be followed by the suffix checked next.
        JsmcScreens.waitUntil(() -> JsmcScreens.text(activity, R.id.substract_header_visit).getText().toString().startsWith("3"));
        assertTrue(JsmcScreens.text(activity, R.id.substract_header_visit).getText().toString().contains("次观看"));
    }
}
