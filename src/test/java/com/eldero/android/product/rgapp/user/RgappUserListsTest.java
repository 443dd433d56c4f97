/*
 * Drives the user centre's list and check screens under Robolectric against the shared Backend,
 * whose JSON data some tests edit in place and put back in finally blocks so later tests see the
 * original rows. Each test has the caller start a screen through its intentActivity, and open
 * rebuilds that screen from the caller's next started intent. signIn then plants a UserInfoBean in
 * the screen's own field by reflection, and a refresh plus waitFor polls until the list reaches
 * the expected size. Assertions read rendered rows, the empty-data view's visibility and the
 * parameters of the last recorded call to an endpoint via lastCall.
 */
package com.eldero.android.product.rgapp.user;

import static com.eldero.android.product.rgapp.RgappScreens.lastCall;
import static com.eldero.android.product.rgapp.RgappScreens.route;
import static com.eldero.android.product.rgapp.RgappScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.user.activity.MineFootMarkActivity;
import com.eldero.android.product.rgapp.user.activity.MineNumActivity;
import com.eldero.android.product.rgapp.user.activity.MyFoodCardRecordActivity;
import com.eldero.android.product.rgapp.user.activity.MyScoreActivity;
import com.eldero.android.product.rgapp.user.activity.MySspListActivity;
import com.eldero.android.product.rgapp.user.activity.RgSettingActivity;
import com.eldero.android.product.rgapp.user.activity.YouZanActivity;
import com.eldero.android.widget.dialog.JmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The user centre's lists of the user's own (footmarks, 我的随手拍, the food card's spending) and its
 * shop and version checks,
 * as their rows open them. No account is stored here (no login runs), so the
 * screen is given the signed-in user the way it keeps it (its userInfoBean) and refreshed.
 */
@RunWith(RobolectricTestRunner.class)
public class RgappUserListsTest {

    /**
     * A plain activity standing as the launcher: each intentActivity call records its intent on
     * this activity's shadow, and open consumes those intents.
     */
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    private <T extends Activity> T open(Class<T> type) {
        // getNextStartedActivity pops the oldest unconsumed started intent, so each open must
        // follow exactly one intentActivity call on caller, or it builds the screen from the wrong
        // intent or none.
        return Robolectric.buildActivity(type, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    /** The user of data/rgapp.json, as the screen holds a signed-in user. */
    private static void signIn(Activity activity) throws Exception {
        // Most screens keep their user in a field named userInfoBean; the food-card record screen
        // uses userEntity, hence the overload below.
        signIn(activity, "userInfoBean");
    }

    /**
     * Builds a fixed user whose uuid and token are the ones the tests expect the backend to match
     * (the number-account test writes the same token into the backend's first user).
     * getDeclaredField looks only at the screen's own class, so the field must be declared there,
     * or NoSuchFieldException ends the test.
     */
    private static void signIn(Activity activity, String field) throws Exception {
        UserInfoBean user = new UserInfoBean();
        user.setUuid("rg-u-1001");
        user.setLoginname("jszw100000001");
        user.setMobile("13800001111");
        user.setCardid("320102199001011234");
        user.setToken("tk-rg-u-1001");
        java.lang.reflect.Field kept = activity.getClass().getDeclaredField(field);
        // setAccessible lets the private field be written; the screen only uses the new user on
        // its next request, which is why every caller follows this with a refresh.
        kept.setAccessible(true);
        kept.set(activity, user);
    }

    @Test
    public void footmarksListTheUsersVisits() throws Exception {
        MineFootMarkActivity.intentActivity(caller);
        MineFootMarkActivity activity = open(MineFootMarkActivity.class);
        signIn(activity);
        // autoRefresh makes the screen request again, now with the planted user.
        activity.binding.refreshLayout.autoRefresh();
        waitFor(() -> activity.binding.listView.getCount() == 2);
        ListAdapter rows = activity.binding.listView.getAdapter();
        // Rows are rendered straight from the adapter with no recycled view and no layout pass;
        // row 0 carries the type label 应用 and row 1 a report title.
        View news = rows.getView(0, null, activity.binding.listView);
        assertEquals("公交查询", ((TextView) news.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("应用", ((TextView) news.findViewById(R.id.type_tv)).getText().toString());
        assertEquals("关于城市绿道建设的报道", ((TextView) rows.getView(1, null, activity.binding.listView).findViewById(R.id.title_tv)).getText().toString());
        // With rows present the empty-data view must be hidden.
        assertEquals(View.GONE, activity.binding.nodataExp.getVisibility());
    }

    @Test
    public void myNumberAccountsAreOnlyTheUsersOwn() throws Exception {
        // Gives the first backend user the token signIn plants, so the account query can match it;
        // the edit stays in the shared data after this test.
        Backend.shared().data("rgapp").getJSONArray("users").getJSONObject(0).put("token", "tk-rg-u-1001");
        MineNumActivity.intentActivity(caller);
        MineNumActivity activity = open(MineNumActivity.class);
        // no user stored: the screen asks with no token and is shown no accounts
        waitFor(() -> activity.binding.nodataExp.getVisibility() == View.VISIBLE);
        signIn(activity);
        activity.binding.refreshLayout.autoRefresh();
        waitFor(() -> activity.binding.recycleview.getAdapter().getItemCount() == 2);
        // lastCall returns the most recent recorded request to that endpoint, so this proves the
        // refresh sent the planted token.
        assertEquals("tk-rg-u-1001", lastCall("jsmcsearchaccount").param("token"));
        RecyclerView.Adapter rows = activity.binding.recycleview.getAdapter();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rows.getItemCount(); i++) {
            // Each row is created and bound by hand with view type 0, which assumes a single row
            // type; the names are joined with ';' so one assert checks both content and order.
            RecyclerView.ViewHolder row = rows.createViewHolder(activity.binding.recycleview, 0);
            rows.bindViewHolder(row, i);
            names.append(((TextView) row.itemView.findViewById(R.id.appname_tv)).getText()).append(';');
        }
        assertEquals("如皋发布厅;小李说如皋;", names.toString());
        assertEquals(View.GONE, activity.binding.nodataExp.getVisibility());
    }

    @Test
    public void myCasesAreOnlyTheUsersOwn() throws Exception {
        MySspListActivity.intentActivity(caller);
        MySspListActivity activity = open(MySspListActivity.class);
        // no user stored: the screen asks with no uuid and is shown every case
        waitFor(() -> activity.binding.sspRv.getAdapter().getItemCount() == 2);
        signIn(activity);
        activity.binding.refreshLayout.autoRefresh();
        waitFor(() -> activity.binding.sspRv.getAdapter().getItemCount() == 1);
        // The case list sends its filter as a JSON string in the params parameter, so it is parsed
        // to read uuid.
        assertEquals("rg-u-1001", JSONObject.parseObject(lastCall("sspgetCaseInfoList").param("params")).getString("uuid"));
    }

    @Test
    public void theFoodCardsSpendingIsListed() throws Exception {
        // The "2" extra selects spending records: the records test titles "1" 充值记录 and "2" 消费记录.
        MyFoodCardRecordActivity.intentActivity(caller, "2");
        MyFoodCardRecordActivity activity = open(MyFoodCardRecordActivity.class);
        signIn(activity, "userEntity");
        activity.binding.infoRefreshLayout.autoRefresh();
        waitFor(() -> activity.binding.infoRv.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, activity.binding.nodataExp.getVisibility());
    }

    @Test
    public void scoreHistoryLoadsThePageAfterAFullOne() throws Exception {
        // Twelve records for the planted user go to the front of the shared list, so the first
        // page fills and a second page exists; finally removes them again.
        JSONArray records = Backend.shared().data("rgapp").getJSONArray("scoreRecords");
        JSONArray added = new JSONArray();
        for (int i = 0; i < 12; i++) {
            added.add(new JSONObject().fluentPut("userId", "rg-u-1001").fluentPut("type", "1").fluentPut("num", "1")
                    .fluentPut("numType", "1").fluentPut("createDay", "2024-06-01"));
        }
        records.addAll(0, added);
        try {
            MyScoreActivity.intentActivity(caller);
            MyScoreActivity activity = open(MyScoreActivity.class);
            // no user stored: the screen asks with no user and is shown no records
            waitFor(() -> activity.binding.nodataExp.getVisibility() == View.VISIBLE);
            signIn(activity);
            activity.binding.infoRefreshLayout.autoRefresh();
            // Exactly 10 rows after the refresh, although 12 added records match, shows the first
            // page is capped at 10, so autoLoadMore has a next page to fetch.
            waitFor(() -> activity.binding.infoRv.getAdapter().getItemCount() == 10);
            activity.binding.infoRefreshLayout.autoLoadMore();
            // other tests' logins may have added records of their own, so the second page holds at least these 5
            waitFor(() -> activity.binding.infoRv.getAdapter().getItemCount() >= 15);
            // The load-more request asks for page 2, the page after the first full one.
            assertEquals("2", lastCall("rgScoreDetail").param("page"));
        } finally {
            records.removeAll(added);
        }
    }

    @Test
    public void theShopGetsItsTokenAndBindsThePhoneWithIt() throws Exception {
        // The shop page is served by the backend at its own URL; opening it makes the screen send
        // a phone-auth request with an access token.
        YouZanActivity.intentActivity(caller, Backend.shared().url() + "rgapp/shop/card.html");
        YouZanActivity activity = open(YouZanActivity.class);
        waitFor(() -> Backend.shared().received().stream().anyMatch(r -> r.path.equals("/api/youzan/phoneauth")));
        // reduce keeps the last phone-auth request, since earlier tests may have sent their own to
        // the shared backend.
        Backend.Request bind = Backend.shared().received().stream().filter(r -> r.path.equals("/api/youzan/phoneauth")).reduce((a, b) -> b).get();
        // The token is checked only by its yz- prefix; the failure message is the token itself.
        assertTrue(bind.param("accessToken"), bind.param("accessToken").startsWith("yz-"));
        activity.finish();
    }

    @Test
    public void settingsSaysVersion412IsTheNewestAndOffersAHigherOne() throws Exception {
        // The newest version the backend reports for update checks; it is saved here and restored
        // in finally so other tests see the original value.
        JSONObject update = Backend.shared().data("component").getJSONObject("versionUpdate");
        String newest = update.getString("newversion");
        update.put("newversion", "4.1.2");
        try {
            // Built from the route intent rather than through caller, as the settings screen is
            // opened by route.
            RgSettingActivity activity = Robolectric.buildActivity(RgSettingActivity.class, route("/rgapp/user/RgSettingActivity")).setup().get();
            waitFor(() -> activity.binding.checkUpdateNew.getVisibility() == View.GONE);
            // The version check sends the installed package's versionName in its biz payload; with
            // the backend's newest at 4.1.2 the update badge stays hidden.
            assertEquals(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName, lastCall("versionupdate").biz.getString("version"));
            activity.binding.checkUpdateLl.performClick();
            // A manual check with nothing newer shows the up-to-date toast.
            waitFor(() -> ShadowToast.showedToast(activity.getString(R.string.check_version_mostnew_app)));

            // Raising the backend's version makes the next click find an update and show a
            // JmDialog whose title carries the new number.
            update.put("newversion", "4.2.0");
            activity.binding.checkUpdateLl.performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof JmDialog && ShadowDialog.getLatestDialog().isShowing());
            assertEquals("V4.2.0版本更新啦～", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tilte_tv)).getText().toString());
        } finally {
            update.put("newversion", newest);
        }
    }
}
