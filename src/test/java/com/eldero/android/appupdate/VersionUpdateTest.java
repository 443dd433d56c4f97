/*
 * Gets VersionUpdateService through its ARouter route and asks it to check for an update from a
 * FragmentActivity host. The test then reads the dialog that appears and clicks its positive
 * button. Only the dialog texts and the started service intent are checked; the download itself
 * never runs.
 */
package com.eldero.android.appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.channel.ModuleScreens;
import com.eldero.android.service.VersionUpdateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The version check: the server's newer version is offered, and taking it starts the download service. */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {

    @Test
    public void aNewerVersionIsOfferedAndTakingItStartsTheDownload() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VersionUpdateService update = (VersionUpdateService) ARouter.getInstance().build("/appupdate/VersionUpdate").navigation();

        update.request(host.getSupportFragmentManager(), "about");
        // The check answers asynchronously, so the looper runs until the latest dialog shows the
        // version headline. An earlier or different dialog fails this text test.
        ModuleScreens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ModuleScreens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("V9.9.9版本更新啦～"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> shown = ModuleScreens.texts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Faster lists and fixes"));
        // level "1" may wait: the dialog offers "later" as well
        assertTrue(shown.toString(), shown.contains("以后再说"));

        // The positive button starts DownloadIntentService from the host instead of downloading in
        // place.
        dialog.findViewById(R.id.dialog_positive_btn).performClick();
        Intent service = shadowOf(host).getNextStartedService();
        assertEquals(DownloadIntentService.class.getName(), service.getComponent().getClassName());
        // The URL comes from the server's version answer, so only the ending of its path is
        // checked.
        assertTrue(service.getStringExtra("downloadUrl"), service.getStringExtra("downloadUrl").endsWith("/files/splash.png"));
    }
}
