/*
 * Builds each article side screen under Robolectric from the intent made by a route or by the
 * screen's own intentActivity helper. It then checks binding views, toasts or the next started
 * activity. caller is the starting context for the intentActivity helpers. The settings test
 * checks that the push switch goes through UmPushConfig to the PushAgent and to a stored
 * preference.
 */
package com.eldero.android.product.rgapp.article;

import static com.eldero.android.product.rgapp.RgappScreens.route;
import static com.eldero.android.product.rgapp.RgappScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.appproject.MainActivity;
import com.eldero.android.product.rgapp.article.activity.AudioActivity;
import com.eldero.android.product.rgapp.article.activity.PhotoBrowseActivity;
import com.eldero.android.product.rgapp.article.activity.RgSubmitCommnetActivity;
import com.eldero.android.product.rgapp.umeng.activity.MfrMessageActivity;
import com.eldero.android.product.rgapp.user.activity.RgSettingActivity;
import com.eldero.android.bean.InfoBean;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The article side screens: the picture browser (/rgapp/article/PhotoBrowseActivity), the comment
 * form, the audio player, the vendor push entry (MfrMessageActivity) and the push switch of the
 * settings through /rgapp/umeng/UmPushConfig.
 */
@RunWith(RobolectricTestRunner.class)
public class RgappArticleScreensTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh caller with no
     * queued intents.
     */
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void pictureBrowserShowsTheCountTitleAndCaption() {
        // The picture URLs point at the Backend's files path.
        String base = Backend.shared().url() + "files/";
        Bundle pictures = new Bundle();
        pictures.putStringArrayList(PhotoBrowseActivity.PIC_IMGS, new ArrayList<>(Arrays.asList(base + "1.png", base + "2.png", base + "3.png")));
        // CUR_POSITION is zero-based: 1 makes the counter read 2/3 and starts the pager on the
        // second picture.
        pictures.putInt(PhotoBrowseActivity.CUR_POSITION, 1);
        pictures.putString(PhotoBrowseActivity.PIC_TITLE, "龙游湖晨景");
        pictures.putString(PhotoBrowseActivity.PIC_TTEXT, "薄雾中的湖面");
        // The route supplies the target component, and the bundle is attached under picBundle
        // before the activity is built.
        Intent intent = route("/rgapp/article/PhotoBrowseActivity").putExtra("picBundle", pictures);
        PhotoBrowseActivity activity = Robolectric.buildActivity(PhotoBrowseActivity.class, intent).setup().get();

        assertEquals("2/3", activity.binding.pictureCount.getText().toString());
        assertEquals("龙游湖晨景", activity.binding.pictureTitle.getText().toString());
        assertEquals("薄雾中的湖面", activity.binding.pictureText.getText().toString());
        assertEquals(1, activity.binding.pictureViewPager.getCurrentItem());
        assertEquals(View.GONE, activity.binding.pictureShare.getVisibility());
    }

    @Test
    public void commentFormRefusesAnEmptyComment() {
        RgSubmitCommnetActivity.intentActivity(caller, "", "101", "i-7", "r-7");
        RgSubmitCommnetActivity activity = Robolectric.buildActivity(RgSubmitCommnetActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        // With nothing typed, submit shows comment_toast_one and the form stays open instead of
        // finishing.
        activity.binding.submitTv.performClick();
        assertEquals(activity.getString(R.string.comment_toast_one), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void audioPlayerShowsItsControlsBeforePlaying() {
        AudioActivity.intentActivity(caller);
        AudioActivity activity = Robolectric.buildActivity(AudioActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // Before playback, the control panel is visible and the seek bar is at 0.
        assertEquals(View.VISIBLE, activity.binding.palyContentRl.getVisibility());
        assertEquals(0, activity.binding.seekBar.getProgress());
    }

    @Test
    public void vendorPushOpensTheMainScreenWithTheArticle() {
        // The extra field is a JSON string nested inside the outer JSON, holding titleid, title,
        // infoType and resourceid. The screen hands MainActivity a BUNDLE whose BUNDLE_MSG flag
        // and INFO_BEAN parcelable carry the article.
        String body = "{\"extra\":\"{\\\"titleid\\\":\\\"t-305\\\",\\\"title\\\":\\\"暴雨预警\\\",\\\"infoType\\\":\\\"1\\\",\\\"resourceid\\\":\\\"r-9\\\"}\"}";
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MfrMessageActivity.class).putExtra("body", body);
        MfrMessageActivity activity = Robolectric.buildActivity(MfrMessageActivity.class, push).setup().get();
        // Idling runs the posted work that starts MainActivity.
        shadowOf(Looper.getMainLooper()).idle();

        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Bundle bundle = main.getBundleExtra("BUNDLE");
        assertTrue(bundle.getBoolean("BUNDLE_MSG"));
        InfoBean info = bundle.getParcelable("INFO_BEAN");
        assertEquals("t-305", info.getInfoId());
        assertEquals("暴雨预警", info.getInfotitle());

        // A body with no extra starts nothing.
        Intent empty = new Intent(RuntimeEnvironment.getApplication(), MfrMessageActivity.class).putExtra("body", "{}");
        MfrMessageActivity nothing = Robolectric.buildActivity(MfrMessageActivity.class, empty).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(nothing).getNextStartedActivity());
    }

    @Test
    public void settingsSwitchPushOffAndOnThroughTheAppsPushService() {
        // The activity is built from the routed intent and given window focus before the switch is
        // tapped.
        RgSettingActivity activity = Robolectric.buildActivity(RgSettingActivity.class, route("/rgapp/user/RgSettingActivity")).setup()
                .windowFocusChanged(true).get();
        // pushService must be the UmPushConfig provider, so the taps below exercise that
        // implementation.
        assertTrue(activity.pushService instanceof com.eldero.android.product.rgapp.umeng.UmPushConfig);
        PushAgent agent = PushAgent.getInstance(activity);

        // The first tap turns push off: the agent is disabled and issetting_pushopen is stored as
        // false. The true default in getBoolean means a missing key would fail the check. The
        // second tap turns the agent back on.
        activity.binding.pushChooseimg.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(agent.isEnabled());
        assertFalse(com.eldero.android.complat.SPUtils.init().getBoolean("issetting_pushopen", true));
        activity.binding.pushChooseimg.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(agent.isEnabled());
    }
}
