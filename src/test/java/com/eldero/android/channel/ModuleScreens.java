package com.eldero.android.channel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.eldero.android.backend.Backend;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** What the module tests share: waiting for the stand-in backend, the started intents, the shown texts. */
public final class ModuleScreens {

    private ModuleScreens() {
    }

    /**
     * Runs body while the backend's version check offers version "2" of the pages under files/weex/views
     * (body sets the flag and the package address), then puts the check's answer back.
     */
    public static void offeringNewPages(Consumer<JSONObject> body) {
        JSONObject flag = Backend.shared().data("core").getJSONObject("versionFlag");
        JSONObject saved = (JSONObject) flag.clone();
        try {
            flag.put("weexOffline", "files/weex/views");
            flag.put("weeksVersion", "2");
            body.accept(flag);
        } finally {
            flag.clear();
            flag.putAll(saved);
        }
    }

    /** Runs the main looper until the condition holds (answers are delivered on the main thread). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out; the backend had " + com.eldero.android.backend.Backend.shared().received());
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app started (ARouter starts them from the application). */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
