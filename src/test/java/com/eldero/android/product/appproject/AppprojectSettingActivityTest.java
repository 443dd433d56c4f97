/*
 * Each test starts SettingActivity through SettingActivity.intentActivity on a plain caller and
 * checks that it was started for a result with request code 2222. It then builds the screen from
 * that intent. Everything the screen reads at start is set beforehand: the font-delta key in Weex
 * storage, the versionUpdate entry in the backend's component data, and a user saved and marked
 * logged in through UserInfoDao. The activity's view fields are then read and clicked directly.
 */
package com.eldero.android.product.appproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.product.Idle;
import com.eldero.android.product.appproject.opinion.OpinionActivity;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.component.user.UserInfoDao;
import com.taobao.weex.WXSDKEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * 设置 of the older screens, started for a result: the version, the font size the pages keep, the
 * new-version badge from the update check, the download progress, and the entries it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppprojectSettingActivityTest {

    private static SettingActivity start() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.intentActivity(caller);
        ShadowActivity.IntentForResult started = Shadows.shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(2222, started.requestCode);
        return Robolectric.buildActivity(SettingActivity.class, started.intent).setup().get();
    }

    @Test
    public void showsVersionFontSizeAndTheNewVersionBadge() {
        // The font label is read when the screen starts, so the delta is stored before start(); a
        // delta of "4" must show as 超大.
        WXSDKEngine.getIWXStorageAdapter().setItem("font-delta", "4", null);
        // The backend is shared and keeps every request it receives, so its size is noted here and
        // the check below skips the earlier requests.
        long before = Backend.shared().received().size();

        SettingActivity activity = start();

        assertEquals("设置", activity.title_tv.getText().toString());
        assertEquals("当前版本v3.0.5", activity.checkVersionTv.getText().toString());
        assertEquals("超大", activity.zhong.getText().toString());
        assertTrue(Idle.until(() -> Backend.shared().received().stream().skip(before).anyMatch(r -> "versionupdate".equals(r.interfaceId)), 10000));
        // This always waits the full 500 ms, because the condition never holds and the false
        // result is not checked. It gives the update answer time to reach the badge after the
        // request itself has been seen.
        Idle.until(() -> false, 500);
        assertEquals(View.VISIBLE, activity.checkUpdateNew.getVisibility());
    }

    @Test
    public void theBadgeIsHiddenWhenTheAppIsTheNewest() {
        // The versionUpdate object is changed in place inside the shared backend data, so the
        // finally block puts the old newversion back for the tests that follow.
        JSONObject update = Backend.shared().data("component").getJSONObject("versionUpdate");
        String newest = update.getString("newversion");
        // Making the newest version equal to the app's own BaseConfig.VERSION_NAME is the case in
        // which the badge must end up GONE.
        update.put("newversion", BaseConfig.VERSION_NAME);
        try {
            SettingActivity activity = start();
            assertTrue(Idle.until(() -> activity.checkUpdateNew.getVisibility() == View.GONE, 10000));
        } finally {
            update.put("newversion", newest);
        }
    }

    @Test
    public void theDownloadProgressShowsUntilItEnds() {
        SettingActivity activity = start();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity);

        // sendBroadcastSync delivers to the registered receiver before it returns, so the view can
        // be checked straight afterwards. With finsh false the progress text is shown.
        broadcasts.sendBroadcastSync(new Intent("INSTANCE_DOWNLOAD").putExtra("progress", "45%").putExtra("finsh", false));
        assertEquals(View.VISIBLE, activity.updateVersionView.getVisibility());
        assertEquals("45%", activity.updateVersionView.getText().toString());

        // This broadcast has no finsh extra at all, and the test expects a progress of 100% on its
        // own to hide the view.
        broadcasts.sendBroadcastSync(new Intent("INSTANCE_DOWNLOAD").putExtra("progress", "100%"));
        assertEquals(View.GONE, activity.updateVersionView.getVisibility());
    }

    @Test
    public void theLogoutLineShowsForALoggedInUser() {
        // A user saved and marked STATE_LOGIN before start() must make the logout line visible;
        // the last test starts with no login and expects it to be GONE.
        UserInfoBean user = new UserInfoBean();
        user.setName("孙设置");
        user.setType("1");
        user.setLoginname("settingcore01");
        UserInfoDao dao = new UserInfoDao();
        dao.saveUserInfo(user);
        dao.setLoginState("孙设置", UserInfoDao.STATE_LOGIN);

        assertEquals(View.VISIBLE, start().logoutLine.getVisibility());
    }

    @Test
    public void entriesOpenFeedbackAboutUsAndTheWriteOff() {
        SettingActivity activity = start();
        assertEquals(View.GONE, activity.logoutLine.getVisibility());

        // Each click's intent is taken off with getNextStartedActivity before the next click, so
        // each check sees only the start that click made.
        activity.feedbackL1.performClick();
        assertEquals(OpinionActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.ahoutusL1.performClick();
        assertEquals(AboutUsActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.zx_l1.performClick();
        ShadowActivity.IntentForResult writeOff = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ZxActivicity.class.getName(), writeOff.intent.getComponent().getClassName());
        // The write-off is started for a result with code 1234, and the result delivered below
        // answers that start.
        assertEquals(1234, writeOff.requestCode);

        // a write-off that went through closes the settings too, with RESULT_OK for their caller
        Shadows.shadowOf(activity).receiveResult(writeOff.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
    }
}
