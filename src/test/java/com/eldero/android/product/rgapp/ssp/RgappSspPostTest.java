/*
 * Posts a 随手拍 case with one picture and follows it into the user's case list. signIn puts a user
 * straight into a screen's private userInfoBean field, and clearToastTime resets the picture
 * library's toast throttle. firstTitle lays out the list so its first row can be read. The new
 * case is removed from Backend's shared "sspCases" array in a finally block, so later tests see
 * the array unchanged.
 */
package com.eldero.android.product.rgapp.ssp;

import static com.eldero.android.product.rgapp.RgappScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.product.rgapp.ssp.activity.RgSspActivity;
import com.eldero.android.product.rgapp.ssp.adapter.GridImageAdapter;
import com.eldero.android.product.rgapp.user.activity.MySspListActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A 随手拍 post with a picture (SspModel.requestUploadData) becomes the user's own case, not yet open
 * to everyone. No account is stored here (no login runs), so the screens are given
 * the signed-in user the way they keep it (their userInfoBean).
 */
@RunWith(RobolectricTestRunner.class)
public class RgappSspPostTest {

    private static void signIn(Activity activity) throws Exception {
        UserInfoBean user = new UserInfoBean();
        user.setUuid("rg-u-1001");
        user.setLoginname("李明");
        user.setMobile("13800001111");
        // getDeclaredField looks only at the runtime class itself, so the field must be declared
        // there and not in a superclass.
        java.lang.reflect.Field field = activity.getClass().getDeclaredField("userInfoBean");
        field.setAccessible(true);
        field.set(activity, user);
    }

    /**
     * The picture library's toasts show at most one in 1.5 s by the wall clock, across tests: the last
     * one's time is cleared so that this test's toast and the next test's show.
     */
    private static void clearToastTime() throws Exception {
        // lastToastTime is static, so it is read and set with a null target.
        java.lang.reflect.Field last = com.luck.picture.lib.tools.ToastUtils.class.getDeclaredField("lastToastTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** The text of the list's first case, the list laid out on a phone-sized area. */
    private static String firstTitle(MySspListActivity activity) {
        androidx.recyclerview.widget.RecyclerView list = activity.binding.sspRv;
        // The list is measured at an exact 1080 x 1920 and laid out, so it creates row views
        // without being attached to a window.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Null is returned until the list has at least one row.
        return list.getChildCount() == 0 ? null
                : ((android.widget.TextView) list.getChildAt(0).findViewById(com.eldero.android.product.R.id.title_tv)).getText().toString();
    }

    @Test
    public void aPostWithAPictureBecomesTheUsersOwnCase() throws Exception {
        // This is the live array Backend serves from. The new case is expected at index 0, and the
        // same array is cleaned up at the end.
        JSONArray cases = Backend.shared().data("rgapp").getJSONArray("sspCases");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RgSspActivity.intentActivity(caller);
        RgSspActivity post = Robolectric.buildActivity(RgSspActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        signIn(post);
        post.binding.commentEdit.setText("桥头路灯坏了");
        // the picker's answer: one picture
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lamp.png");
        // A picture from Backend's data folder is copied into the cache so the post has a real
        // file to upload.
        Files.copy(new File(Backend.dataDir(), "files/splash.png").toPath(), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setAndroidQToPath(picture.getPath());
        media.setMimeType("image/png");
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        ((GridImageAdapter) post.binding.recycler.getAdapter()).setList(picked);
        // The throttle is cleared right before the click, so this test's success toast is not
        // suppressed.
        clearToastTime();
        post.binding.subTv.performClick();
        waitFor(() -> "发布成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        try {
            JSONObject sent = cases.getJSONObject(0);
            assertEquals("桥头路灯坏了", sent.getString("rqstcontent"));
            assertEquals(1, sent.getJSONArray("materialInfoList").size());

            MySspListActivity.intentActivity(caller);
            MySspListActivity mine = Robolectric.buildActivity(MySspListActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
            // Before signIn the list shows the two open cases, and the new post, still awaiting
            // review, is not among them.
            waitFor(() -> mine.binding.sspRv.getAdapter().getItemCount() == 2);  // the open cases: the new one is not yet
            signIn(mine);
            // After signIn the refresh loads the user's own cases, and the new post appears first.
            // The count stays at 2.
            mine.binding.refreshLayout.autoRefresh();
            waitFor(() -> "桥头路灯坏了".equals(firstTitle(mine)));
            assertEquals(2, mine.binding.sspRv.getAdapter().getItemCount());
        } finally {
            // The cleanup runs even if an assertion fails, removing the posted case and clearing
            // the throttle again for the next test.
            cases.removeIf(item -> "桥头路灯坏了".equals(((JSONObject) item).getString("rqstcontent")));
            clearToastTime();
        }
    }
}
