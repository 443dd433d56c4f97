/*
 * Gets the share service through ARouter's "/share/ShareUtils" path, initialises the Mob SDK, and
 * records each callback outcome as a string. It then checks that the default share image is
 * written by the first saveDefaultImage call and left as it is by the second.
 */
package com.eldero.android.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.callback.ShareCallback;
import com.eldero.android.service.ShareService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Sharing: the outcome reaches the caller's callback, and the default share image is written once. */
@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {

    /**
     * The callback appends "complete", "cancel", or "error" followed by the platform's name;
     * onError casts the platform to ShareSDK's Platform to get that name.
     */
    private static ShareCallback<Object> recorder(List<String> events) {
        return new ShareCallback<Object>() {
            @Override
            public void onComplete(Object platform, int action, HashMap<String, Object> res) {
                events.add("complete");
            }

            @Override
            public void onError(Object platform, int action, Throwable throwable) {
                events.add("error " + ((cn.sharesdk.framework.Platform) platform).getName());
            }

            @Override
            public void onCancel(Object platform, int action) {
                events.add("cancel");
            }
        };
    }

    @Test
    public void theOutcomeOfAShareReachesTheCaller() {
        // navigation() returns the service registered for the path, cast to ShareService.
        ShareService share = (ShareService) ARouter.getInstance().build("/share/ShareUtils").navigation();
        share.initMobSDK(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();

        share.onShare("Storm warning", "https://app.county-news.example/storm", "Stay inside", "https://app.county-news.example/storm",
                "", "", "Wechat", true, recorder(events));
        // no platform chosen: nothing to share to
        share.onShare("Storm warning", "", "", "", "", "", null, false, recorder(events));

        // The call with a named platform must end in onError with that name, and the one with no
        // platform in onCancel; the exact order means both callbacks ran before this line.
        assertEquals("[error Wechat, cancel]", events.toString());
    }

    @Test
    public void theDefaultImageIsWrittenOnlyOnce() {
        // Built directly here; getDefaultImage gives the file's path.
        ShareService share = new ShareUtils();
        File image = new File(share.getDefaultImage());
        // Deletes any image left over from an earlier run, so the first save has to write it.
        image.delete();

        share.saveDefaultImage(RuntimeEnvironment.getApplication(), android.R.drawable.ic_dialog_info);
        assertTrue(image.exists());
        long written = image.length();
        // The second call passes a different drawable; an unchanged length shows the existing file
        // was kept.
        share.saveDefaultImage(RuntimeEnvironment.getApplication(), android.R.drawable.ic_menu_camera);
        assertEquals(written, image.length());
        Bitmap kept = BitmapFactory.decodeFile(image.getPath());
        // decodeFile returns null when the file is not a readable image.
        assertTrue(kept != null);
    }
}
