/*
 * Checks that OcrPlugin and HumanFacePlugin turn away calls that lack their required input with an
 * ERROR result, waiting up to 5 seconds for each answer through PluginHarness.
 */
package com.eldero.android.jssdk;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import org.apache.cordova.PluginResult;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The plugins that hand the page's call to a service the app routes to (text recognition, face check).
 */
@RunWith(RobolectricTestRunner.class)
public class RecognitionPluginTest {

    private PluginHarness harness;

    @Before
    public void setUp() {
        harness = new PluginHarness(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
    }

    @Test
    public void ocrWithoutAPictureIsRefused() {
        PluginResult result = harness.await(harness.exec("OcrPlugin", "toOcr", "[{\"type\":\"idcard\"}]"), 5);
        // getStatus returns an int, so the expected status is compared by its ordinal.
        assertEquals(PluginResult.Status.ERROR.ordinal(), result.getStatus());
        assertEquals("没有可识别的图片", result.getStrMessage());
    }

    @Test
    public void aFaceCheckWithoutThePersonIsRefused() throws Exception {
        PluginResult result = harness.await(harness.exec("HumanFacePlugin", "authWithFace", "[{\"appid\":\"demo\"}]"), 5);
        assertEquals(PluginResult.Status.ERROR.ordinal(), result.getStatus());
        // The face plugin's error is a JSON object whose msg field holds the reason, unlike the
        // OCR error's plain string.
        assertEquals("用户参数不可为空", new JSONObject(result.getMessage()).getString("msg"));
    }
}
