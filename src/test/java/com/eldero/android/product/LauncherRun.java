/*
 * Finds the launcher activity through a package manager query, builds it with Robolectric, and
 * then alternates 100 ms of real sleep with 100 ms of looper time for RUN_MILLIS, noting each new
 * toast text. Afterwards it prints the screen's visible texts, those of the last dialog if it is
 * still showing, the toasts, the requests the backend received and the next started activity, each
 * line with the "[start]" prefix. Nothing is asserted; the printed output is the result.
 */
package com.eldero.android.product;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldero.android.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The start command (mvn -B test -Pstart): starts the program as Android starts its launcher, with
 * the stand-in backend answering its calls (TestProductApplication points the app at it), lets it run
 * for a few seconds and prints what the screen shows: the texts of the visible views, dialogs and
 * toasts, the calls the backend got and the activity started next.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherRun {

    /**
     * 6000 ms gives 60 rounds of 100 ms each.
     */
    private static final long RUN_MILLIS = 6000;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            print("No launcher activity in the manifest.");
            return;
        }
        // If several activities match, only the first is used.
        String name = found.get(0).activityInfo.name;
        print("Launcher: " + name);
        Class<? extends Activity> type;
        try {
            // Only ClassNotFoundException is caught; a class that is not an Activity makes
            // asSubclass throw ClassCastException.
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            print("The launcher activity is not in the build.");
            return;
        }
        // Naming the class makes the intent explicit, and the new-task flag matches how a launcher
        // starts an app.
        launcher.setClassName(app, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launcher).setup();
        Activity activity = controller.get();
        List<String> toasts = new ArrayList<>();
        for (long waited = 0; waited < RUN_MILLIS; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            String toast = ShadowToast.getTextOfLatestToast();
            // Only the latest toast is seen each round, so if two appear within one 100 ms round
            // the first is lost, and a text that repeats is recorded once.
            if (toast != null && !toasts.contains(toast)) toasts.add(toast);
        }
        print("Screen of " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : "") + ":");
        for (String text : visibleTexts(activity.getWindow().getDecorView())) print("  " + text);
        // Only the last dialog created is printed, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            print("Dialog:");
            for (String text : visibleTexts(dialog.getWindow().getDecorView())) print("  " + text);
        }
        for (String toast : toasts) print("Toast: " + toast);
        for (Backend.Request request : Backend.shared().received()) print("Backend got: " + request);
        // Reports only the first activity started after launch.
        Intent next = shadowOf(app).getNextStartedActivity();
        print("Started next: " + (next == null || next.getComponent() == null ? "nothing" : next.getComponent().getClassName()));
    }

    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed and blank ones are skipped, unlike ColumnPageScreens.collect,
            // which keeps empty texts.
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    private static void print(String line) {
        System.out.println("[start] " + line);
    }
}
