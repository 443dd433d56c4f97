/*
 * Uses the reading service found by its TtsService type to show its two flags. isSpeaking says
 * reading is in progress. isStartSpeaking says reading is wanted. TTSPause clears the second flag
 * but keeps the first. TTSonPause, called when a page leaves the screen, keeps reading wanted.
 * TTSDestroy clears both flags.
 */
package com.eldero.android.product.arouter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.product.Idle;
import com.eldero.android.service.TtsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TtsImpTest {

    /** The reading service found by its type (as ArticleFragment and TtsModule find it) reads, pauses and goes on. */
    @Test
    public void readsPausesAndResumes() {
        TtsService tts = ARouter.getInstance().navigation(TtsService.class);
        tts.TTSplay("今天的新闻");
        // Both flags are true straight after TTSplay, with no wait.
        assertTrue(tts.isSpeaking());
        assertTrue(tts.isStartSpeaking());
        tts.TTSPause();
        assertTrue(tts.isSpeaking());
        // A pause keeps isSpeaking true, so only isStartSpeaking tells a paused reading from a
        // running one.
        assertFalse(tts.isStartSpeaking());
        tts.TTSResume();
        assertTrue(tts.isStartSpeaking());
    }

    /** A page leaving the screen pauses the reading but keeps it wanted; stopping ends it. */
    @Test
    public void leavingTheScreenKeepsTheReadingWantedAndDestroyEndsIt() {
        TtsService tts = ARouter.getInstance().navigation(TtsService.class);
        tts.TTSplay("今天的新闻");
        tts.TTSonPause();
        // Unlike TTSPause, TTSonPause leaves isStartSpeaking true.
        assertTrue(tts.isStartSpeaking());
        tts.TTSDestroy();
        // The condition is never true, so this waits 100 ms and lets the destroy's work finish
        // before the flags are read.
        Idle.until(() -> false, 100);
        assertFalse(tts.isSpeaking());
        assertFalse(tts.isStartSpeaking());
    }
}
