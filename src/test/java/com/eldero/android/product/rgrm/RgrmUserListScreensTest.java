/*
 * Tests the personal screens: my comments, my apps, my number accounts, the more-apps page and the
 * personal page. Data tests put rows into the shared backend arrays or follow maps under an id no
 * other test uses, start the screen with that id, wait for the list and restore the data in
 * finally. Logged-in screens use RgrmScreens.logIn or logInAs, which save a user through
 * UserInfoDao. The personal page's name, score and real-name prompt depend on that saved user.
 * Rows are checked after layOut, and clicks through the intent the activity recorded.
 */
package com.eldero.android.product.rgrm;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.complat.RxBus;
import com.eldero.android.product.R;
import com.eldero.android.product.rgrm.user.activity.MyCommentListActivity;
import com.eldero.android.product.rgrm.user.activity.CollectAppActivity;
import com.eldero.android.product.rgrm.user.activity.MineNumActivity;
import com.eldero.android.product.rgrm.user.activity.RgMineActivity;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.component.user.UserInfoDao;
import com.eldero.android.product.rgrm.life.activity.LifeAppMoreActivity;
import com.eldero.android.product.rgrm.number.activity.NumberDetailActivity;
import com.eldero.android.product.component.lightapp.AppWebviewActivity;
import com.eldero.android.product.component.lightapp.LightAppBean;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The county flavour's personal lists (comments, apps, number accounts), opened by intent against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class RgrmUserListScreensTest {

    /**
     * One screen at 1080 by 1920 pixels, which holds the one or two rows these tests check.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void myCommentsShowTheReadersOwnComments() {
        // Comments are filed by userId, and the LOGINID extra selects them, so only the one
        // planted row for "rrreader07" should appear.
        JSONArray comments = Backend.shared().data("rgapp").getJSONArray("comments");
        JSONObject mine = new JSONObject(true).fluentPut("commentid", "rr-c-1").fluentPut("userId", "rrreader07")
                .fluentPut("name", "老街改造").fluentPut("context", "石板路修回来了").fluentPut("infotime", "1700000000000");
        comments.add(mine);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCommentListActivity.class)
                    .putExtra("LOGINID", "rrreader07");
            MyCommentListActivity activity = Robolectric.buildActivity(MyCommentListActivity.class, intent).setup().get();
            assertEquals("我的评论", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
            RecyclerView list = activity.findViewById(R.id.comment_rv);
            RgrmScreens.waitFor(() -> list.getAdapter().getItemCount() > 0);

            assertEquals(1, list.getAdapter().getItemCount());
            layOut(list);
            // The row's title_tv shows the comment's context text, not its name field.
            assertEquals("石板路修回来了", ((TextView) list.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
            assertEquals(View.GONE, activity.findViewById(R.id.nodata_exp).getVisibility());
        } finally {
            comments.remove(mine);
        }
    }

    @Test
    public void aReaderWithoutCommentsSeesTheEmptyView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCommentListActivity.class)
                .putExtra("LOGINID", "rrnobody08");
        MyCommentListActivity activity = Robolectric.buildActivity(MyCommentListActivity.class, intent).setup().get();
        View empty = activity.findViewById(R.id.nodata_exp);
        // The empty view is hidden first, so the wait only passes once the activity turns it on.
        empty.setVisibility(View.GONE);
        RgrmScreens.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.comment_rv)).getAdapter().getItemCount());
    }

    @Test
    public void myAppsShowTheUsersCollectedApps() {
        // Favorites are matched by userId, which the screen receives through the lowercase
        // "userid" extra.
        JSONArray favorites = Backend.shared().data("component").getJSONArray("favorites");
        JSONObject app = new JSONObject(true).fluentPut("userId", "rr-u-77").fluentPut("type", "1")
                .fluentPut("titleid", "rr-app-1").fluentPut("titletext", "公交查询").fluentPut("url", "http://127.0.0.1/rgrm/bus.html");
        favorites.add(app);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectAppActivity.class).putExtra("userid", "rr-u-77");
            CollectAppActivity activity = Robolectric.buildActivity(CollectAppActivity.class, intent).setup().get();
            assertEquals("我的应用", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
            RecyclerView list = activity.findViewById(R.id.favorite_rv);
            RgrmScreens.waitFor(() -> list.getAdapter().getItemCount() == 1);
            layOut(list);
            assertEquals("公交查询", ((TextView) list.getChildAt(0).findViewById(R.id.appname_tv)).getText().toString());
        } finally {
            favorites.remove(app);
        }
    }

    @Test
    public void anAppNoLongerCollectedLeavesMyApps() {
        JSONArray favorites = Backend.shared().data("component").getJSONArray("favorites");
        JSONObject app = new JSONObject(true).fluentPut("userId", "rr-u-78").fluentPut("type", "1")
                .fluentPut("titleid", "rr-app-2").fluentPut("titletext", "公交查询").fluentPut("url", "http://127.0.0.1/rgrm/bus.html");
        favorites.add(app);
        // The controller is built outside try, so finally can always take the activity down.
        ActivityController<CollectAppActivity> controller = Robolectric.buildActivity(CollectAppActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectAppActivity.class).putExtra("userid", "rr-u-78"));
        try {
            CollectAppActivity activity = controller.setup().get();
            RecyclerView list = activity.findViewById(R.id.favorite_rv);
            RgrmScreens.waitFor(() -> list.getAdapter().getItemCount() == 1);
            layOut(list);
            View empty = activity.findViewById(R.id.nodata_exp);
            assertEquals(View.GONE, empty.getVisibility());

            // as the app's page does when the app is taken out of the collection
            favorites.remove(app);
            // The app is removed from the data first, then "collect" is posted on RxBus. The page
            // reloads and finds nothing, shows the empty view and lays out no rows.
            RxBus.getInstance().post("collect", null);
            RgrmScreens.waitFor(() -> empty.getVisibility() == View.VISIBLE);
            layOut(list);
            assertEquals(0, list.getChildCount());
        } finally {
            favorites.remove(app);
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void myNumberAccountsShowOnlyTheFollowedOnes() {
        RgrmScreens.logIn();
        JSONObject follows = Backend.shared().data("rgrm").getJSONObject("numFollows");
        JSONArray kept = follows.getJSONArray("rg-u-1001");
        // The follow list holds account names. Two names give two rows in the listed order, and
        // the second name becomes the TITLE extra when clicked.
        follows.put("rg-u-1001", new JSONArray().fluentAdd("如皋教育").fluentAdd("如皋交通"));
        try {
            MineNumActivity activity = Robolectric.buildActivity(MineNumActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MineNumActivity.class)).setup().get();
            assertEquals("我的如e号", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
            RecyclerView list = activity.findViewById(R.id.recycleview);
            RgrmScreens.waitFor(() -> list.getAdapter().getItemCount() > 0);
            assertEquals(2, list.getAdapter().getItemCount());
            layOut(list);
            assertEquals("如皋教育", ((TextView) list.getChildAt(0).findViewById(R.id.appname_tv)).getText().toString());
            RgrmScreens.forgetLastTap();
            list.getChildAt(1).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(NumberDetailActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("如皋交通", started.getStringExtra("TITLE"));
        } finally {
            follows.put("rg-u-1001", kept);
        }
    }

    @Test
    public void aReaderFollowingNoAccountSeesTheEmptyView() {
        RgrmScreens.logIn();
        JSONObject follows = Backend.shared().data("rgrm").getJSONObject("numFollows");
        JSONArray kept = follows.getJSONArray("rg-u-1001");
        follows.put("rg-u-1001", new JSONArray());
        try {
            MineNumActivity activity = Robolectric.buildActivity(MineNumActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MineNumActivity.class)).setup().get();
            View empty = activity.findViewById(R.id.nodata_exp);
            empty.setVisibility(View.GONE);
            RgrmScreens.waitFor(() -> empty.getVisibility() == View.VISIBLE);
            assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycleview)).getAdapter().getItemCount());
        } finally {
            follows.put("rg-u-1001", kept);
        }
    }

    @Test
    public void theMoreAppsPageListsTheAppsHandedToItAndOpensOne() {
        java.util.ArrayList<LightAppBean> apps = new java.util.ArrayList<>();
        for (String name : new String[]{"社保查询", "水费缴纳"}) {
            LightAppBean app = new LightAppBean();
            app.setAppId("rr-" + name);
            app.setName(name);
            // apps.size() is the index before each add, so the urls end in 0.html and 1.html.
            app.setUrl("http://127.0.0.1/rgrm/" + apps.size() + ".html");
            apps.add(app);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LifeAppMoreActivity.class)
                .putExtra("title", "便民服务").putParcelableArrayListExtra("list", apps).putExtra("type", "life");
        // The apps travel in the intent rather than from the backend, so the list is checked right
        // after setup without waiting.
        LifeAppMoreActivity activity = Robolectric.buildActivity(LifeAppMoreActivity.class, intent).setup().get();
        assertEquals("便民服务", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycleview);
        layOut(list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.nodata_exp).getVisibility());
        assertEquals("水费缴纳", ((TextView) list.getChildAt(1).findViewById(R.id.appname_tv)).getText().toString());

        RgrmScreens.forgetLastTap();
        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppWebviewActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theMoreAppsPageWithNoAppsShowsTheEmptyView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LifeAppMoreActivity.class)
                .putExtra("title", "便民服务").putParcelableArrayListExtra("list", new java.util.ArrayList<LightAppBean>()).putExtra("type", "life");
        LifeAppMoreActivity activity = Robolectric.buildActivity(LifeAppMoreActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nodata_exp).getVisibility());
    }

    /**
     * Works like RgrmScreens.logIn but with a chosen uuid, name, login name and real-name flag.
     * The name is also the key the login state is saved under.
     */
    private static void logInAs(String uuid, String name, String loginName, String authUser) {
        UserInfoBean user = new UserInfoBean();
        user.setUuid(uuid);
        user.setName(name);
        user.setLoginname(loginName);
        user.setMobile("13600000000");
        user.setIsauthuser(authUser);
        UserInfoDao dao = new UserInfoDao();
        dao.saveUserInfo(user);
        dao.setLoginState(name, UserInfoDao.STATE_LOGIN);
    }

    @Test
    public void thePersonalPageShowsTheReaderAndTheScoreAndOpensTheirComments() {
        logInAs("rg-u-1001", "周小燕", "rrzhouxy", "1");
        RgMineActivity activity = Robolectric.buildActivity(RgMineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RgMineActivity.class)).setup().get();
        // The first character of the saved three-character name is shown as "*".
        assertEquals("*小燕", ((TextView) activity.findViewById(R.id.username_tv)).getText().toString());
        TextView score = activity.findViewById(R.id.score_tv);
        // The expected score is read from the first user in rgapp's users array, so the test
        // follows the data file. The wait is needed because the score arrives from the backend.
        String expected = "积分：" + Backend.shared().data("rgapp").getJSONArray("users").getJSONObject(0).getIntValue("score");
        RgrmScreens.waitFor(() -> expected.equals(score.getText().toString()));

        // Opens the user's comments with LOGINID set to the saved login name.
        activity.findViewById(R.id.comment_ll).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCommentListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("rrzhouxy", started.getStringExtra("LOGINID"));
    }

    /** The real-name prompts shown so far. */
    private static int realNamePrompts() {
        // Counts the shown dialogs whose title is the real-name prompt. The tests compare against
        // a count taken before, so dialogs shown earlier do not matter.
        int count = 0;
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            TextView title = dialog.findViewById(R.id.title);
            if (title != null && "实名认证".equals(title.getText().toString())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void aReaderWithoutRealNameIsAskedForItInsteadOfSeeingTheFoodCard() {
        // Real-name flag "0": the personal page prompts once on creation, and the food card tap
        // prompts again instead of starting any activity.
        logInAs("rr-u-8", "钱多多", "rrqianduo", "0");
        int before = realNamePrompts();
        RgMineActivity activity = Robolectric.buildActivity(RgMineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RgMineActivity.class)).setup().get();
        assertEquals(before + 1, realNamePrompts());

        activity.findViewById(R.id.foodcard_ll).performClick();
        assertEquals(before + 2, realNamePrompts());
        org.junit.Assert.assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
