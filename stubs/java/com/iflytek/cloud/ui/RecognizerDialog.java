/*
 * Stand-in for the iflytek speech SDK (not served by Maven Central): the app's calls only. The dialog shows
 * its prompt (the view tagged "textlink", as in the SDK) while it listens; with no recogniser on this device
 * it reports "no speech" to its listener when it is closed.
 */
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

import java.util.HashMap;
import java.util.Map;

public class RecognizerDialog extends Dialog {
    /** The SDK's code for "no speech was heard". */
    public static final int ERROR_NO_MATCH = 10118;

    private final Map<String, String> parameters = new HashMap<>();
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView prompt = new TextView(context);
        prompt.setTag("textlink");
        prompt.setText("请开始说话");
        prompt.setPadding(48, 48, 48, 48);
        layout.addView(prompt);
        setContentView(layout);
        // Cancelling is the only way the listener is reached here: onResult is never called,
        // because nothing records or recognises speech.
        setOnCancelListener(dialog -> {
            if (listener != null) listener.onError(new SpeechError(ERROR_NO_MATCH, "您好像没有说话哦"));
        });
        // onInit(0) comes at once from inside the constructor, with no engine started behind it.
        if (initListener != null) initListener.onInit(0);
    }

    public void setParameter(String key, String value) {
        if (value == null) parameters.remove(key);
        else parameters.put(key, value);
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }
}
