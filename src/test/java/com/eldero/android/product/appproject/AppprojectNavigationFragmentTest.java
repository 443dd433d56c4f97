/*
 * Robolectric tests that add NavigationFragment to a plain AppCompatActivity and click its rows.
 * The cache size shown is checked against a 3 KB file written to the cache directory before the
 * fragment is added, and the cache is emptied through the confirm dialog. The about and guide rows
 * must start their activities. The update row must show a ProgressDialog that the server's answer
 * then closes.
 */
package com.eldero.android.product.appproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.eldero.android.product.Idle;
import com.eldero.android.product.R;
import com.eldero.android.product.appproject.helpguide.HelpGuideActivity;
import com.eldero.android.product.appproject.navigation.NavigationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The older side menu in its host: it shows how big the app's cache is, empties it after asking, and
 * opens 关于我们 and the help guide.
 */
@RunWith(RobolectricTestRunner.class)
public class AppprojectNavigationFragmentTest {

    /**
     * commitNow attaches the fragment at once, so getView is not null when this returns.
     */
    private static NavigationFragment open(AppCompatActivity host) {
        NavigationFragment fragment = new NavigationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static String text(NavigationFragment fragment, int id) {
        return ((android.widget.TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCacheSizeAndEmptiesTheCacheWhenConfirmed() throws IOException {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = controller.get();
        // The file holds 3 * 1024 bytes, written before the fragment reads the size, so the label
        // shows exactly "3.00KB".
        try (FileOutputStream out = new FileOutputStream(new File(host.getCacheDir(), "navigation-core.bin"))) {
            out.write(new byte[3 * 1024]);
        }
        // The host reports window focus, as a shown screen would, before the menu is added.
        controller.windowFocusChanged(true);
        NavigationFragment fragment = open(host);
        assertEquals("3.00KB", text(fragment, R.id.cache_size_tv));

        fragment.getView().findViewById(R.id.clear_cache_rl).performClick();
        // The first click only asks; nothing is deleted until the dialog's positive button is
        // clicked.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Work posted to the main looper, including the label update, runs before the checks.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        // An empty cache reads "0KB" with no decimals, unlike the "3.00KB" shown before.
        assertEquals("0KB", text(fragment, R.id.cache_size_tv));
        // The whole cache directory must be empty, not just the file written above.
        assertEquals(0, host.getCacheDir().list().length);
    }

    @Test
    public void opensAboutUsAndTheHelpGuide() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavigationFragment fragment = open(host);

        fragment.getView().findViewById(R.id.navigation_aboutus).performClick();
        // Each started intent is read right after its click, because getNextStartedActivity hands
        // them out in order and consumes them.
        Intent about = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());

        fragment.getView().findViewById(R.id.navigation_guide).performClick();
        Intent guide = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(HelpGuideActivity.class.getName(), guide.getComponent().getClassName());
    }

    /** 检查更新 shows a wait dialog while the server is asked; its answer closes it. */
    @Test
    public void theUpdateCheckClosesItsWaitDialogOnTheAnswer() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.windowFocusChanged(true);
        NavigationFragment fragment = open(controller.get());

        fragment.getView().findViewById(R.id.navigation_updata).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof ProgressDialog && wait.isShowing());
        // The test waits up to 10000 ms for the answer, and fails if the dialog is still showing
        // at the timeout.
        assertTrue(Idle.until(() -> !wait.isShowing(), 10000));
        controller.pause().stop().destroy();
    }
}
