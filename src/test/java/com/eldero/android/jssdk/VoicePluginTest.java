/*
 * Runs the three registered VoicePlugin services through PluginHarness: jssdk.VoicePlugin,
 * jssdklib.VoicePlugin and VoicePlugin. The recording tests start and stop a recording in one go
 * and read stopVoice's JSON answer. The app's own plugin is only driven down its refusal and
 * empty-audio paths.
 */
package com.eldero.android.jssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Recording for the pages: the jssdk's and the jssdk library's VoicePlugins record and hand the page the
 * stored audio; the app's VoicePlugin answers its error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class VoicePluginTest {

    private PluginHarness harness;

    @Before
    public void setUp() {
        // Marks external storage as mounted before any plugin is built or called, so the recorders
        // have somewhere to write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        harness = new PluginHarness(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
    }

    @Test
    public void aRecordingIsStoredOnTheServerForThePage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // startVoice answers with a plain string, which call returns as it is.
        assertEquals("开始录音", harness.call("jssdk.VoicePlugin", "startVoice", "[]"));
        JSONObject answer = new JSONObject(harness.call("jssdk.VoicePlugin", "stopVoice", "[]"));
        assertEquals("true", answer.getString("result"));
        assertTrue(answer.getString("audioPath").contains("audiofile"));
        // picPath is present in an audio answer but left empty.
        assertEquals("", answer.getString("picPath"));
    }

    @Test
    public void theLibrarysVoicePluginStoresItsRecordingToo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertEquals("开始录音", harness.call("jssdklib.VoicePlugin", "startVoice", "[]"));
        JSONObject answer = new JSONObject(harness.call("jssdklib.VoicePlugin", "stopVoice", "[]"));
        assertEquals("true", answer.getString("result"));
        assertTrue(answer.getString("audioPath").contains("audiofile"));
    }

    @Test
    public void withoutTheMicrophoneNothingIsRecorded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // Without the permission, startVoice answers with a JSON object carrying the refusal text,
        // not the plain string of the granted path.
        JSONObject answer = new JSONObject(harness.call("VoicePlugin", "startVoice", "[]"));
        assertEquals("未开启录音权限", answer.getString("result"));
    }

    @Test
    public void playingNothingSaysSo() {
        // An empty audio address is answered with a plain string message.
        assertEquals("没有音频", harness.call("VoicePlugin", "playVoice", "[\"\"]"));
    }
}
