/*
 * Builds a Cordova PluginManager over a dynamic-proxy CordovaWebView so that the plugins declared
 * in the app's config run inside a Robolectric activity. Every PluginResult they send back is
 * recorded in results, keyed by callback id. The constructor must wire the proxy, the manager and
 * the CordovaInterfaceImpl in a fixed order. exec dispatches a call and drains the main looper,
 * and await polls results while advancing the looper and sleeping. call combines the two with a
 * ten-second limit.
 */
package com.eldero.android.jssdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginManager;
import org.apache.cordova.PluginResult;

import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app's Cordova plugins (res/xml/config.xml) through Cordova's PluginManager for a host activity,
 * as a page's cordova.exec does, and keeps what each call answers through its CallbackContext.
 */
public class PluginHarness {

    public final AppCompatActivity activity;
    /**
     * Tests call this interface's onActivityResult to feed an activity's result back to the plugin
     * that started that activity.
     */
    public final CordovaInterfaceImpl cordova;
    public final PluginManager pluginManager;
    /** callback id -> the last result sent to it */
    public final Map<String, PluginResult> results = new LinkedHashMap<>();
    /**
     * Counter appended to the service name so that each callback id is unique within one harness:
     * the first exec on OcrPlugin yields OcrPlugin1, and the next call of any service gets 2.
     */
    private int nextId = 1;

    public PluginHarness(AppCompatActivity activity) {
        this.activity = activity;
        ConfigXmlParser parser = new ConfigXmlParser();
        // Parsing yields both the plugin entries given to PluginManager and the preferences the
        // proxy hands out.
        parser.parse(activity);
        CordovaPreferences preferences = parser.getPreferences();
        cordova = new CordovaInterfaceImpl(activity);
        // One-slot holder that lets the proxy's handler return the PluginManager, which can only
        // be built after the proxy exists. It is filled before init, so plugins set up by init
        // already see it.
        Object[] self = new Object[1];
        // Only the CordovaWebView methods answered below carry real values; every other method
        // falls to the default branch.
        CordovaWebView webView = (CordovaWebView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CordovaWebView.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "sendPluginResult":
                            // Cordova passes the result first and the callback id second. A later
                            // result for the same id replaces the earlier one, so a kept callback
                            // leaves only its last message.
                            results.put((String) args[1], (PluginResult) args[0]);
                            return null;
                        case "getPreferences":
                            return preferences;
                        case "getContext":
                            return activity;
                        case "getPluginManager":
                            return self[0];
                        case "isInitialized":
                            return true;
                        case "hashCode":
                            // Object methods also reach the handler. Answering them by identity
                            // lets the proxy sit in hash maps and compare like a normal object,
                            // instead of getting the default branch's 0, false or null.
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "PluginHarness web view";
                        default:
                            Class<?> type = method.getReturnType();
                            // Returns false for boolean, 0 for int and null for any other return
                            // type.
                            return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
                    }
                });
        pluginManager = new PluginManager(webView, cordova, parser.getPluginEntries());
        self[0] = pluginManager;
        // init runs only after self is filled, and onCordovaInit comes after init so it is given a
        // manager whose plugins exist.
        pluginManager.init();
        cordova.onCordovaInit(pluginManager);
    }

    /**
     * FileProvider keeps the folders it resolved in a static map; the tests of one run share it while each
     * has folders of its own, so a test that hands files out forgets the earlier ones first.
     */
    public static void forgetFileProviderRoots() {
        try {
            // Reads the private static field by reflection. If the field is absent, the test's
            // setup fails with IllegalStateException instead of quietly keeping stale roots.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls service.action with the JSON array text args; returns the callback id. */
    public String exec(String service, String action, String args) {
        String callbackId = service + (nextId++);
        pluginManager.exec(service, action, callbackId, args);
        // Runs everything the call posted to the main looper, so a plugin that answers on the main
        // thread has its result in results when exec returns. Answers from worker threads need
        // await.
        shadowOf(Looper.getMainLooper()).idle();
        return callbackId;
    }

    /** The result of the call, waiting up to the given seconds for an answer that comes from another thread. */
    public PluginResult await(String callbackId, int seconds) {
        // The deadline uses System.nanoTime, which is monotonic. The loop ends as soon as an
        // answer for the id appears or the deadline passes.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
        while (!results.containsKey(callbackId) && System.nanoTime() < end) {
            // Advances the paused main looper by 50 ms of virtual time so delayed posts run, then
            // sleeps 20 ms of real time so worker threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // Null when no answer arrived in time, which call passes on as null.
        return results.get(callbackId);
    }

    /** Sends the plain call and gives its answer: the string a plugin passed, or the JSON text of an object. */
    public String call(String service, String action, String args) {
        PluginResult result = await(exec(service, action, args), 10);
        if (result == null) {
            return null;
        }
        // A string result comes back unquoted through getStrMessage. Any other type, such as a
        // JSON object, comes back as the encoded text from getMessage.
        return result.getMessageType() == PluginResult.MESSAGE_TYPE_STRING ? result.getStrMessage() : result.getMessage();
    }
}
