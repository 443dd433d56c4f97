/*
 * Drives registered Weex modules from JVM tests the way a page script would. call swaps each
 * CALLBACK marker in the arguments for one shared JSCallback and invokes the module through the
 * WXSDKInstance. It then drains the main looper so that answers posted there have landed. Every
 * answer, whether one-shot or keep-alive, is appended to answers, so lastAnswer reads whatever
 * arrived last. waitFor lets replies produced on other threads arrive before a test reads them.
 */
package com.eldero.android.weex;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * A page of the Weex engine in a started activity: it calls a registered module the way a page's
 * script does (module name, method name, arguments) and keeps what the module answers through the
 * callback. {@link #CALLBACK} in the arguments stands for the page's callback.
 */
public class WeexPage {

    /**
     * call compares by identity, so only this exact object is replaced; any other argument,
     * including null, is passed through unchanged.
     */
    public static final Object CALLBACK = new Object();

    public final Activity activity;
    public final WXSDKInstance instance;
    /**
     * Never cleared, so a page used for several calls keeps every earlier answer and readers look
     * at the tail.
     */
    public final List<Object> answers = new ArrayList<>();

    public WeexPage(Activity activity) {
        this.activity = activity;
        this.instance = new WXSDKInstance(activity);
    }

    /** A page in a plain started activity. */
    public static WeexPage open() {
        return new WeexPage(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
    }

    /**
     * Both paths record the data identically, so a test cannot tell a one-shot answer from a
     * keep-alive one.
     */
    private final JSCallback callback = new JSCallback() {
        @Override
        public void invoke(Object data) {
            answers.add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            answers.add(data);
        }
    };

    /** The page's callback, as a module gets it. */
    public JSCallback callback() {
        return callback;
    }

    public Object call(String module, String method, Object... args) {
        // The copy keeps the caller's varargs array unchanged, since set on an Arrays.asList view
        // would write through to it.
        List<Object> list = new ArrayList<>(Arrays.asList(args));
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == CALLBACK) {
                list.set(i, callback);
            }
        }
        Object result = instance.callModuleMethod(module, method, list);
        // Idling runs what the module posted to the main looper, so a synchronous answer is
        // already in answers when call returns; work on other threads needs waitFor.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    /** Runs the main looper until the condition holds (work of other threads included), at most 10 s. */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        // The condition is checked after each idle, then the thread sleeps 20 ms; a 10000 ms
        // budget gives roughly 500 rounds before the AssertionError.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The latest answer as the map the module sent. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> lastAnswer() {
        if (answers.isEmpty()) {
            throw new AssertionError("the module did not answer");
        }
        // The cast is unchecked, so an answer that is not a Map only fails where the caller uses
        // the result.
        return (Map<String, Object>) answers.get(answers.size() - 1);
    }
}
