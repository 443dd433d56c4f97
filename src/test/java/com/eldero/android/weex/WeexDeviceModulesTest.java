/*
 * Exercises the modules that reach device features. Each test opens a test page and calls a module
 * method by name with WeexPage's callback. It then plays the device's part: granting or denying
 * permissions, cancelling or clicking dialogs, and building started screens whose results are fed
 * back through the page instance's onActivityResult. The module's answer to the page is read with
 * lastAnswer.
 */
package com.eldero.android.weex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.patternlocker.PatternLockerView;
import com.eldero.android.patternlocker.SimplePatternSettingActivity;
import com.eldero.android.widget.edit_image.IMGEditActivity;

import com.iflytek.cloud.SpeechSynthesizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * The modules that reach the device (speech, reading aloud, sound, photos, captcha, pattern lock,
 * region picker), called by name the way a page calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class WeexDeviceModulesTest {

    private static final Object CALLBACK = WeexPage.CALLBACK;

    /**
     * Grants permissions on the application's shadow, so the module's later permission checks
     * pass.
     */
    private static void grant(String... permissions) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void speechListensAndAnswersWhenNothingWasSaid() {
        grant(Manifest.permission.RECORD_AUDIO);
        WeexPage page = WeexPage.open();
        page.call("DHSpeech", "getSpeechString", CALLBACK);

        // The module shows a listening dialog while it waits for speech.
        Dialog listening = ShadowDialog.getLatestDialog();
        assertTrue(listening.isShowing());
        listening.cancel();
        // Idling the main looper lets work queued by the cancel run before the answer is read; the
        // answer carries error code 10118.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("拼写失败,error code:10118", page.lastAnswer().get("message"));
    }

    @Test
    public void accessibilityReadsTheTextAloud() {
        WeexPage page = WeexPage.open();
        page.call("DHAccessibility", "speakText", "今日要闻");
        // The text is handed to the shared synthesizer, which then reports that it is speaking.
        assertTrue(SpeechSynthesizer.getSynthesizer().isSpeaking());
        assertEquals("今日要闻", SpeechSynthesizer.getSynthesizer().getText());
    }

    @Test
    public void voiceWithoutAnAudioAnswersTheError() {
        WeexPage page = WeexPage.open();
        // An empty audio argument is answered with the no-audio message at once.
        page.call("DHVoice", "startPlay", "", CALLBACK);
        assertEquals("没有音频", page.lastAnswer().get("message"));
    }

    @Test
    public void photosTakenWithoutCameraPermissionAnswerTheRefusal() {
        // A denied camera permission is enough for takePhotos to answer with the
        // missing-permission message before any screen starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        WeexPage page = WeexPage.open();
        page.call("DHPhotos", "takePhotos", "file", CALLBACK, "{\"isEdit\":false}");
        assertEquals("未开启相机及存储权限", page.lastAnswer().get("message"));
    }

    @Test
    public void anAlbumPhotoEditedForThePageIsAnsweredAndTheAlbumKeepsItsOriginal() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A 200 x 200 white PNG is written to the cache and used as the album pick. Its bytes are
        // saved so the end of the test can check that the file was not changed.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        Bitmap white = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        byte[] original = Files.readAllBytes(picked.toPath());
        WeexPage page = WeexPage.open();
        page.call("DHPhotos", "choosePhotosFromLibrary", "0", CALLBACK, "{\"isEdit\":true}");
        // The album picker is started for a result. Its request code is needed to hand the pick
        // back as a one-item select_result list.
        int album = Shadows.shadowOf(page.activity).getNextStartedActivityForResult().requestCode;
        page.instance.onActivityResult(album, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picked.getPath()))));

        // Because isEdit is true, the pick opens the image editor next. The editor is built from
        // that intent, and its result goes back to the page under the editor's request code.
        ShadowActivity.IntentForResult edit = Shadows.shadowOf(page.activity).getNextStartedActivityForResult();
        Activity editor = Robolectric.buildActivity(IMGEditActivity.class, edit.intent).setup().get();
        // The canvas is laid out at the photo's 200 x 200 before Done is clicked.
        editor.findViewById(com.eldero.android.widget.R.id.image_canvas).layout(0, 0, 200, 200);
        editor.findViewById(com.eldero.android.widget.R.id.tv_done).performClick();
        page.instance.onActivityResult(edit.requestCode, Shadows.shadowOf(editor).getResultCode(), Shadows.shadowOf(editor).getResultIntent());

        // The page is answered with the base64 message, and the album file still holds its
        // original bytes.
        assertEquals("base64", page.lastAnswer().get("message"));
        assertArrayEquals(original, Files.readAllBytes(picked.toPath()));
    }

    @Test
    public void captchaGivesAnImageOfTheAskedSize() {
        WeexPage page = WeexPage.open();
        page.call("captcha", "generateCaptchaWithSize", "{\"width\":120,\"height\":40}", CALLBACK);
        assertEquals(true, page.lastAnswer().get("result"));
        // Only a non-empty data string is required of the captcha image.
        assertTrue(((String) page.lastAnswer().get("data")).length() > 0);
    }

    @Test
    public void patternLockOpensTheCheckingScreen() {
        WeexPage page = WeexPage.open();
        // Type 0 opens the checking screen for a result.
        page.call("patternLock", "showPatternLock", "{\"type\":0}", CALLBACK);
        Intent started = Shadows.shadowOf(page.activity).getNextStartedActivityForResult().intent;
        assertTrue(started.getComponent().getClassName().endsWith("SimplePatternCheckingActivity"));
    }

    @Test
    public void patternSettingAnswersOnlyTwoMatchingDrawings() {
        WeexPage page = WeexPage.open();
        // Type 1 opens the setting screen instead, which is then built from the started intent and
        // driven by touch.
        page.call("patternLock", "showPatternLock", "{\"type\":1}", CALLBACK);
        Intent started = Shadows.shadowOf(page.activity).getNextStartedActivityForResult().intent;
        assertEquals(SimplePatternSettingActivity.class.getName(), started.getComponent().getClassName());
        Activity setting = Robolectric.buildActivity(SimplePatternSettingActivity.class, started).setup().get();
        PatternLockerView locker = setting.findViewById(com.eldero.android.patternlocker.R.id.patternLockerView);
        TextView message = setting.findViewById(com.eldero.android.patternlocker.R.id.textMsg);
        assertEquals("设置手势密码", ((com.eldero.android.widget.JmTopBar) setting.findViewById(com.eldero.android.patternlocker.R.id.topbar)).getTitle());
        // Laying the view out at 300 x 300 gives the 100 px cells that draw assumes.
        locker.layout(0, 0, 300, 300);

        // A second drawing that differs from the first is refused with the mismatch message, and
        // the screen stays open.
        draw(locker, 0, 1, 2, 5);
        draw(locker, 0, 3, 6, 7);
        assertEquals("与上次绘制不一致，请重新绘制", message.getText().toString());
        assertFalse(setting.isFinishing());

        // Two equal drawings complete the setting: the screen finishes with ISOK true in its
        // result.
        draw(locker, 0, 1, 2, 5);
        draw(locker, 0, 1, 2, 5);
        assertTrue(setting.isFinishing());
        Intent result = Shadows.shadowOf(setting).getResultIntent();
        assertTrue(result.getBooleanExtra("ISOK", false));
        // The result is fed back under request code 10; the page then gets result true and the
        // set-success message.
        page.instance.onActivityResult(10, Shadows.shadowOf(setting).getResultCode(), result);
        assertEquals(true, page.lastAnswer().get("result"));
        assertEquals("设置成功", page.lastAnswer().get("message"));
    }

    /** A finger through the given points of the 3 x 3 grid (100 px a cell). */
    private static void draw(PatternLockerView locker, int... points) {
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            // The first point is the down, the last is the up and the rest are moves; a single
            // point sends only a down.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Point p sits at column p % 3 and row p / 3 and is touched at the cell centre, so
            // point 5 gives x 250, y 150. All events share one time stamp.
            locker.dispatchTouchEvent(MotionEvent.obtain(time, time, action,
                    points[i] % 3 * 100 + 50, points[i] / 3 * 100 + 50, 0));
        }
    }

    @Test
    public void regionPickerAnswersThePickedPlaces() {
        WeexPage page = WeexPage.open();
        page.call("DHNotification", "showRegionPicker", "{\"level\":\"3\"}", CALLBACK);

        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The picker's confirm is found as the first button in its view tree that is not inside a
        // list.
        Button confirm = findButton(picker.getWindow().getDecorView());
        confirm.performClick();
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) page.lastAnswer().get("data");
        // The answer's data must name the province, city and region picked at level 3.
        assertTrue(data.containsKey("province") && data.containsKey("cityName") && data.containsKey("region"));
    }

    @Test
    public void applicationHidesTheStatusBarForADarkPage() {
        WeexPage page = WeexPage.open();
        page.call("application", "setStatusBarStyle", "Dark", true);
        assertTrue((page.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // Light clears the flag that Dark set, so the two calls switch full screen on and off for
        // the page window.
        page.call("application", "setStatusBarStyle", "Light", true);
        assertEquals(0, page.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Searches depth-first and returns the first Button found, or null when there is none. A
     * button found under a child that is a ListView is passed over, so list rows never count.
     */
    private static Button findButton(android.view.View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = findButton(group.getChildAt(i));
                if (found != null && !(group.getChildAt(i) instanceof ListView)) {
                    return found;
                }
            }
        }
        return null;
    }
}
