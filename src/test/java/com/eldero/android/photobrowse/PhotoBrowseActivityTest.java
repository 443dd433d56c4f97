/*
 * Builds a picture bundle with three URLs, a chosen index, a title and a text, routes to the
 * browser with it under "picBundle", and starts the activity from the captured intent. The test
 * checks that the counter reads position + 1 over the total, that the pager is on the chosen page,
 * that the title is shown and share and collect are hidden, and that turning the page updates the
 * counter.
 */
package com.eldero.android.photobrowse;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.channel.ModuleScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** Browsing the pictures of a list: the chosen one first, the counter, and the article-only buttons hidden. */
@RunWith(RobolectricTestRunner.class)
public class PhotoBrowseActivityTest {

    @Test
    public void opensOnTheChosenPictureAndCountsThePages() {
        Bundle pictures = new Bundle();
        pictures.putStringArrayList(PhotoBrowseActivity.PIC_IMGS, new ArrayList<>(Arrays.asList(
                "http://127.0.0.1/files/a.png", "http://127.0.0.1/files/b.png", "http://127.0.0.1/files/c.png")));
        // The index is zero-based, so 1 is the second picture and the counter reads "2/3".
        pictures.putInt(PhotoBrowseActivity.CUR_POSITION, 1);
        pictures.putString(PhotoBrowseActivity.PIC_TITLE, "Flood on Mill Lane");
        pictures.putString(PhotoBrowseActivity.PIC_TTEXT, "Water reached the doors by noon");
        ARouter.getInstance().build("/photobrowse/PhotoBrowseActivity").withBundle("picBundle", pictures).navigation();
        Intent intent = ModuleScreens.nextStarted();
        PhotoBrowseActivity activity = Robolectric.buildActivity(PhotoBrowseActivity.class, intent).setup().get();

        TextView count = activity.findViewById(R.id.picture_count);
        ViewPager pager = activity.findViewById(R.id.picture_viewPager);
        assertEquals("2/3", count.getText().toString());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Flood on Mill Lane", ((TextView) activity.findViewById(R.id.picture_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.picture_share).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.picture_collect).getVisibility());

        // With smoothScroll false the page changes at once, and the counter already reads "3/3"
        // (index 2 + 1 over 3) when the next line checks it.
        pager.setCurrentItem(2, false);
        assertEquals("3/3", count.getText().toString());
    }
}
