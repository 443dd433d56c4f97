/*
 * Calls modules of the weex library by their registered names through WeexPage, as a page would.
 * WeexPage opens a page, dispatches a module method with string arguments and an optional
 * callback, and gathers callback results in answers, which are read through lastAnswer. Modules
 * that answer later, such as DHRequest, need WeexPage.waitFor before the answer is read. The QR
 * scan tests hand the scanner result straight to the page instance's onActivityResult.
 */
package com.eldero.android.weex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.eldero.android.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;
import java.util.Map;

/**
 * The modules WeexConfig takes from the weex library (storage, device, communication, crypto,
 * request, QR scan), each called by its registered name the way a page calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class WeexlibModulesTest {

    /**
     * This is passed last where a test expects a callback answer; the calls that omit it check
     * started activities instead.
     */
    private static final Object CALLBACK = WeexPage.CALLBACK;

    @Test
    public void storageKeepsAndListsItems() {
        WeexPage page = WeexPage.open();
        page.call("DHStorage", "setItem", "siteName", "如皋", CALLBACK);
        assertEquals("保存成功", page.lastAnswer().get("message"));

        page.call("DHStorage", "getItem", "siteName", CALLBACK);
        assertEquals("如皋", page.lastAnswer().get("data"));
        page.call("DHStorage", "getAllKeys", CALLBACK);
        assertTrue(((List<?>) page.lastAnswer().get("data")).contains("siteName"));

        page.call("DHStorage", "removeItem", "siteName", CALLBACK);
        page.call("DHStorage", "getItem", "siteName", CALLBACK);
        // A missing key answers an empty string, not null.
        assertEquals("", page.lastAnswer().get("data"));
    }

    @Test
    public void deviceTellsItsModel() {
        WeexPage page = WeexPage.open();
        page.call("DHDevice", "deviceModel", CALLBACK);
        // Robolectric supplies Build.MODEL, so the expected value needs no real device.
        assertEquals(Build.MODEL, page.lastAnswer().get("data"));
    }

    @Test
    public void deviceUUIDWithoutPermissionIsRefused() {
        WeexPage page = WeexPage.open();
        page.call("DHDevice", "deviceUUID", CALLBACK);
        // No permission is granted here, so the module answers with its refusal message instead of
        // an id.
        assertEquals("您已拒绝权限，无法使用该组件", page.lastAnswer().get("message"));
    }

    @Test
    public void communicationDialsTheNumber() {
        WeexPage page = WeexPage.open();
        // The number is padded with spaces, and the tel: URI expected below has them trimmed.
        page.call("DHCommunication", "call", "{\"phone\":\" 0513-87510000 \"}");
        Intent started = Shadows.shadowOf(page.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals(Uri.parse("tel:0513-87510000"), started.getData());
    }

    @Test
    public void communicationWritesToTheAddress() {
        WeexPage page = WeexPage.open();
        // As with dialing, the padded address is expected trimmed in the mailto: URI of a SENDTO
        // intent.
        page.call("DHCommunication", "sendEmail", "{\"email\":\" office@example.gov \"}");
        Intent started = Shadows.shadowOf(page.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, started.getAction());
        assertEquals(Uri.parse("mailto:office@example.gov"), started.getData());
    }

    @Test
    public void cryptoDecryptsWhatItEncrypted() {
        WeexPage page = WeexPage.open();
        // This is a round trip: the ciphertext from this answer goes back with the same
        // 16-character key, and decrypting must return the non-ASCII original.
        page.call("crypto", "encrypt", "{\"key\":\"1234567890abcdef\",\"data\":\"门户\"}", CALLBACK);
        String secret = (String) page.lastAnswer().get("data");

        page.call("crypto", "decrypt", "{\"key\":\"1234567890abcdef\",\"data\":\"" + secret + "\"}", CALLBACK);
        assertEquals("门户", page.lastAnswer().get("data"));
    }

    @Test
    public void requestAnswersWithTheServersData() {
        WeexPage page = WeexPage.open();
        // The data field is a JSON string nested inside the JSON argument, which is why the
        // escaping is doubled.
        page.call("DHRequest", "request", "{\"url\":\"" + Backend.shared().url() + "jssdk/notices\",\"type\":\"get\",\"data\":\"{\\\"type\\\":\\\"guide\\\"}\"}", CALLBACK);
        // The request answers later, so the test waits for an answer before reading it.
        WeexPage.waitFor(() -> !page.answers.isEmpty());
        assertEquals("获取数据成功", page.lastAnswer().get("message"));
        assertTrue(page.lastAnswer().get("data") instanceof Map);
    }

    @Test
    public void qrScanAnswersTheScannedText() {
        // Camera permission is granted first so that the module starts the scanner rather than
        // refusing.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        WeexPage page = WeexPage.open();
        page.call("DHQRScan", "qrScan", CALLBACK);
        Shadows.shadowOf(page.activity).getNextStartedActivityForResult();

        // The scanner returning is simulated by handing an Intent carrying SCAN_RESULT directly to
        // onActivityResult with RESULT_OK.
        page.instance.onActivityResult(1, android.app.Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "http://127.0.0.1/weex/index.js"));
        assertEquals("http://127.0.0.1/weex/index.js", page.lastAnswer().get("data"));
    }

    @Test
    public void qrScanWithoutACallbackOpensOnlyAWebAddress() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        WeexPage page = WeexPage.open();
        // With no callback, the module acts on the scanned text itself instead of answering.
        page.call("DHQRScan", "qrScan");
        Shadows.shadowOf(page.activity).clearNextStartedActivities();

        // Scanned text that is not a web address starts nothing; the https address below is opened
        // with the address in its "url" extra.
        page.instance.onActivityResult(1, android.app.Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "readme.js"));
        assertNull(Shadows.shadowOf(page.activity).getNextStartedActivity());
        page.instance.onActivityResult(1, android.app.Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "https://127.0.0.1/weex/index.js"));
        assertEquals("https://127.0.0.1/weex/index.js", Shadows.shadowOf(page.activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void shareWithoutAnImageUsesTheAppLogoAndHearsNoCompletion() {
        WeexPage page = WeexPage.open();
        // No image is given, so sharing uses the app logo, written as share/default.png under the
        // external pictures directory.
        page.call("DHShare", "share", "{\"title\":\"如皋新闻\",\"url\":\"http://127.0.0.1/news/1\",\"content\":\"今日要闻\"}", CALLBACK);

        java.io.File logo = new java.io.File(com.eldero.android.complat.FileUtils.getExternalDirPath(android.os.Environment.DIRECTORY_PICTURES) + "/share/default.png");
        assertTrue(logo.exists());
        // The callback is passed, yet nothing answers, because no share completion happens in the
        // test.
        assertTrue(page.answers.isEmpty());
    }

    @Test
    public void locationWithoutPermissionIsRefused() {
        WeexPage page = WeexPage.open();
        // The method is registered under the spelling currentLoaction. Without location
        // permission, the refusal appears both as a toast and as the callback message.
        page.call("DHLocation", "currentLoaction", CALLBACK);
        assertEquals("您已拒绝权限，无法使用定位组件", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("您已拒绝权限，无法使用定位组件", page.lastAnswer().get("message"));
    }
}
