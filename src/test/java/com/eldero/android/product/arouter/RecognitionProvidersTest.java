/*
 * Looks up the face check and text recognition services through ARouter by their interface type,
 * as the web plugins do. Each call gets a Page, a CallbackContext that records every PluginResult
 * instead of sending it to a web view. The tests then read the status and message of the first
 * result. Missing input is refused at once. A picture is sent on, and its error answer arrives
 * later, so that test polls for it.
 */
package com.eldero.android.product.arouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.jssdk.humanface.HumanFaceService;
import com.eldero.android.jssdk.ocr.OcrService;
import com.eldero.android.product.Idle;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The face check and text recognition the web pages' plugins find by their service type. */
@RunWith(RobolectricTestRunner.class)
public class RecognitionProvidersTest {

    /** Keeps what a provider answers the page. */
    private static class Page extends CallbackContext {
        /**
         * Filled in the order the provider answers. The tests read only index 0.
         */
        final List<PluginResult> results = new ArrayList<>();

        Page() {
            // The web view is null. The override below never calls super, so results recorded here
            // never reach it.
            super("page-1", null);
        }

        @Override
        public void sendPluginResult(PluginResult pluginResult) {
            results.add(pluginResult);
        }
    }

    /** A face check without the person's name and card number is refused before any check starts. */
    @Test
    public void faceCheckNeedsNameAndCardNumber() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Page page = new Page();
        ARouter.getInstance().navigation(HumanFaceService.class).authWithFace(activity, new JSONObject("{\"appid\":\"a1\",\"name\":\"\"}"), page);
        assertEquals(1, page.results.size());
        assertEquals(PluginResult.Status.ERROR.ordinal(), page.results.get(0).getStatus());
        // The error message is a JSON text, and the reason is in its "msg" field.
        assertEquals("用户参数不可为空", new JSONObject(page.results.get(0).getMessage()).getString("msg"));
    }

    /** Without a picture nothing is sent; a picture the recognition service does not take is reported as an error. */
    @Test
    public void recognitionNeedsAPictureTheServiceTakes() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OcrService ocr = ARouter.getInstance().navigation(OcrService.class);
        Page empty = new Page();
        ocr.toOcr(activity, new JSONObject(), empty);
        // Without an "image" key the answer is a plain string, read with getStrMessage().
        assertEquals("没有可识别的图片", empty.results.get(0).getStrMessage());
        Page sent = new Page();
        // A short image value that the recognition service does not accept.
        ocr.toOcr(activity, new JSONObject("{\"image\":\"aGVsbG8=\"}"), sent);
        // This answer comes from the service call, so it arrives asynchronously. The test waits up
        // to 10000 ms for it.
        assertTrue(Idle.until(() -> !sent.results.isEmpty(), 10000));
        assertEquals(PluginResult.Status.ERROR.ordinal(), sent.results.get(0).getStatus());
    }
}
