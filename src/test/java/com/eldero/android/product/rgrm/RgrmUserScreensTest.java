/*
 * Drives the flavour's login, registration, score, score-rule, canteen card and pay-code screens
 * through Robolectric, building each activity from an intent and then reading its views, its
 * toasts and the shared Backend data. Backend replies arrive asynchronously, so every check that
 * depends on one goes through RgrmScreens.waitFor before asserting, and RgrmScreens.logIn puts a
 * user in place for the screens that need one. Cases that change Backend data restore it in a
 * finally block. Pay-code screens are always torn down, because their code keeps reloading while
 * they are started.
 */
package com.eldero.android.product.rgrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.data.local.user.UserManager;
import com.eldero.android.product.rgrm.login.activity.RgLoginActivity;
import com.eldero.android.product.rgrm.login.activity.RgRegisterActivity;
import com.eldero.android.product.rgrm.user.activity.FoodCardCodeActivity;
import com.eldero.android.product.rgrm.user.activity.MineFoodCardActivity;
import com.eldero.android.product.rgrm.user.activity.MyScoreActivity;
import com.eldero.android.product.rgrm.user.activity.MyScoreRuleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The county flavour's account, score and canteen card screens, opened by intent against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class RgrmUserScreensTest {

    /**
     * Points the given intent at the screen class with setClass, so callers can pass a bare Intent
     * that carries only extras, then runs create, start and resume through setup() and returns the
     * live activity. The controller is not returned, so a case cannot pause or destroy a screen
     * opened this way.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen,
                intent.setClass(RuntimeEnvironment.getApplication(), screen));
        return controller.setup().get();
    }

    @Test
    public void logsInWithNameAndPassword() {
        RgLoginActivity activity = open(RgLoginActivity.class, new Intent());
        assertEquals("登录", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        ((EditText) activity.findViewById(R.id.user_name)).setText(" jszw100000001 ");
        ((EditText) activity.findViewById(R.id.user_password)).setText("Rg@2024pass");
        // The name was typed with spaces around it, yet the case below expects the login to
        // succeed with it.
        activity.findViewById(R.id.login_tv).performClick();

        // The screen finishing is the sign that the asynchronous login reply was handled; only
        // after that may UserManager report the stored user, whose uuid and name come from that
        // reply.
        RgrmScreens.waitFor(activity::isFinishing);
        assertTrue(UserManager.isLogin());
        assertEquals("rg-u-1001", new UserManager().getUserInfo().getUuid());
        assertEquals("李明", new UserManager().getUserInfo().getName());
    }

    @Test
    public void loginSaysWhatIsMissingOrWrong() {
        RgLoginActivity activity = open(RgLoginActivity.class, new Intent());
        // The clicks check the fields in order: the empty name first, then the empty password,
        // each with its own toast read straight after the click, and only a complete form reaches
        // the backend.
        activity.findViewById(R.id.login_tv).performClick();
        assertEquals("请输入账户名", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.user_name)).setText("jszw100000001");
        activity.findViewById(R.id.login_tv).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.user_password)).setText("guess");
        activity.findViewById(R.id.login_tv).performClick();
        // Only the backend rejects a wrong password, so its toast must be waited for; afterwards
        // the screen must still be open and no login stored.
        RgrmScreens.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(UserManager.isLogin());
    }

    @Test
    public void registersWithTheSentCode() {
        // The header shows whatever the "title" extra carries.
        RgRegisterActivity activity = open(RgRegisterActivity.class, new Intent().putExtra("title", "注册"));
        assertEquals("注册", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        ((EditText) activity.findViewById(R.id.phone_et)).setText("13900002222");
        // other tests may have had codes sent to this number: only the one sent now counts
        JSONObject codes = Backend.shared().data("rgapp").getJSONObject("smsCodes");
        // Snapshot of the tokens already in smsCodes; the loop below considers only entries added
        // after this point.
        java.util.Set<String> earlierTokens = new java.util.HashSet<>(codes.keySet());
        // The send-code request is asynchronous, and the success toast marks that it has been
        // handled.
        activity.findViewById(R.id.sendcode_tv).performClick();
        RgrmScreens.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        String code = null;
        // Walks the live smsCodes object, which now also holds the entry stored for this send; if
        // several new entries match the number, the last one seen wins, and code stays null if
        // none was stored.
        for (String token : codes.keySet()) {
            if (!earlierTokens.contains(token) && "13900002222".equals(codes.getJSONObject(token).getString("mobile"))) {
                code = codes.getJSONObject(token).getString("code");
            }
        }
        assertNotNull(code);
        ((EditText) activity.findViewById(R.id.username_et)).setText("reader2024");
        ((EditText) activity.findViewById(R.id.psd_et)).setText("Read2024x");
        ((EditText) activity.findViewById(R.id.confirm_psd_et)).setText("Read2024y");
        ((EditText) activity.findViewById(R.id.code_et)).setText(code);
        // The passwords differ on purpose: the mismatch toast is checked with no wait, so this
        // check must happen before any request is sent.
        activity.findViewById(R.id.register_tv).performClick();
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.confirm_psd_et)).setText("Read2024x");
        activity.findViewById(R.id.register_tv).performClick();
        // With matching passwords the request goes to the backend; the screen finishes on success,
        // and the success toast is then the latest one.
        RgrmScreens.waitFor(activity::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsTheScoreAndItsRecords() {
        RgrmScreens.logIn();
        MyScoreActivity activity = open(MyScoreActivity.class, new Intent());
        TextView score = activity.findViewById(R.id.score_tv);
        RecyclerView list = activity.findViewById(R.id.info_rv);
        // Waits for both the score text and at least one record, since the two may be filled by
        // separate replies.
        RgrmScreens.waitFor(() -> score.getText().length() > 0 && list.getAdapter().getItemCount() > 0);

        // The expected score is read from the first entry of rgapp's users rather than fixed, so
        // it only matches while the logged-in user is that first entry.
        assertEquals(String.valueOf(Backend.shared().data("rgapp").getJSONArray("users").getJSONObject(0).getIntValue("score")),
                score.getText().toString());
        // A RecyclerView creates no rows until it is measured and laid out; an exact 1080x1920
        // pass binds the visible rows, so getChildAt(0) is not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView title = list.getChildAt(0).findViewById(R.id.title_tv);
        assertEquals("登录", title.getText().toString());
    }

    @Test
    public void loadingMoreRecordsAddsTheNextPage() {
        RgrmScreens.logIn();
        // This is the backend's live array, so inserting into it changes what the score screen's
        // requests return; the finally block removes the entries again.
        com.alibaba.fastjson.JSONArray records = Backend.shared().data("rgapp").getJSONArray("scoreRecords");
        java.util.List<JSONObject> added = new java.util.ArrayList<>();
        // Fifteen extra records: the first page holds 10, as the first wait expects, so the second
        // page must bring at least the other 5, for a total of 15 or more.
        for (int i = 0; i < 15; i++) {
            added.add(new JSONObject().fluentPut("userId", "rg-u-1001").fluentPut("type", "1").fluentPut("num", "1")
                    .fluentPut("numType", "1").fluentPut("createDay", "2024-06-01"));
        }
        records.addAll(0, added);
        // Built directly rather than through open() so that the controller stays in reach and the
        // finally block can destroy the screen.
        ActivityController<MyScoreActivity> controller = Robolectric.buildActivity(MyScoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyScoreActivity.class));
        try {
            MyScoreActivity activity = controller.setup().get();
            RecyclerView list = activity.findViewById(R.id.info_rv);
            RgrmScreens.waitFor(() -> list.getAdapter().getItemCount() == 10);
            ((com.scwang.smartrefresh.layout.SmartRefreshLayout) activity.findViewById(R.id.info_refresh_layout)).autoLoadMore();
            // the second page holds at least the other 5 added here
            RgrmScreens.waitFor(() -> list.getAdapter().getItemCount() >= 15);
        } finally {
            // Runs even when a wait fails, so later cases see the array without these records.
            records.removeAll(added);
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void showsTheScoreRules() {
        MyScoreRuleActivity activity = open(MyScoreRuleActivity.class, new Intent());
        assertEquals("积分规则", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void showsTheFoodCardAndItsBalanceOnRequest() {
        RgrmScreens.logIn();
        MineFoodCardActivity activity = open(MineFoodCardActivity.class, new Intent());
        TextView number = activity.findViewById(R.id.cardnum_tv);
        // The card number is filled asynchronously from the card request.
        RgrmScreens.waitFor(() -> number.getText().length() > 0);
        assertEquals("FC20240001", number.getText().toString());

        TextView value = activity.findViewById(R.id.cardvalue_tv);
        // The look icon toggles the balance: the first click reveals it, the second masks it as
        // "****". The toggle needs no request, so no wait is used.
        activity.findViewById(R.id.look_iv).performClick();
        assertEquals("128.50", value.getText().toString());
        activity.findViewById(R.id.look_iv).performClick();
        assertEquals("****", value.getText().toString());
    }

    @Test
    public void aUserWithoutCardSeesTheEmptyView() {
        // Stores and logs in a user directly through UserInfoDao, skipping the login screen; the
        // case expects the backend to hold no card for this uuid.
        com.eldero.android.product.component.user.UserInfoBean stranger = new com.eldero.android.product.component.user.UserInfoBean();
        stranger.setUuid("rg-u-9");
        stranger.setName("王五");
        stranger.setMobile("13700000000");
        com.eldero.android.product.component.user.UserInfoDao dao = new com.eldero.android.product.component.user.UserInfoDao();
        dao.saveUserInfo(stranger);
        dao.setLoginState("王五", com.eldero.android.product.component.user.UserInfoDao.STATE_LOGIN);

        MineFoodCardActivity activity = open(MineFoodCardActivity.class, new Intent());
        // The no-card toast comes with the reply; after it, the empty view is shown and the main
        // content is hidden.
        RgrmScreens.waitFor(() -> "暂无就餐卡信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nodata_exp).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.main_ll).getVisibility());
    }

    @Test
    public void showsThePayCodeOfTheCard() {
        // setup() runs inside the try, so the screen is torn down even if setup or the wait fails.
        ActivityController<FoodCardCodeActivity> controller = payCode("FC20240001");
        try {
            ImageView code = controller.setup().get().findViewById(R.id.code_iv);
            // The code image counts as loaded only once a BitmapDrawable has been set; before
            // that, the drawable is something else or null.
            RgrmScreens.waitFor(() -> code.getDrawable() instanceof BitmapDrawable);
            assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void thePayCodeIsRenewedOnReturningToTheScreen() {
        ActivityController<FoodCardCodeActivity> controller = payCode("FC20240001");
        try {
            ImageView code = controller.setup().get().findViewById(R.id.code_iv);
            RgrmScreens.waitFor(() -> code.getDrawable() instanceof BitmapDrawable);
            // Kept to compare by reference, because a renewed code means a new drawable object,
            // not changed pixels.
            android.graphics.drawable.Drawable first = code.getDrawable();

            // the home button, then back to the screen
            controller.pause().stop().restart().start().resume();
            RgrmScreens.waitFor(() -> code.getDrawable() != first);
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void anUnknownCardGetsNoPayCode() {
        // An unknown card number: the case expects a failure toast and no image at all.
        ActivityController<FoodCardCodeActivity> controller = payCode("FC0");
        try {
            FoodCardCodeActivity activity = controller.setup().get();
            RgrmScreens.waitFor(() -> "获取付款码失败".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(((ImageView) activity.findViewById(R.id.code_iv)).getDrawable() == null);
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /** The pay code screen of a card; its code is reloaded every minute until the screen stops, so each case stops it. */
    private static ActivityController<FoodCardCodeActivity> payCode(String cardNum) {
        // The card number travels in the CARDNUM extra, and nothing is created until the caller
        // runs setup().
        return Robolectric.buildActivity(FoodCardCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FoodCardCodeActivity.class).putExtra("CARDNUM", cardNum));
    }
}
