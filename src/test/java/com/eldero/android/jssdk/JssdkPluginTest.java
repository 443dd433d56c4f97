/*
 * Calls jssdk plugins the way a page does, through PluginHarness. exec returns a callback id whose
 * result appears in harness.results, call gives the answer text, and await waits for a result. The
 * tests cover storage, encryption, the component switches, the request plugin against the Backend
 * server, and the web-container actions. Each test gets a fresh activity and harness; the static
 * component switches are set back to true afterwards.
 */
package com.eldero.android.jssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.eldero.android.backend.Backend;
import com.eldero.android.product.rgapp.intent.LiveWebActivity;

import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The jssdk plugins as pages call them: service, action and JSON arguments through Cordova's PluginManager,
 * answered through the CallbackContext.
 */
@RunWith(RobolectricTestRunner.class)
public class JssdkPluginTest {

    private AppCompatActivity activity;
    private PluginHarness harness;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        harness = new PluginHarness(activity);
    }

    @After
    public void restoreSwitches() {
        // Tests turn these static switches off, and one left off would make later tests fail.
        JssdkConfig.GOT_DEVICE_PLUGIN = true;
        JssdkConfig.GOT_WINDOW_PLUGIN = true;
        JssdkConfig.GOT_REQUEST_PLUGIN = true;
    }

    @Test
    public void storageKeepsReadsAndRemovesItems() {
        // Each storage call answers with a message text; after removal, getItem gives an empty
        // string rather than an error.
        assertEquals("保存成功", harness.call("StoragePlugin", "setItem", "[\"city\",\"南京\"]"));
        assertEquals("南京", harness.call("StoragePlugin", "getItem", "[\"city\"]"));
        assertEquals("删除成功", harness.call("StoragePlugin", "removeItem", "[\"city\"]"));
        assertEquals("", harness.call("StoragePlugin", "getItem", "[\"city\"]"));
    }

    @Test
    public void storageGivesAnEmptyTokenObjectForAMissingToken() {
        // The rgToken key is handled apart: a missing token answers a JSON object with an empty
        // rgToken instead of an empty string.
        assertEquals("{\"rgToken\":\"\"}", harness.call("StoragePlugin", "getItem", "[\"rgToken\"]"));
    }

    @Test
    public void storageDecryptsWhatItEncrypted() throws Exception {
        // encrypt takes an object and encrypts each value under its key. The ciphertext must not
        // contain the plain prefix, and decrypt of that object restores the value.
        JSONObject encrypted = new JSONObject(harness.call("StoragePlugin", "encrypt", "[{\"idcard\":\"320102199001011234\"}]"));
        assertFalse(encrypted.getString("idcard").contains("320102"));
        JSONObject decrypted = new JSONObject(harness.call("StoragePlugin", "decrypt", "[" + encrypted + "]"));
        assertEquals("320102199001011234", decrypted.getString("idcard"));
    }

    @Test
    public void aSwitchedOffComponentOnlyShowsAToast() {
        // With the device switch off, the call gets no callback result at all; only a toast names
        // the disabled component.
        JssdkConfig.GOT_DEVICE_PLUGIN = false;
        String callbackId = harness.exec("StoragePlugin", "setItem", "[\"city\",\"南京\"]");
        assertNull(harness.results.get(callbackId));
        assertEquals("设备能力组件未被开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requestAsksTheServerWithTheDataAndHeadersOfThePage() throws Exception {
        String url = Backend.shared().url() + "jssdk/notices";
        // The arguments are url, body JSON, headers JSON and method, in that order; the answer
        // echoes the method and the token header.
        JSONArray args = new JSONArray().put(url).put("{\"type\":\"guide\"}").put("{\"token\":\"t-42\"}").put("get");
        JSONObject answer = new JSONObject(harness.call("RequestPlugin", "request", args.toString()));
        assertEquals("GET", answer.getString("method"));
        assertEquals("t-42", answer.getString("token"));
        // Type "guide" gives two list items.
        assertEquals(2, answer.getJSONArray("list").length());

        // An empty headers string is accepted, and lower-case "post" is sent as POST.
        args = new JSONArray().put(url).put("{\"type\":\"service\"}").put("").put("post");
        answer = new JSONObject(harness.call("RequestPlugin", "request", args.toString()));
        assertEquals("POST", answer.getString("method"));
        assertEquals("便民服务上线", answer.getJSONArray("list").getJSONObject(0).getString("title"));
    }

    @Test
    public void anUnknownActionIsReportedInvalid() {
        // An unknown action is answered with the INVALID_ACTION status instead of a message.
        PluginResult result = harness.await(harness.exec("WebviewUrlPlugin", "noSuchAction", "[]"), 1);
        assertEquals(PluginResult.Status.INVALID_ACTION.ordinal(), result.getStatus());
    }

    @Test
    public void showOrHiddenNavOpensANewContainer() {
        // The arguments are topType, url, title and a last flag; the first three come back as
        // extras of the started activity.
        String answer = harness.call("WebviewUrlPlugin", "showOrHiddenNav",
                "[\"1\",\"http://127.0.0.1/jssdk/demo.html\",\"办事大厅\",\"0\"]");
        assertEquals("打开新容器成功", answer);
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        // the app's RoutePathReplace sends "/jssdk/WebviewActivity" to its own container
        assertEquals(LiveWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/jssdk/demo.html", started.getStringExtra("url"));
        assertEquals("办事大厅", started.getStringExtra("title"));
        assertEquals("1", started.getStringExtra("topType"));
    }

    @Test
    public void showOrHiddenNavWithoutAnAddressOpensNothing() {
        // An empty url still answers with the success text, but no activity is started.
        assertEquals("打开新容器成功", harness.call("WebviewUrlPlugin", "showOrHiddenNav", "[\"0\",\"\",\"\",\"0\"]"));
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void closeWebViewClosesTheContainer() {
        assertEquals("关闭容器成功", harness.call("WebviewUrlPlugin", "closeWebView", "[]"));
        // closeWebView finishes the host activity itself.
        assertTrue(activity.isFinishing());
    }
}
