/*
 * Drives the two 随手拍 screens under Robolectric. Each static launcher is called from a bare caller
 * activity, and the target activity is then built from the intent it recorded, so the test sees
 * the same extras the app sends. The first test checks the form's character counter, its emoji
 * refusal and its reset. The second checks that the picture browser opens on the requested
 * picture, shows one indicator per picture and closes on back.
 */
package com.eldero.android.product.rgapp.ssp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.ssp.activity.RgSspActivity;
import com.eldero.android.product.rgapp.ssp.activity.SspPhotoBrowseActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The 随手拍 screens: the new-post form (RgSspActivity.intentActivity) with its counter, emoji
 * check and reset, and the picture browser the case lists open on a picture.
 */
@RunWith(RobolectricTestRunner.class)
public class RgappSspScreensTest {

    @Test
    public void newPostCountsTheTextRefusesEmojiAndResets() {
        // The plain Activity is only a caller: intentActivity starts RgSspActivity from it, and
        // Robolectric records that intent instead of launching it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RgSspActivity.intentActivity(caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        RgSspActivity activity = Robolectric.buildActivity(RgSspActivity.class, started).setup().get();

        assertEquals("随手拍", activity.binding.topRl.titleTv.getText().toString());
        RecyclerView grid = activity.binding.recycler;
        // A fresh form's grid holds a single item of view type 1, before any picture is added.
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(1, grid.getAdapter().getItemViewType(0));

        EditText content = activity.binding.commentEdit;
        content.setText("桥头路灯坏了");
        // Six characters give "6/200": the counter shows the current length against the 200 limit.
        assertEquals("6/200", activity.binding.changeTextNum.getText().toString());
        // This surrogate pair is one emoji. The form strips it, so the text keeps its six
        // characters and a toast gives the reason.
        content.append("\uD83D\uDE00");
        assertEquals("桥头路灯坏了", content.getText().toString());
        assertEquals("不支持表情输入", ShadowToast.getTextOfLatestToast());

        // Switching location on shows the location row. Reset must then clear both the text and
        // that row, and it sets the row to INVISIBLE rather than GONE.
        activity.binding.locSwitchIv.performClick();
        assertEquals(View.VISIBLE, activity.binding.locLl.getVisibility());
        activity.binding.resetTv.performClick();
        assertEquals("", content.getText().toString());
        assertEquals(View.INVISIBLE, activity.binding.locLl.getVisibility());
    }

    @Test
    public void pictureBrowserOpensOnTheTappedPicture() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        String base = Backend.shared().url() + "files/";
        // Index 2 asks for the third of three pictures, all served as files under the backend's
        // base URL.
        SspPhotoBrowseActivity.intent(caller, new ArrayList<>(Arrays.asList(base + "a.png", base + "b.png", base + "c.png")), 2);
        Intent started = shadowOf(caller).getNextStartedActivity();
        SspPhotoBrowseActivity activity = Robolectric.buildActivity(SspPhotoBrowseActivity.class, started).setup().get();

        ViewPager pager = activity.findViewById(R.id.picture_viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        // The indicator strip has one child per picture, 3 for 3.
        assertEquals(3, ((android.view.ViewGroup) activity.findViewById(R.id.indicator_ll)).getChildCount());
        // Back closes the browser directly, leaving it finishing.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
