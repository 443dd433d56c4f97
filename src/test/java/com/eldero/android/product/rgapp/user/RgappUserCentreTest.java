/*
 * Tests open the user centre and the screens it leads to, either through intent helpers or through
 * RgappScreens.route, and check their bound views. lastCall shows what the backend was asked and
 * with which parameters, and waitFor polls for answers that arrive later. Two tests save a
 * signed-in user and end by calling loginout, so later tests start signed out. The settings test
 * removes the preference keys it changes in finally, so later tests see the defaults.
 */
package com.eldero.android.product.rgapp.user;

import static com.eldero.android.product.rgapp.RgappScreens.lastCall;
import static com.eldero.android.product.rgapp.RgappScreens.route;
import static com.eldero.android.product.rgapp.RgappScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.login.activity.RgLoginActivity;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.product.rgapp.user.activity.MyCommentListActivity;
import com.eldero.android.product.rgapp.user.activity.RgAboutUsActivity;
import com.eldero.android.product.rgapp.user.activity.RgCollectActivity;
import com.eldero.android.product.rgapp.user.activity.RgCollectAppActivity;
import com.eldero.android.product.rgapp.user.activity.RgMineActivity;
import com.eldero.android.product.rgapp.user.activity.RgOpinionActivity;
import com.eldero.android.product.rgapp.user.activity.RgSettingActivity;
import com.eldero.android.product.rgapp.user.adapter.RgOpinionAdapter;
import com.eldero.android.product.rgapp.user.mvp.RgOpinionEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The user centre (RgMineActivity.intentActivity) and the screens its rows open by route: settings,
 * about, favourites, favourite apps, feedback; and the user's comments. Besides the login that the
 * user centre reads back until signing out, no account is signed in here, so each shows its
 * signed-out state.
 */
@RunWith(RobolectricTestRunner.class)
public class RgappUserCentreTest {

    @Test
    public void userCentreOpensTheSettingsWhichShowTheVersionAndNoLogout() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The helper starts the user centre on caller; its Intent is then used to build the real
        // activity.
        RgMineActivity.intentActivity(caller);
        RgMineActivity mine = Robolectric.buildActivity(RgMineActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        // The settings row opens RgSettingActivity from the user centre.
        mine.findViewById(R.id.setting_rl).performClick();
        Intent settings = shadowOf(mine).getNextStartedActivity();
        assertEquals(RgSettingActivity.class.getName(), settings.getComponent().getClassName());
        RgSettingActivity activity = Robolectric.buildActivity(RgSettingActivity.class, settings).setup().get();
        assertEquals("设置", activity.binding.titleTv.getText().toString());
        assertEquals("当前版本v4.1.2", activity.binding.checkVersionTv.getText().toString());
        // With no account signed in, the logout line is hidden.
        assertEquals(View.GONE, activity.binding.logoutLine.getVisibility());
    }

