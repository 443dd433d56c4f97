/*
 * Opens video v-1001's comments the way the screens do and checks what the lists show. The comment
 * fragment from its route is added into a host activity, while the full-screen and small sheets
 * are shown from newInstance on the host's fragment manager. Each test starts logged out with a
 * fresh host and waits until "Beautiful light" appears in the relevant view. For the sheets, the
 * reply control of the first row is then tapped, and a VideoCommentDialog must be the latest shown
 * dialog. The last test uses the input dialog by itself and checks that send passes the typed text
 * to the listener.
 */
package com.eldero.android.jsmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.jsmc.fragment.VideoFullCommentDialogFragment;
import com.eldero.android.jsmc.fragment.VideoSmallCommentDialogFragment;
import com.eldero.android.jsmc.widget.VideoCommentDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A video's comments as the screens open them: the comment tab (route /jsmc/CommentFragment), the
 * full-screen and small-video comment sheets (newInstance, as the list and detail screens do) and the
 * comment input dialog; answered by jsmclist.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCommentsTest {

    private AppCompatActivity host;

    @Before
    public void setUp() {
        JsmcScreens.logout();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Gives "" while the list is not in the layout yet, so a wait keeps polling instead of
     * throwing.
     */
    private String shownIn(int listId) {
        JsmcScreens.layOut(host);
        RecyclerView list = host.findViewById(listId);
        return list == null ? "" : String.join("|", JsmcScreens.texts(list));
    }

    @Test
    public void theCommentRouteShowsAVideosCommentsWithTheFirstReply() {
        // navigation() without a context returns the fragment instance for a fragment route, which
        // is then added by hand.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/jsmc/CommentFragment")
                .withString("topicId", "v-1001").withString("accountId", "acc-river")
                .withString("token", "").withString("title", "Morning fog over the river").navigation();
        // commitNow attaches the fragment synchronously into the content area, so its views exist
        // before the wait starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        JsmcScreens.waitUntil(() -> shownIn(R.id.comment_rv).contains("Beautiful light"));
        String shown = shownIn(R.id.comment_rv);
        assertTrue(shown, shown.contains("Ben"));
        // The first reply is shown with its comment.
        assertTrue(shown, shown.contains("Thanks!"));
    }

    @Test
    public void theFullScreenSheetListsTheComments() {
        VideoFullCommentDialogFragment.newInstance("v-1001", "acc-river", "", "Morning fog over the river", "fullscreen")
                .show(host.getSupportFragmentManager(), "");
        JsmcScreens.waitUntil(() -> {
            // The sheet is the only fragment on the host's manager, so index 0 is the sheet; its
            // view is null until it has been created, hence the null check.
            View list = host.getSupportFragmentManager().getFragments().get(0).getView();
            return list != null && String.join("|", JsmcScreens.texts(list)).contains("Beautiful light");
        });
    }

    @Test
    public void theSmallVideoSheetListsTheComments() {
        VideoSmallCommentDialogFragment.newInstance("v-1001", "acc-river", "", "Morning fog over the river", "small")
                .show(host.getSupportFragmentManager(), "");
        JsmcScreens.waitUntil(() -> {
            View list = host.getSupportFragmentManager().getFragments().get(0).getView();
            return list != null && String.join("|", JsmcScreens.texts(list)).contains("Beautiful light");
        });
    }

    private void tapReplyAndSeeTheInputDialog() {
        JsmcScreens.waitUntil(() -> {
            View sheet = host.getSupportFragmentManager().getFragments().get(0).getView();
            return sheet != null && String.join("|", JsmcScreens.texts(sheet)).contains("Beautiful light");
        });
        View sheet = host.getSupportFragmentManager().getFragments().get(0).getView();
        // findViewById returns the first match in tree order, which is the reply control of the
        // first laid-out row.
        JsmcScreens.tap(sheet.findViewById(R.id.comment_item_replay));
        // A condition that is already true makes this a single idle of the main looper, letting
        // the dialog show.
        JsmcScreens.waitUntil(() -> true);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VideoCommentDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void replyOnAFullScreenSheetCommentOpensTheInputDialog() {
        VideoFullCommentDialogFragment.newInstance("v-1001", "acc-river", "", "Morning fog over the river", "fullscreen")
                .show(host.getSupportFragmentManager(), "");
        tapReplyAndSeeTheInputDialog();
    }

    @Test
    public void replyOnASmallVideoSheetCommentOpensTheInputDialog() {
        VideoSmallCommentDialogFragment.newInstance("v-1001", "acc-river", "", "Morning fog over the river", "small")
                .show(host.getSupportFragmentManager(), "");
        tapReplyAndSeeTheInputDialog();
    }

    @Test
    public void theInputDialogHandsTheWrittenTextToItsListener() {
        List<String> sent = new ArrayList<>();
        VideoCommentDialog dialog = new VideoCommentDialog.Builder(host).setListener(sent::add).create();
        dialog.show();
        EditText edit = dialog.findViewById(R.id.comment_edit);
        edit.setText("Nice shot");
        // The click runs the listener synchronously, so the text is checked right away without
        // waiting.
        dialog.findViewById(R.id.txt_send).performClick();
        assertEquals("[Nice shot]", sent.toString());
    }
}
