/*
 * Drives ChooseImagePlugin and ArticlePlugin through PluginHarness, with a fresh host activity for
 * each test. The picture test stands in for the camera: it writes a JPEG into the plugin's static
 * temp file and feeds the activity result back through cordova. The article tests check the intent
 * that gets started, and that an empty argument gets no answer.
 */
package com.eldero.android.jssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.eldero.android.product.plugin.ChooseImagePlugin;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;

/**
 * The app's own plugins: a picture taken for the page and stored on the server, an article opened from
 * the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductPluginTest {

    private AppCompatActivity activity;
    private PluginHarness harness;

    @Before
    public void setUp() {
        // Runs before the activity and harness are built, so that roots kept from earlier tests
        // cannot resolve files of this one.
        PluginHarness.forgetFileProviderRoots();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        harness = new PluginHarness(activity);
    }

    @Test
    public void aPictureTakenForThePageIsStoredOnTheServer() throws Exception {
        // Both permissions are granted up front so the call reaches the capture intent checked
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 500 KB at most, stored on the server ("0")
        String callbackId = harness.exec("ChooseImagePlugin", "takingPictures", "[500,\"0\",1]");
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        // A small solid image is enough. It goes into ChooseImagePlugin.mTmpFile before the result
        // is delivered, because the plugin works from that file once capture reports success.
        Bitmap photo = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(ChooseImagePlugin.mTmpFile)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The request code must be the one taken from the started intent so CordovaInterfaceImpl
        // routes the result back to the plugin. The empty Intent carries no data.
        harness.cordova.onActivityResult(camera.requestCode, Activity.RESULT_OK, new Intent());

        // await is needed because the stored answer arrives off the main thread. A null after 10
        // seconds makes getMessage throw and fails the test.
        JSONObject answer = new JSONObject(harness.await(callbackId, 10).getMessage());
        assertEquals("true", answer.getString("result"));
        assertEquals(1, answer.getJSONArray("picPath").length());
        assertTrue(answer.getJSONArray("picPath").getString(0).contains("/uploads/picfile/"));
    }

    @Test
    public void openArticleOpensTheLinkOfTheArticle() {
        // The article is passed as one JSON string inside the args array, which is why
        // JSONObject.quote wraps it.
        String article = "{\"titletext\":\"政策解读\",\"infoid\":\"88\",\"infoType\":\"5\",\"url\":\"http://127.0.0.1/jssdk/policy.html\"}";
        assertEquals("success", harness.call("ArticlePlugin", "openArticle", "[" + JSONObject.quote(article) + "]"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://127.0.0.1/jssdk/policy.html", opened.getStringExtra("url"));
        assertEquals("政策解读", opened.getStringExtra("title"));
    }

    @Test
    public void openArticleWithoutAnArticleAnswersNothing() {
        // exec has already drained the looper, so a missing result means no answer was sent on the
        // main thread; the next line shows no activity was started either.
        String callbackId = harness.exec("ArticlePlugin", "openArticle", "[\"\"]");
        assertNull(harness.results.get(callbackId));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
