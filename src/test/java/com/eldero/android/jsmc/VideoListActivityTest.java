/*
 * Drives the video list screen, opened by route for one content id, and checks row order, a
 * guest's like and a logged-in follow. setUp waits for exactly three rows and forces a layout so
 * that row(position) can find view holders. The tap tests lay out again inside their waits because
 * a row's text changes only after a server reply. The requests the screen sent are read back from
 * Backend.shared().received().
 */
package com.eldero.android.jsmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.backend.Backend;
import com.eldero.android.jsmc.activity.VideoListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The video list (route /jsmc/VideoListActivity) against the stand-in backend's jsmccontentvideolist,
 * and the like and follow taps of its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    private VideoListActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        JsmcScreens.logout();
        // Only contentId is passed; the asked video is expected at the top of the list.
        activity = JsmcScreens.<VideoListActivity>open("/jsmc/VideoListActivity",
                postcard -> postcard.withString("contentId", "v-1002")).get();
        list = activity.findViewById(R.id.video_rv);
        // findViewHolderForAdapterPosition finds nothing for rows that are not laid out, so the
        // wait for all three items is followed by layOut.
        JsmcScreens.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        layOut();
    }

    private void layOut() {
        // An exact 20000-pixel height is tall enough for all three rows to be bound at once, so
        // row(0) through row(2) all have holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    private View row(int position) {
        // Throws NullPointerException if the list was not laid out since its data changed, because
        // the holder lookup then returns null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theRouteShowsTheVideosWithTheAskedOneFirst() {
        // Joins every text in the list with '|' so the checks below can compare where titles
        // appear.
        String shown = String.join("|", JsmcScreens.texts(list));
        assertTrue(shown, shown.indexOf("Night market opens") >= 0);
        // Order is checked by index in the joined text: the asked video's title must come before
        // the other title.
        assertTrue(shown, shown.indexOf("Night market opens") < shown.indexOf("Morning fog over the river"));
        assertTrue(shown, shown.contains("City Desk"));
    }

    @Test
    public void aGuestsLikeIsCountedOnTheServerAndShownInTheRow() {
        TextView praise = row(0).findViewById(R.id.videoview_item_praise_tv);
        String before = praise.getText().toString();
        // The tap goes to the row's praise container, while the count view read into 'before' is
        // the one watched.
        JsmcScreens.tap(row(0).findViewById(R.id.videoview_item_praise_ll));
        JsmcScreens.waitUntil(() -> {
            // Laying out on each poll lets a rebound row push the new count to the view held in
            // praise.
            layOut();
            return !praise.getText().toString().equals(before);
        });
        assertEquals("10", praise.getText().toString());
        // The like must have gone out as jsmcbelike for v-1002 with beLogin "0", matching the
        // logged-out state from setUp.
        boolean sent = Backend.shared().received().stream()
                .anyMatch(r -> "jsmcbelike".equals(r.interfaceId) && "v-1002".equals(r.param("contentId")) && "0".equals(r.param("beLogin")));
        assertTrue(sent);
    }

    @Test
    public void followingALoggedInUsersAccountTurnsTheButtonToFollowed() {
        // The login happens after setUp, so the list was loaded as a guest and only the follow tap
        // runs logged in.
        JsmcScreens.login("tk-anna");
        TextView focus = row(0).findViewById(R.id.videoview_item_focus);
        JsmcScreens.tap(row(0).findViewById(R.id.videoview_item_focus));
        // Waits for the jsmcsavefan request first and for the button text second, so a failure
        // shows which of the two never happened.
        JsmcScreens.waitUntil(() -> Backend.shared().received().stream().anyMatch(r -> "jsmcsavefan".equals(r.interfaceId)));
        JsmcScreens.waitUntil(() -> {
            layOut();
            return focus.getText().toString().contains("已关注");
        });
    }
}
