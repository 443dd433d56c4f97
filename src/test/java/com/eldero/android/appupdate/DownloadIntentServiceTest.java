/*
 * Runs one download through DownloadIntentService and follows its two outputs: the local
 * broadcasts sent while it works, and the install intent started at the end. A receiver is
 * registered before the service runs and collects the finish flag of every broadcast. The test
 * waits until one broadcast reports finished, then reads the started activity.
 */
package com.eldero.android.appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.eldero.android.backend.Backend;
import com.eldero.android.channel.ModuleScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The update download: progress is broadcast, and the finished file is handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class DownloadIntentServiceTest {

    @Test
    public void theDownloadedUpdateGoesToTheInstaller() throws Exception {
        // FileProvider keeps the roots of each authority in a static cache, made with the files dir of the
        // first test that used it; every Robolectric test has a files dir of its own, so the cache is emptied.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        List<Boolean> finished = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Records each broadcast's "finsh" flag, or false when the extra is absent, so
                // progress broadcasts add false entries.
                finished.add(intent.getBooleanExtra("finsh", false));
            }
        }, new IntentFilter("INSTANCE_DOWNLOAD"));

        // The URL points at a file served by the shared Backend, and the action selects the
        // download task.
        Intent start = new Intent(app, DownloadIntentService.class)
                .setAction("intentservice.action.download")
                .putExtra("downloadUrl", Backend.shared().url() + "files/splash.png");
        DownloadIntentService service = Robolectric.buildIntentService(DownloadIntentService.class, start).create().get();
        // onHandleIntent is called directly on the test thread, because building the service with
        // create() does not deliver the intent.
        service.onHandleIntent(start);

        ModuleScreens.waitFor(() -> finished.contains(true));
        // The install intent was recorded on the application and must ask to view an APK.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is shared through FileProvider, so the data is a content URI under the
        // product's authority rather than a file path.
        assertTrue(install.getData().toString(), install.getData().toString().startsWith("content://com.eldero.android.product.fileprovider/"));
    }
}
