/*
 * Robolectric tests of JliveMyLivingActivity, opened by route with a "type" extra after a given
 * anchor user logs in. Each test waits for server-filled texts under frame_content. The type "2"
 * tests cover the rooms not yet ended, the same rooms after recreation, the ended tab, and a
 * delayed navigation that must not fire once the screen is destroyed. Type "1" checks that the
 * anchor check shows its refusal reason. setUp logs out before each test, so only that test's
 * loginUser decides whose rooms are returned.
 */
package com.eldero.android.jlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.eldero.android.jlive.activity.JliveMyLivingActivity;
import com.eldero.android.jsmc.JsmcScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * An anchor's own live rooms (route /jlive/JLiveMyLivingActivity, as the navigator opens it): type 2
 * shows the rooms not ended and the ended ones (MineLivingFragment, MineEndFragment), type 1 the
 * anchor check (JLiveExamineFragment); answered by jliveGetMySubjectList and
 * jliveFind-anchor-by-jisUserid for the logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class JLiveMineTest {

    @Before
    public void setUp() {
        // Without this, a user logged in by an earlier test could still be current and change what
        // the server answers.
        JsmcScreens.logout();
    }

    /**
     * The activity is laid out so the fragment views have real content. The visible texts under
     * frame_content are joined with "|", so contains can match any single text.
     */
    private static String shown(Activity activity) {
        JsmcScreens.layOut(activity);
        return String.join("|", JsmcScreens.texts(activity.findViewById(R.id.frame_content)));
    }

    @Test
    public void myLivingListsTheAnchorsComingAndLiveRooms() throws Exception {
        JsmcScreens.loginUser("anchor-1", "Lin");
        JliveMyLivingActivity activity = JsmcScreens.<JliveMyLivingActivity>open("/jlive/JLiveMyLivingActivity",
                postcard -> postcard.withString("type", "2")).get();
        JsmcScreens.waitUntil(() -> shown(activity).contains("Harbour festival live") && shown(activity).contains("Library talk: old maps"));
        // "Spring planting guide" is the room the ended tab lists in
        // theEndedTabListsTheAnchorsPastRooms; the default page here must not show it.
        assertFalse(shown(activity).contains("Spring planting guide"));
    }

    @Test
    public void myLivingStillListsTheRoomsWhenTheScreenIsRecreated() throws Exception {
        JsmcScreens.loginUser("anchor-1", "Lin");
        ActivityController<JliveMyLivingActivity> screen = JsmcScreens.open("/jlive/JLiveMyLivingActivity",
                postcard -> postcard.withString("type", "2"));
        JsmcScreens.waitUntil(() -> shown(screen.get()).contains("Harbour festival live"));
        // recreate destroys the activity and builds a new one, as on a configuration change. The
        // restored pages can then sit stacked in frame_content.
        screen.recreate();
        // the page on top, the one the user sees
        ViewGroup content = screen.get().findViewById(R.id.frame_content);
        // The container is the recreated activity's. Only its last child, the page drawn on top,
        // is searched, so a stale page underneath cannot satisfy the wait.
        JsmcScreens.waitUntil(() -> {
            JsmcScreens.layOut(screen.get());
            return String.join("|", JsmcScreens.texts(content.getChildAt(content.getChildCount() - 1))).contains("Harbour festival live");
        });
    }

    @Test
    public void theEndedTabListsTheAnchorsPastRooms() throws Exception {
        JsmcScreens.loginUser("anchor-2", "Wu");
        JliveMyLivingActivity activity = JsmcScreens.<JliveMyLivingActivity>open("/jlive/JLiveMyLivingActivity",
                postcard -> postcard.withString("type", "2")).get();
        // Tapping tv_end switches to the ended page, whose rooms load asynchronously. view_end
        // must be visible while that tab is selected.
        JsmcScreens.tap(activity.findViewById(R.id.tv_end));
        JsmcScreens.waitUntil(() -> shown(activity).contains("Spring planting guide"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_end).getVisibility());
    }

    @Test
    public void leavingWithinTheRefusedAnchorsDelayOpensNothing() throws Exception {
        JsmcScreens.loginUser("anchor-3", "Qian");
        ActivityController<JliveMyLivingActivity> screen = JsmcScreens.open("/jlive/JLiveMyLivingActivity",
                postcard -> postcard.withString("type", "2"));
        // The main looper's shadow is used both to inspect delayed tasks and to advance the clock
        // past them.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // the check's answer (state 2) puts off the auth center by three seconds
        JsmcScreens.waitUntil(() -> main.getLastScheduledTaskTime().toMillis() > SystemClock.uptimeMillis() + 2000);
        screen.pause().stop().destroy();
        // Advancing 4 s runs past the three-second delay on the already destroyed screen, so
        // nothing may start.
        main.idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }

    @Test
    public void theAnchorCheckShowsWhyItWasRefused() throws Exception {
        // anchor-3 is the refused anchor of the previous test. Type "1" shows the check page, with
        // the reason and the 重新认证 label.
        JsmcScreens.loginUser("anchor-3", "Qian");
        JliveMyLivingActivity activity = JsmcScreens.<JliveMyLivingActivity>open("/jlive/JLiveMyLivingActivity",
                postcard -> postcard.withString("type", "1")).get();
        JsmcScreens.waitUntil(() -> shown(activity).contains("不通过原因:资料不全"));
        assertTrue(shown(activity).contains("重新认证"));
    }
}
