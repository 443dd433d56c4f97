/*
 * Starts the speech service found through ARouter on a bare activity. It checks that the listening
 * dialog shows its prompt and that cancelling the dialog without speech reports one error. The
 * listener ignores results and collects each error as "code msg", so the test only counts errors.
 */
package com.eldero.android.product.arouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.listener.OnRecognizerListener;
import com.eldero.android.service.SpeechService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpeechImpTest {

    /** The speech service opens the listening dialog with its prompt; closing it without speech is an error. */
    @Test
    public void listeningDialogReportsNoSpeechWhenClosed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> errors = new ArrayList<>();
        SpeechService speech = ARouter.getInstance().navigation(SpeechService.class);
        // onResult is left empty. Only errors matter to this test.
        speech.start(activity, new OnRecognizerListener() {
            @Override
            public void onResult(String result, boolean isLast) {
            }

            @Override
            public void onError(int code, String msg) {
                errors.add(code + " " + msg);
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The prompt is found by its "textlink" tag in the dialog's decor view, not by an id.
        TextView prompt = dialog.getWindow().getDecorView().findViewWithTag("textlink");
        assertEquals("正在听...", prompt.getText().toString());
        dialog.cancel();
        // The cancel callbacks are posted to the main looper. Running the looper lets them reach
        // onError before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one error: cancelling does not report it twice.
        assertEquals(1, errors.size());
    }
}
