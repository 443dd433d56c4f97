/*
 * Opens the live play screen through the router as a logged-in anchor and waits for the room's
 * title. It then switches to the fourth tab and waits until the tab's list shows both expected
 * messages.
 */
package com.eldero.android.jlive;

import com.eldero.android.jlive.liveplay.LivePlayActivity;
import com.eldero.android.jsmc.JsmcScreens;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The anchor's view of a room's interaction (LivePlayActivity opened from the anchor's own list with
 * isAnchor): messages still waiting for review are listed too.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorInteractionTest {

    @Test
    public void theAnchorSeesTheMessagesWaitingForReview() throws Exception {
        // Logging out first drops any user left logged in by an earlier test before the anchor
        // logs in.
        JsmcScreens.logout();
        JsmcScreens.loginUser("anchor-1", "Lin");
        // Opening through the router passes subjectId and isAnchor the way the anchor's own list
        // does.
        LivePlayActivity activity = JsmcScreens.<LivePlayActivity>open("/jlive/LivePlayActivity", postcard -> postcard
                .withString("subjectId", "s-live").withBoolean("isAnchor", true)).get();
        // The title arrives asynchronously, so the tab is switched only after it shows and the
        // room data is known to be loaded. Index 3 is the fourth tab.
        JsmcScreens.waitUntil(() -> "Harbour festival live".equals(JsmcScreens.text(activity, R.id.app_video_title).getText().toString()));
        ((TabLayout) activity.findViewById(R.id.live_play_tab)).getTabAt(3).select();
        JsmcScreens.waitUntil(() -> {
            // Laying out lets lists create their rows before texts are read; joining with | lets
            // one contains check span every view under live_play_fl.
            JsmcScreens.layOut(activity);
            String shown = String.join("|", JsmcScreens.texts(activity.findViewById(R.id.live_play_fl)));
            return shown.contains("Where is the best view?") && shown.contains("Lovely lanterns!");
        });
    }
}
