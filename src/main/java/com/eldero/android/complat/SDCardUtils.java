/*
 * Resolves the app's folder for a given type and creates it if it is missing. It picks the
 * external app folder when storage is mounted and falls back to internal files otherwise.
 */
package com.eldero.android.complat;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its files: the app's folders on external storage when it is mounted, else
 * the ones in internal storage.
 */
public class SDCardUtils {

    private SDCardUtils() {
    }

    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The app's folder of the given type (Environment.DIRECTORY_DOWNLOADS, ...), made if missing. */
    public static File getCacheDirectory(String type) {
        Context context = UtilsInit.getApp();
        // The mount state is checked on every call, so the same type can resolve to different
        // folders before and after storage is removed. getExternalFilesDir can also return null,
        // which sends the call to the internal branch.
        File dir = isSDCardEnable() ? context.getExternalFilesDir(type) : null;
        if (dir == null) {
            dir = new File(context.getFilesDir(), type == null ? "" : type);
        }
        // mkdirs also creates any missing parent folders.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The path of getCacheDirectory(type). */
    public static String getCachePath(String type) {
        return getCacheDirectory(type).getAbsolutePath();
    }
}
