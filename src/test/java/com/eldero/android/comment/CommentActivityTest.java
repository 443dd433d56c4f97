/*
 * Adds a comment to the backend's data, then opens the comment screen through its route and waits
 * until the list shows that comment. It then checks how the comment is rendered, and that trying
 * to write one without a user leads to the login screen. The comment is added before navigation,
 * so the screen's first request already finds it.
 */
package com.eldero.android.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.channel.ModuleScreens;
import com.eldero.android.product.rgapp.article.activity.RgCommentActivity;
import com.eldero.android.product.rgapp.login.activity.RgLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Comments of an article, opened by the comment route: the list from the server, and writing one asks for a user. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @Test
    public void listsTheCommentsAndAsksForAUserToWriteOne() {
        // this test's own comment, kept by the backend under an article of its own
        JSONObject comment = new JSONObject(true);
        // The titleid matches the article id passed to the route below, tying this comment to that
        // article.
        comment.put("titleid", "m-77");
        comment.put("commentid", "m-77-1");
        // The empty name is what makes the list show the visitor label instead of a name.
        comment.put("name", "");
        comment.put("context", "The road is clear again");
        comment.put("infotime", "1765702800000");
        comment.put("clienttype", "3");
        comment.put("goodnum", "4");
        // The shared backend keeps comments in the "comments" array of its component data.
        Backend.shared().data("component").getJSONArray("comments").add(comment);

        // this product's route table sends the comment screen to its own one (RoutePathReplace)
        ARouter.getInstance().build("/comment/CommentActivity").withString("titleid", "m-77").withString("siteId", "101").navigation();
        Intent intent = ModuleScreens.nextStarted();
        assertEquals(RgCommentActivity.class.getName(), intent.getComponent().getClassName());
        RgCommentActivity activity = Robolectric.buildActivity(RgCommentActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.comment_list);
        // The adapter may still be missing, and ListView rows are only built by populateItems, so
        // both steps are retried on each round.
        ModuleScreens.waitFor(() -> {
            if (list.getAdapter() == null) {
                return false;
            }
            shadowOf(list).populateItems();
            return ModuleScreens.texts(list).contains("The road is clear again");
        });
        List<String> shown = ModuleScreens.texts(list);
        // no name: the visitor's
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.comment_visitor)));
        // The comment's good count of 4 appears as its own text.
        assertTrue(shown.toString(), shown.contains("4"));

        // without a user, writing a comment asks for the login first
        activity.findViewById(R.id.comment_write_tv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RgLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
