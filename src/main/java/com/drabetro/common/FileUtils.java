/*
 * Stores and reads Serializable objects as files in the app's private files directory, and builds
 * shareable Uris for files. The save and load methods map a name to a file the same way, so one
 * reads back what the other wrote. Both turn any exception into false or null. getSupportFileUri
 * chooses between a plain file Uri and a FileProvider Uri by SDK level.
 */
package com.drabetro.common;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** Objects kept in the app's files by name (Java serialization); null when none was kept or it cannot be read. */
public class FileUtils {

    public static boolean saveDataToLocate(Context context, String name, Serializable data) {
        // try-with-resources closes the stream even if writeObject throws; an existing file of
        // that name is overwritten.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), name)))) {
            out.writeObject(data);
            return true;
        } catch (Exception e) {
            // Any failure, such as an object graph that is not serializable, is reported only as
            // false.
            return false;
        }
    }

    public static Object loadDataFromLocate(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        // A missing file returns null without opening a stream.
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // The caller must cast the result. A null can mean a missing file, an unreadable one,
            // or a stored null.
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A Uri that others may read for a file of the app: the FileProvider of the given authority from
     * Android 7 on, else the file's own Uri; null when there is no such file or the provider does
     * not serve it.
     */
    public static Uri getSupportFileUri(Context context, String authority, File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        }
        try {
            return FileProvider.getUriForFile(context, authority, file);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
