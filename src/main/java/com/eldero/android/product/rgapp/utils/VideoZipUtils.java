/*
 * Appends timestamped lines to videozip.log in the app's private files folder; the one-argument
 * form writes the fixed "end compressor" message.
 */
package com.eldero.android.product.rgapp.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A log of the video compressions of 随手拍 in the app's files folder (videozip.log): the start
 * with its message, then the end, each with its time.
 */
public class VideoZipUtils {

    public static void writeFile(Context context) {
        writeFile(context, "end compressor");
    }

    public static void writeFile(Context context, String message) {
        // Local device time, to the second.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // The true flag opens the file for appending, so each call adds one line;
        // try-with-resources closes the writer even when the write fails.
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), "videozip.log"), true)) {
            writer.write(time + " " + message + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
