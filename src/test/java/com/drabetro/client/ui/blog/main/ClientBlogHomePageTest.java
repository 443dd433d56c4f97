/*
 * Opens PersonalHomePageActivity the way the page would, through jssdkOpenBlogHomePageEntity, then
 * builds that screen from the intent the invoker started. The screen loads its account from the
 * backend asynchronously, so each check waits with Idle.until. The follow test saves a user after
 * the page loads, then checks both the screen and the follow request the backend received;
 * tearDown clears that user.
 */
package com.drabetro.client.ui.blog.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.drabetro.client.R;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.event.invoker.jssdkOpenBlogHomePageEntity;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.view.loading.LoadingView;
import com.eldero.android.backend.Backend;
import com.eldero.android.product.Idle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A blog account's home page, opened by the page's jssdk call openBlogHomePage as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class ClientBlogHomePageTest {

    @After
    public void tearDown() {
        // A built but unstarted activity is enough as the context for clearing the stored user.
        AccountUtils.clearUserInfo(Robolectric.buildActivity(Activity.class).get());
    }

    private PersonalHomePageActivity open(String data) {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        new jssdkOpenBlogHomePageEntity().invoke(page, new WebView(page), data, "cb");
        ShadowLooper.idleMainLooper();
        // The invoker's own intent is reused, so the home page receives exactly the extras it
        // would get on a device.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(PersonalHomePageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PersonalHomePageActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theAccountIsShownAndASignedInUserFollowsIt() {
        PersonalHomePageActivity activity = open("{\"mp_user_id\":\"3215\"}");
        assertTrue(Idle.until(() -> "Night Market Kitchen".equals(text(activity, R.id.tvBlogName)), 5000));
        assertEquals("What the stalls cook after dark", text(activity, R.id.tvBlogDesc));
        // The fans label is the count, a space and the fans text; the count is 7 before following
        // and 8 after.
        assertEquals("7 " + activity.getString(R.string.fans), text(activity, R.id.tvFans));
        assertEquals(activity.getString(R.string.attention), text(activity, R.id.tvAttention));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        UserInfo user = new UserInfo();
        user.userId = "u-blog-5";
        user.token = "token-blog-5";
        // The user is saved only after the page has loaded, so the follow click is the first step
        // that sees a signed-in user.
        AccountUtils.saveUserInfo(activity, user);
        activity.findViewById(R.id.tvAttention).performClick();
        assertTrue(Idle.until(() -> activity.getString(R.string.followed).equals(text(activity, R.id.tvAttention)), 5000));
        assertEquals("8 " + activity.getString(R.string.fans), text(activity, R.id.tvFans));
        // From all requests the backend received, this takes the last follow request that mentions
        // this account; reduce keeps the later of each pair. If none was sent, get throws and the
        // test fails.
        Backend.Request follow = Backend.shared().received().stream()
                .filter(request -> request.path.equals("/guzzle/v1/mp/follow") && request.body.contains("3215"))
                .reduce((a, b) -> b).get();
        assertEquals(0, JSON.parseObject(follow.body).getIntValue("status"));
    }

    @Test
    public void anAccountTheServerDoesNotKnowShowsNoContent() {
        PersonalHomePageActivity activity = open("{\"mp_user_id\":\"9090\"}");
        LoadingView loading = activity.findViewById(R.id.contentLoadingView);
        String noContent = activity.getString(R.string.loading_no_content);
        // For an unknown account, the loading view stays visible with the no-content message, and
        // the name text stays empty.
        assertTrue(Idle.until(() -> noContent.contentEquals(loading.getMessage()), 5000));
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals("", text(activity, R.id.tvBlogName));
    }
}
