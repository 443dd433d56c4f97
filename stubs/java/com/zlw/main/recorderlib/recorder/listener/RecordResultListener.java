/* Stand-in for ZlwAudioRecorder's result listener (not served by Maven Central). */
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
