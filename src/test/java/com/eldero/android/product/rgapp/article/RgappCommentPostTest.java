/*
 * Runs one comment from writing to listing. The submit form is opened through its intentActivity
 * helper, the comment is posted, and the test waits for the success toast. The comment list is
 * then opened by its ARouter path. Both screens get the same site, title and resource ids ("101",
 * "i-22", "r-22"), so the list asks for the article the comment was posted to. The test passes
 * only if exactly one row comes back and that row shows the posted text.
 */
package com.eldero.android.product.rgapp.article;

import static com.eldero.android.product.rgapp.RgappScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.jsmc.JsmcScreens;
import com.eldero.android.product.rgapp.article.activity.RgCommentActivity;
import com.eldero.android.product.rgapp.article.activity.RgSubmitCommnetActivity;
import com.eldero.android.product.rgapp.article.adapter.CommentListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A comment written on the article's comment form (addComment) shows in the article's comments. */
@RunWith(RobolectricTestRunner.class)
public class RgappCommentPostTest {

    @Test
    public void aPostedCommentIsAcceptedAndListedUnderTheArticle() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // intentActivity starts the form from caller, so the next intent on caller's shadow is the
        // one that builds the form on the following line.
        RgSubmitCommnetActivity.intentActivity(caller, "", "101", "i-22", "r-22");
        RgSubmitCommnetActivity form = Robolectric.buildActivity(RgSubmitCommnetActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // The spaces on both sides are deliberate: the final check uses contains, so it holds
        // whether or not the form trims the text before sending.
        form.binding.commentEdit.setText("  绿道边的花开了  ");
        form.binding.submitTv.performClick();
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));

        ARouter.getInstance().build("/rgapp/article/RgCommentActivity").withString("siteId", "101").withString("titleid", "i-22")
                .withString("resourceid", "r-22").withString("ctype", "1").navigation();
        // ARouter is called here without a context, so the started intent is read from the
        // application's shadow and not from an activity's.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RgCommentActivity comments = Robolectric.buildActivity(RgCommentActivity.class, opened).setup().get();
        ListAdapter rows = comments.binding.commentList.getAdapter();
        // A ListView wraps its adapter in HeaderViewListAdapter once headers or footers are added,
        // so the CommentListAdapter is unwrapped before its list is read.
        CommentListAdapter adapter = (CommentListAdapter) (rows instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) rows).getWrappedAdapter() : rows);
        // Comments load asynchronously, so the test polls until the list is non-empty before it
        // asserts the exact count of 1.
        waitFor(() -> !adapter.getList().isEmpty());
        assertEquals(1, adapter.getList().size());
        assertTrue(JsmcScreens.texts(adapter.getView(0, null, comments.binding.commentList)).contains("绿道边的花开了"));
    }
}
