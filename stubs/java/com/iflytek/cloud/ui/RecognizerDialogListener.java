/* Stand-in for the iflytek speech SDK (not served by Maven Central): the app's calls only. */
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

/** Hears the recognised text in pieces (isLast on the final one), or an error. */
public interface RecognizerDialogListener {
    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);
}
