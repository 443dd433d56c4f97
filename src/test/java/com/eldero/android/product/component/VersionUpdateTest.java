/*
 * Drives VersionUpdateChecker and DownloadIntentService against the Backend's versionUpdate
 * record, whose level and newversion fields decide what the check does. The checker either shows
 * an AlertDialog offering the new version or toasts that the app is current. Accepting the dialog
 * starts the service, which downloads the file, broadcasts progress locally and opens the package
 * installer. Tests change the shared record, so each test puts it back afterwards.
 */
package com.eldero.android.product.component;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.versionupdate.DownloadIntentService;
import com.eldero.android.product.component.versionupdate.VersionUpdateChecker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The version check (settings and menu) and the download of the new version by DownloadIntentService. */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {

    /**
     * The checker reads the changes made through update, and the forced-update test relies on
     * this. The original level and newversion are read when each test instance is made.
     */
    private final JSONObject update = Backend.shared().data("component").getJSONObject("versionUpdate");
    private final String level = update.getString("level");
    private final String newVersion = update.getString("newversion");

    /**
     * Runs after every test, so a changed level or version never reaches the next one.
     */
    @After
    public void restore() {
        update.put("level", level);
        update.put("newversion", newVersion);
    }

    private static AlertDialog checkedDialog(String from) {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new VersionUpdateChecker(activity).check(from);
        // Waits for an appcompat AlertDialog specifically, since some other dialog may be the
        // latest one shown.
        Screens.waitFor(() -> androidx.appcompat.app.AlertDialog.class.isInstance(
                org.robolectric.shadows.ShadowDialog.getLatestDialog()));
        return (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewerVersionIsOfferedAndItsDownloadStarted() {
        AlertDialog dialog = checkedDialog("about");
        assertTrue(dialog.isShowing());
        // The title names the backend's newversion, 9.9.9 in its data.
        assertEquals("发现新版本 9.9.9", ((android.widget.TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click's work is posted to the looper; idling it lets the service start before the
        // service intent is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadIntentService.class.getName(), service.getComponent().getClassName());
        // The download URL is the backend's base url joined with the file path.
        assertEquals(Backend.shared().url() + "files/splash.png", service.getStringExtra("downloadUrl"));
    }

    @Test
    public void aForcedUpdateCannotBePutOff() {
        // Level "2" makes the update forced, leaving no way to dismiss the dialog.
        update.put("level", "2");
        // An empty source still shows the dialog, because a newer version exists.
        AlertDialog dialog = checkedDialog("");
        assertFalse(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void theNewestVersionIsToldOnlyWhenAskedFromSettings() {
        // With the installed version as newest there is nothing to offer, and asked from "about"
        // the checker says so in a toast.
        update.put("newversion", BaseConfig.VERSION_NAME);
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new VersionUpdateChecker(activity).check("about");
        Screens.waitFor(() -> ShadowToast.showedToast(activity.getString(R.string.check_version_mostnew_app)));
        // a late dialog of an earlier test's screen may show up here: none of this screen's is shown
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> activityOf(dialog.getContext()) == activity));
    }

    @Test
    public void theServiceDownloadsTheNewVersionAndOpensTheInstaller() throws Exception {
        // FileProvider keeps the roots of each authority in a static cache, made with the files dir of the
        // first test that used it; every Robolectric test has a files dir of its own, so the cache is emptied.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Context context = RuntimeEnvironment.getApplication();
        List<Intent> progress = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                progress.add(intent);
            }
        }, new IntentFilter(DownloadIntentService.ACTION_INSTANCE_DOWNLOAD));

        DownloadIntentService.startUpdateService(context, Backend.shared().url() + "files/splash.png");
        // Robolectric only records started services, so the recorded intent is taken and the
        // service is built and run by hand.
        Intent started = shadowOf((Application) context).getNextStartedService();
        Robolectric.buildIntentService(DownloadIntentService.class, started).create().get().onStartCommand(started, 0, 1);
        // The service marks its last broadcast with the finsh extra, so waiting on it means the
        // download is complete.
        Screens.waitFor(() -> !progress.isEmpty() && progress.get(progress.size() - 1).getBooleanExtra("finsh", false));

        Intent last = progress.get(progress.size() - 1);
        assertEquals("更新中100%", last.getStringExtra("progress"));
        File apk = new File(FileUtils.getPublicDirPath(Environment.DIRECTORY_DOWNLOADS), context.getString(R.string.app_name) + ".apk");
        // The saved APK must match the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(Backend.dataDir(), "files/splash.png").toPath()), Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf((Application) context).getNextStartedActivity();
        assertNotNull(install);
        // The installer is opened with the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /**
     * A dialog's context may be wrapped in several ContextWrappers, such as a theme wrapper.
     * Unwrapping until an Activity or a plain context is reached lets a dialog be matched to the
     * screen that opened it.
     */
    private static Context activityOf(Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}
