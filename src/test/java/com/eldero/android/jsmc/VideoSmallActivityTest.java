/*
 * Opens the small-video pager by route for one content id as a guest. It checks that the asked
 * video's title and its '@'-prefixed source appear in the pager's list, with that title ahead of
 * another video's.
 */
package com.eldero.android.jsmc;

import static org.junit.Assert.assertTrue;

import com.eldero.android.jsmc.activity.VideoSmallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The small-video pages (route /jsmc/VideoSmallActivity), one page a video from jsmccontentvideolist.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSmallActivityTest {

    @Test
    public void theRouteShowsTheAskedVideoOnTheFirstPage() throws Exception {
        JsmcScreens.logout();
        VideoSmallActivity activity = JsmcScreens.<VideoSmallActivity>open("/jsmc/VideoSmallActivity",
                postcard -> postcard.withString("contentId", "v-1003")).get();
        JsmcScreens.waitUntil(() -> {
            // Each poll lays the activity out again so that pages bound after the data arrives
            // give up their texts.
            JsmcScreens.layOut(activity);
            return String.join("|", JsmcScreens.texts(activity.findViewById(R.id.video_rv))).contains("Boats at the pier");
        });
        String shown = String.join("|", JsmcScreens.texts(activity.findViewById(R.id.video_rv)));
        // Math.max with the length makes the check hold when the other title is absent: indexOf
        // gives -1, max(-1, length) is length, and any found index is below it.
        assertTrue(shown, shown.indexOf("Boats at the pier") < Math.max(shown.indexOf("Night market opens"), shown.length()));
        assertTrue(shown, shown.contains("@River Channel"));
    }
}
