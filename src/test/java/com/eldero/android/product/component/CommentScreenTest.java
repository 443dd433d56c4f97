/*
 * Opens CommentActivity for an info id and checks its list against the shared backend. It also
 * checks writing a comment through the dialog. open() lets the static intent helper start the
 * screen from a bare caller, then builds CommentActivity from the intent that was started. rows()
 * counts comments without the list's headers and footers. The writing tests wait until the
 * progress bar is gone, open the dialog, fill its first child, and tap its second. The backend's
 * request list and stored "comments" show what was sent.
 */
package com.eldero.android.product.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.component.comment.CommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The comments of an info: the list from the server, writing one, and the checks on what is written. */
@RunWith(RobolectricTestRunner.class)
public class CommentScreenTest {

    /**
     * CommentActivity.intent() starts the screen from the caller. The intent is taken back from
     * the caller's shadow and the activity is built from it, so the screen receives the same
     * extras.
     */
    private static CommentActivity open(String titleId) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommentActivity.intent(caller, titleId, "res-1", "1");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
    }

    private static int rows(ListView list) {
        // The adapter's count includes the refresh header and any footers. For example, 4 entries
        // with one header and one footer give 2 comments.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void showsTheCommentsOfTheInfo() {
        CommentActivity activity = open("1001");
        ListView list = activity.findViewById(R.id.comment_list);
        // The backend holds two comments for info 1001.
        Screens.waitFor(() -> rows(list) == 2);
        shadowOf(list).populateItems();

        assertTrue(Screens.texts(list).contains("When does it end?"));
        assertEquals(View.GONE, activity.findViewById(R.id.comment_nodata).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.comment_progressbar).getVisibility());
        // the list's hidden refresh header leaves no band: the first comment starts at the top
        assertTrue(list.getChildAt(list.getHeaderViewsCount()).getTop() <= list.getDividerHeight());
    }

    @Test
    public void anInfoWithoutCommentsShowsTheEmptyView() {
        CommentActivity activity = open("2002");
        // The progress bar is gone, so loading has finished before the empty view is checked.
        Screens.waitFor(() -> activity.findViewById(R.id.comment_progressbar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.comment_nodata).getVisibility());
    }

    @Test
    public void aWrittenCommentIsSentAndTheListReloaded() {
        // Info 3003 starts without comments, so the single row after sending is the new comment.
        CommentActivity activity = open("3003");
        Screens.waitFor(() -> activity.findViewById(R.id.comment_progressbar).getVisibility() == View.GONE);

        activity.findViewById(R.id.comment_write_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content has one box. Its child 0 is the text field and its child 1 is the
        // send button, so changing the order of the box's children breaks these casts.
        ViewGroup box = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) box.getChildAt(0)).setText("  Thanks for the news  ");
        ((Button) box.getChildAt(1)).performClick();

        ListView list = activity.findViewById(R.id.comment_list);
        // Sending reloads the list: one row means the new comment came back from the server.
        Screens.waitFor(() -> rows(list) == 1);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        JSONArray stored = Backend.shared().data("component").getJSONArray("comments");
        // The new comment is read as entry 0 of the stored "comments".
        JSONObject written = stored.getJSONObject(0);
        assertEquals("3003", written.getString("titleid"));
        // The leading and trailing spaces of the written text are removed before it is sent.
        assertEquals("Thanks for the news", written.getString("context"));
    }

    @Test
    public void aBlankCommentIsNotSent() {
        CommentActivity activity = open("1001");
        Screens.waitFor(() -> activity.findViewById(R.id.comment_progressbar).getVisibility() == View.GONE);
        int calls = Backend.shared().received().size();

        activity.findViewById(R.id.comment_write_tv).performClick();
        ViewGroup box = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) box.getChildAt(0)).setText("   ");
        ((Button) box.getChildAt(1)).performClick();

        assertEquals("评论内容不能全为空格", ShadowToast.getTextOfLatestToast());
        // A blank comment leaves the dialog open, so the user can correct it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No "addComment" request was made after the baseline.
        assertTrue(Backend.shared().received().stream().skip(calls).noneMatch(r -> "addComment".equals(r.interfaceId)));
    }
}