    @Test
    public void theSettingsRowsSwitchPushOpenFeedbackAndSetTheFontSize() {
        // route builds the Intent for the given route path, as the user centre's rows do.
        RgSettingActivity activity = Robolectric.buildActivity(RgSettingActivity.class, route("/rgapp/user/RgSettingActivity")).setup().get();
        try {
            activity.binding.pushLl.performClick();
            // The first tap switches push off, which the toast confirms with the close string.
            waitFor(() -> activity.getString(R.string.setting_pushinfo_close).equals(ShadowToast.getTextOfLatestToast()));

            activity.binding.feedbackL1.performClick();
            // Feedback is started through the application, so its Intent is read from the
            // application's shadow.
            assertEquals(RgOpinionActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

            activity.binding.fontsizeL1.performClick();
            // The font size sheet is the latest dialog. Its content's first child holds the
            // options, and index 3 is the option that sets the label to "大号".
            ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
            ((ViewGroup) sheet.getChildAt(0)).getChildAt(3).performClick();
            assertEquals("大号", activity.binding.zhong.getText().toString());
        } finally {
            // Both preference keys changed above are removed even when an assertion fails, so
            // later tests start with the defaults.
            SPUtils.init().remove("issetting_pushopen");
            SPUtils.init().remove("font_pos");
        }
    }

    @Test
    public void theUserCentreShowsTheLoggedInUserUntilSignOut() {
        // The shared backend is created before any screen sends a request.
        Backend.shared();
        RgLoginActivity login = Robolectric.buildActivity(RgLoginActivity.class, route("/rgapp/user/RgLoginActivity")).setup().get();
        login.binding.userName.setText("jszw100000001");
        login.binding.userPassword.setText("Rg@2024pass");
        // The tick box is clicked before login; the login click then sends the entered name and
        // password.
        login.binding.checkTipIv.performClick();
        login.binding.loginTv.performClick();
        // The login screen finishes once the sign-in succeeds.
        waitFor(login::isFinishing);

        RgMineActivity mine = openUserCentre();
        assertTrue(RgUserModel.isLogin());
        // The user centre shows the signed-in user's name masked to its last character.
        assertEquals("*明", mine.binding.usernameTv.getText().toString());
        waitFor(() -> "积分：36".equals(mine.binding.scoreTv.getText().toString()));
        // The score request carries the user id that came back from the sign-in.
        assertEquals("rg-u-1001", lastCall("rgGetScore").param("userId"));
        // the card wallet: the user's canteen card beside the cake card
        waitFor(() -> mine.binding.indicatorLl.getChildCount() == 2);

        // as settings' 退出登录 signs out
        new RgUserModel().loginout(mine);
        assertFalse(RgUserModel.isLogin());
        RgMineActivity signedOut = openUserCentre();
        // Signed out, the name is empty and the score falls back to 0.
        assertEquals("", signedOut.binding.usernameTv.getText().toString());
        waitFor(() -> "积分：0".equals(signedOut.binding.scoreTv.getText().toString()));
    }

    /**
     * Opens a fresh user centre through its intent helper, so it reads the sign-in state as it
     * stands at that moment.
     */
    private static RgMineActivity openUserCentre() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RgMineActivity.intentActivity(caller);
        return Robolectric.buildActivity(RgMineActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aboutShowsTheVersion() {
        RgAboutUsActivity activity = Robolectric.buildActivity(RgAboutUsActivity.class, route("/rgapp/user/RgAboutsActivity")).setup().get();
        // The about screen's version text ends with the app's version number.
        assertTrue(activity.binding.aboutvison.getText().toString().endsWith("4.1.2"));
    }

    @Test
    public void favouritesShowTheEmptyStateWithoutAnAccount() {
        RgCollectActivity activity = Robolectric.buildActivity(RgCollectActivity.class, route("/rgapp/user/RgCollectActivity")).setup().get();
        assertEquals("我的收藏", activity.binding.topRl.titleTv.getText().toString());
        // The adapter count minus the header and footer views gives the number of favourite rows,
        // which is 0 with no account.
        assertEquals(0, activity.binding.infolist.getAdapter().getCount() - activity.binding.infolist.getHeaderViewsCount() - activity.binding.infolist.getFooterViewsCount());
    }

    @Test
    public void anAudioPlayedFromTheFavouritesIsReleasedWhenTheScreenCloses() {
        UserInfoBean reader = new UserInfoBean();
        reader.setUuid("rg-fav-audio");
        reader.setLoginname("rg-fav-audio");
        // A saved user gives the favourites screen a user id to ask for, matching the userId of
        // the favourite added next.
        new RgUserModel().saveUserInfo(reader, null);
        // The favourite added here is an audio item whose address is on the test backend.
        Backend.shared().data("component").getJSONArray("favorites").add(new JSONObject(true).fluentPut("userId", "rg-fav-audio")
                .fluentPut("type", "2").fluentPut("titleid", "rg-fav-a1").fluentPut("titletext", "早间播报").fluentPut("listtype", "16")
                .fluentPut("audiourl", Backend.shared().url() + "files/morning.mp3").fluentPut("audiotime", "03:20"));
        // Every source is reported as 200000 ms long with no preparation delay; 200000 ms is 200
        // s, or 3:20, matching audiotime.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Each MediaPlayer created from now on is collected, so the test can check the one the
        // screen creates.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ActivityController<RgCollectActivity> screen = Robolectric.buildActivity(RgCollectActivity.class, route("/rgapp/user/RgCollectActivity")).setup();
        RgCollectActivity activity = screen.get();
        waitFor(() -> activity.binding.infolist.getAdapter().getCount() - activity.binding.infolist.getHeaderViewsCount() - activity.binding.infolist.getFooterViewsCount() == 1);
        // Measuring and laying out the list at 1080×1920 creates its row views, so the audio
        // button can be found and clicked.
        activity.binding.infolist.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.binding.infolist.layout(0, 0, 1080, 1920);

        activity.binding.infolist.findViewById(R.id.rl_iv_audio).performClick();
        waitFor(() -> players.size() == 1 && players.get(0).isPlaying());
        // Closing the screen through pause, stop and destroy should release the player, which its
        // shadow shows as the END state.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        // Signs out the user saved above, so later tests start signed out.
        new RgUserModel().loginout();
    }

    @Test
    public void favouriteAppsAskTheServerForTheUsersApps() {
        Backend.shared();
        // The account to ask about is passed in the "userid" extra.
        Intent intent = route("/rgapp/user/RgCollectAppActivity").putExtra("userid", "rg-fav-77");
        RgCollectAppActivity activity = Robolectric.buildActivity(RgCollectAppActivity.class, intent).setup().get();
        assertEquals("我的应用", activity.binding.topRl.titleTv.getText().toString());
        // The poll waits for an inquireCollect call for this user, because calls from other
        // screens may also be recorded.
        waitFor(() -> {
            Backend.Request call = lastCall("inquireCollect");
            return call != null && "rg-fav-77".equals(call.param("userId"));
        });
        // Type "1" is the kind of favourite this screen asks for.
        assertEquals("1", lastCall("inquireCollect").param("type"));
    }

    @Test
    public void feedbackListsTheRepliesAndChecksTheContactBeforeSending() {
        Backend.shared();
        RgOpinionActivity activity = Robolectric.buildActivity(RgOpinionActivity.class, route("/rgapp/user/RgOpinionActivity")).setup().get();
        waitFor(() -> adapter(activity).getCount() > 0);
        // The last reply in the list is the one checked.
        assertEquals("希望增加夜间模式", ((RgOpinionEntity) adapter(activity).getItem(adapter(activity).getCount() - 1)).getContent());

        activity.binding.etOpinion.setText("字体能再大一点吗");
        // A contact that is not valid should stop the send before any request is made, with an
        // error toast.
        activity.binding.etContact.setText("not-a-contact");
        activity.binding.topToolbar.findViewById(R.id.topbar_right_iv).performClick();
        assertEquals(activity.getString(R.string.opinion_contact_error), ShadowToast.getTextOfLatestToast());
    }

    /**
     * ListView wraps its adapter in a HeaderViewListAdapter once header or footer views are added,
     * so the adapter is unwrapped to reach RgOpinionAdapter.
     */
    private static RgOpinionAdapter adapter(RgOpinionActivity activity) {
        ListAdapter adapter = activity.binding.infolist.getAdapter();
        return (RgOpinionAdapter) (adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter);
    }

    @Test
    public void myCommentsListTheCommentsOfTheGivenAccount() {
        Backend.shared();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The account whose comments are listed is passed to the screen's intent helper.
        MyCommentListActivity.intentActivity(caller, "jszw100000001");
        MyCommentListActivity activity = Robolectric.buildActivity(MyCommentListActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("我的评论", activity.binding.topRl.titleTv.getText().toString());

        RecyclerView list = activity.binding.commentRv;
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Measuring and laying out the list creates its rows, so getChildAt returns rows in list
        // order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("绿道修得真好", ((TextView) list.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
        // The first comment is shown as reviewed and the second as not reviewed.
        assertEquals("已审核", ((TextView) list.getChildAt(0).findViewById(R.id.state_tv)).getText().toString());
        assertEquals("未审核", ((TextView) list.getChildAt(1).findViewById(R.id.state_tv)).getText().toString());
        assertEquals(View.GONE, activity.binding.nodataExp.getVisibility());
    }
}
