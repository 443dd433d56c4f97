/*
 * Opens a live room through its ARouter route with subject s-live and a hit count of 120, and
 * waits for the room's title. It then checks the header, the like button, the comment dialog and
 * each of the four tabs inside live_play_fl. Every test starts logged out. Screen text is read by
 * laying out the whole window and collecting only visible TextViews, so content in a hidden view
 * does not count. Tabs are switched by selecting the TabLayout tab at an index, and each tab's
 * content arrives asynchronously, hence the polling.
 */
package com.eldero.android.jlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.eldero.android.jlive.liveplay.LivePlayActivity;
import com.eldero.android.jsmc.JsmcScreens;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A live room (route /jlive/LivePlayActivity) against the stand-in backend: the room, its state and
 * likes, and the tabs of introduction, image-and-text record, interview views and viewer interaction.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlayActivityTest {

    private LivePlayActivity activity;

    @Before
    public void setUp() throws Exception {
        // Logging out first keeps a user from an earlier test out of this one; the comment test
        // logs in by itself.
        JsmcScreens.logout();
        activity = JsmcScreens.<LivePlayActivity>open("/jlive/LivePlayActivity", postcard -> postcard
                .withString("subjectId", "s-live").withLong("hits", 120L)).get();
        // setUp returns only once the title is shown, so every test starts with the room's data
        // loaded.
        JsmcScreens.waitUntil(() -> "Harbour festival live".equals(JsmcScreens.text(activity, R.id.app_video_title).getText().toString()));
    }

    private String shown() {
        JsmcScreens.layOut(activity);
        // Texts are joined with "|", so a contains check can match any single text while separate
        // texts stay apart.
        return String.join("|", JsmcScreens.texts(activity.findViewById(R.id.live_play_fl)));
    }

    private void selectTab(int position) {
        TabLayout tabs = activity.findViewById(R.id.live_play_tab);
        tabs.getTabAt(position).select();
    }

    @Test
    public void theRouteShowsTheLiveRoomWithItsStateAndLikesAndALikeCounts() {
        JsmcScreens.waitUntil(() -> "直播中".equals(JsmcScreens.text(activity, R.id.tv_live_status).getText().toString()));
        TextView likes = JsmcScreens.text(activity, R.id.like_tv);
        // The count is parsed only once it is all digits, so an empty or not-yet-filled label is
        // never parsed.
        JsmcScreens.waitUntil(() -> likes.getText().toString().matches("\\d+"));
        int before = Integer.parseInt(likes.getText().toString());
        JsmcScreens.tap(activity.findViewById(R.id.like_btn));
        // A count of 37 before the tap, for example, must become 38.
        JsmcScreens.waitUntil(() -> likes.getText().toString().equals(String.valueOf(before + 1)));
        assertTrue(activity.findViewById(R.id.like_btn).isSelected());
        // In the live state shown above, the reminder view stays gone.
        assertEquals(View.GONE, activity.findViewById(R.id.live_play_remind).getVisibility());
    }

    @Test
    public void aLoggedInViewersCommentGoesOutForReviewUnderTheirName() {
        // The user is logged in after the room opened, and the request below carries this name, so
        // the comment reads the stored user when it is sent.
        JsmcScreens.loginUser("viewer-5", "Hua");
        JsmcScreens.tap(activity.findViewById(R.id.comment_tv));
        // The latest dialog is the comment input opened by the tap.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.comment_edit)).setText("What a night!");
        JsmcScreens.tap(dialog.findViewById(R.id.txt_send));
        JsmcScreens.waitUntil(() -> "发送成功，等待审核".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The backend's request log must hold a jliveAdd-message call with this user's name as
        // nickname, frontUserType "0" and the typed text.
        assertTrue(com.eldero.android.backend.Backend.shared().received().stream().anyMatch(r -> "jliveAdd-message".equals(r.interfaceId)
                && "Hua".equals(r.param("nickname")) && "0".equals(r.param("frontUserType")) && "What a night!".equals(r.param("content"))));
    }

    @Test
    public void theIntroductionTabShowsTheRoomSavedOnOpening() {
        JsmcScreens.waitUntil(() -> shown().contains("Boats and lanterns on the harbour"));
    }

    @Test
    public void theImageAndTextTabShowsTheRecord() {
        selectTab(1);
        JsmcScreens.waitUntil(() -> shown().contains("The first boats are leaving the pier."));
        // the answer under the host's name, the question under the asker's
        String shown = shown();
        // The whole shown text serves as the failure message, and "null" must not appear anywhere
        // in the record.
        assertTrue(shown, shown.contains("Lin【主持人】") && shown.contains("Tao【前台网友】") && !shown.contains("null"));
    }

    @Test
    public void theInterviewTabShowsTheMedia() {
        selectTab(2);
        JsmcScreens.waitUntil(() -> shown().contains("The harbour at dusk"));
    }

    @Test
    public void theInteractionTabShowsReviewedMessagesWithTheirReplies() {
        selectTab(3);
        JsmcScreens.waitUntil(() -> shown().contains("Lovely lanterns!"));
        String shown = shown();
        assertTrue(shown, shown.contains("Thanks for watching"));
        // Only reviewed messages are listed, so this stored question must be absent.
        assertTrue(shown, !shown.contains("Where is the best view?"));
    }
}
