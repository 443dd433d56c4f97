/*
 * Tests CaptureActivity's decoding of preview frames and QRCodePlugin's hand-off of the scan
 * result. frameOf builds an NV21 frame from a ZXing-encoded matrix, which is fed to onPreviewFrame
 * on a Robolectric camera set to the same preview size. The test then alternates real sleeps with
 * looper advances until the activity finishes. The plugin tests start the scan through
 * PluginHarness, then either deliver a scan result by hand or deny the camera permission.
 */
package com.eldero.android.jssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.eldero.android.widget.qrcode.activity.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

/**
 * Scanning: the scan screen reads a QR code from a camera frame and returns it, and the QRCodePlugin
 * hands the scan's result to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {

    /** A camera preview frame (NV21: the luminance plane, then chroma) showing the QR code of text. */
    private static byte[] frameOf(String text, int size) throws Exception {
        // Encoding at size by size makes the code fill the whole frame, so each matrix cell maps
        // to one frame pixel.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        // NV21 needs width times height luminance bytes plus half as many again for chroma: 240
        // gives 57600 + 28800 = 86400 bytes.
        byte[] frame = new byte[size * size * 3 / 2];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Dark modules become luminance 0 and light ones 255. The chroma half stays zero,
                // so only the luminance plane carries the code.
                frame[y * size + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }

    @Test
    public void theScanScreenReturnsTheCodeSeenByTheCamera() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class);
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        // The preview size matches the 240 by 240 frame so that the bytes given to onPreviewFrame
        // are read at the size they were built with.
        parameters.setPreviewSize(240, 240);
        camera.setParameters(parameters);

        activity.onPreviewFrame(frameOf("https://127.0.0.1/jssdk/ticket?id=9", 240), camera);
        // Waits at most 100 rounds of a 20 ms real sleep plus 20 ms of looper time, about two
        // seconds, for the result to come back and the activity to finish.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("https://127.0.0.1/jssdk/ticket?id=9", shadow.getResultIntent().getStringExtra(CaptureActivity.SCAN_RESULT));
    }

    @Test
    public void aFrameWithoutACodeKeepsScanning() throws Exception {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(240, 240);
        camera.setParameters(parameters);
        // Every luminance byte is 0, a blank frame in which no code can be found.
        activity.onPreviewFrame(new byte[240 * 240 * 3 / 2], camera);
        // A fixed wait gives a decode attempt time to end before checking that the activity stays
        // open.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void getQRCodeAnswersWithTheScannedText() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PluginHarness harness = new PluginHarness(host);
        // With the camera permission granted, the plugin starts the scan screen for a result
        // instead of answering.
        String callbackId = harness.exec("QRCodePlugin", "getQRCode", "[]");

        ShadowActivity.IntentForResult scan = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // No answer yet: the page's callback waits for the scan screen to return.
        assertNull(harness.results.get(callbackId));

        // The scanned text travels under CaptureActivity.SCAN_RESULT and reaches the page as a
        // plain string.
        harness.cordova.onActivityResult(scan.requestCode, Activity.RESULT_OK,
                new Intent().putExtra(CaptureActivity.SCAN_RESULT, "JSSDK-2024-001"));
        assertEquals("JSSDK-2024-001", harness.results.get(callbackId).getStrMessage());
    }

    @Test
    public void getQRCodeWithoutTheCameraPermissionSaysSo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PluginHarness harness = new PluginHarness(host);
        // call waits for the plugin's JSON answer, whose result field carries the permission
        // message.
        JSONObject answer = new JSONObject(harness.call("QRCodePlugin", "getQRCode", "[]"));
        assertEquals("未开启相机权限", answer.getString("result"));
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }
}
