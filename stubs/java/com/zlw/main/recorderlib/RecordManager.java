/* Stand-in for ZlwAudioRecorder's RecordManager (com.zlw.main.recorderlib, not served by Maven Central):
 * no microphone is read; start() creates the output file in the chosen folder as a WAV file with no samples
 * and reports it to the result listener, stop() writes its final header. */
package com.zlw.main.recorderlib;

import android.app.Application;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RecordManager {

    private static RecordManager instance;

    private RecordConfig recordConfig = new RecordConfig();
    private String recordDir = "";
    private RecordResultListener recordResultListener;
    private File recordFile;

    public static RecordManager getInstance() {
        if (instance == null) {
            instance = new RecordManager();
        }
        return instance;
    }

    public void init(Application application, boolean showLog) {
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        recordConfig.setFormat(format);
    }

    public RecordConfig getRecordConfig() {
        return recordConfig;
    }

    public void changeRecordConfig(RecordConfig config) {
        recordConfig = config;
    }

    public void changeRecordDir(String dir) {
        recordDir = dir;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        recordResultListener = listener;
    }

    public void start() {
        File dir = new File(recordDir);
        dir.mkdirs();
        recordFile = new File(dir, "record_" + System.currentTimeMillis() + recordConfig.getFormat().getExtension());
        writeHeader(recordFile);
        if (recordResultListener != null) {
            recordResultListener.onResult(recordFile);
        }
    }

    public void stop() {
        if (recordFile != null) {
            writeHeader(recordFile);
            recordFile = null;
        }
    }

    /** A 44-byte RIFF/WAVE header for zero samples at the configured rate, 16-bit mono. */
    private void writeHeader(File file) {
        int rate = recordConfig.getSampleRate();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(0);
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(rate));
            out.writeInt(Integer.reverseBytes(rate * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
