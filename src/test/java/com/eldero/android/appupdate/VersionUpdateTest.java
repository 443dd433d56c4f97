package com.eldero.android.appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.backend.Backend;
import com.eldero.android.channel.ModuleScreens;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.product.Idle;
import com.eldero.android.service.VersionUpdateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The version check: the server's newer version is offered, and taking it starts the download service;
 * the pages' new version is recorded only once its package is unpacked.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {

    @Test
    public void aNewerVersionIsOfferedAndTakingItStartsTheDownload() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VersionUpdateService update = (VersionUpdateService) ARouter.getInstance().build("/appupdate/VersionUpdate").navigation();

        update.request(host.getSupportFragmentManager(), "about");
        ModuleScreens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ModuleScreens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("V9.9.9版本更新啦～"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> shown = ModuleScreens.texts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Faster lists and fixes"));
        // level "1" may wait: the dialog offers "later" as well
        assertTrue(shown.toString(), shown.contains("以后再说"));

        dialog.findViewById(R.id.dialog_positive_btn).performClick();
        Intent service = shadowOf(host).getNextStartedService();
        assertEquals(DownloadIntentService.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getStringExtra("downloadUrl"), service.getStringExtra("downloadUrl").endsWith("/files/splash.png"));
    }

    /**
     * A new version of the pages whose package is not a zip, or cannot be fetched: the version is not
     * recorded as held, so the next check fetches the package again.
     */
    @Test
    public void aPackageThatCannotBeUnpackedOrFetchedLeavesItsVersionUnrecorded() {
        ModuleScreens.offeringNewPages(flag -> {
            VersionUpdateService update = (VersionUpdateService) ARouter.getInstance().build("/appupdate/VersionUpdate").navigation();
            for (String zip : new String[] {"files/weex/views/home/index.js", "files/weex/none.zip"}) {
                flag.put("flag", "pages" + zip.length());
                flag.put("zipUrl", Backend.shared().url() + zip);
                ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
                int before = Backend.shared().received().size();
                update.requestWeex(host.get().getSupportFragmentManager());
                ModuleScreens.waitFor(() -> Backend.shared().received().stream().skip(before).anyMatch(r -> r.path.endsWith(zip)));
                Idle.until(() -> !SPUtils.init().getString("FlagAndVersion").isEmpty(), 1000);
                host.pause().stop().destroy();
                assertEquals(zip, "", SPUtils.init().getString("FlagAndVersion"));
            }
        });
    }
}
