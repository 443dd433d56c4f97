/* Stand-in for mp3recorder's MP3Recorder (com.czt.mp3recorder, not served by Maven Central): no microphone
 * is read and nothing is encoded; start() creates the output file, which stays empty, and stop() ends the
 * recording. */
package com.czt.mp3recorder;

import java.io.File;
import java.io.IOException;

public class MP3Recorder {

    private final File recordFile;

    public MP3Recorder(File recordFile) {
        this.recordFile = recordFile;
    }

    /**
     * The real MP3Recorder starts recording and encoding here; this only creates the file.
     */
    public void start() throws IOException {
        File dir = recordFile.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        if (!recordFile.exists() && !recordFile.createNewFile()) {
            throw new IOException("cannot create " + recordFile);
        }
    }

    public void stop() {
    }
}
