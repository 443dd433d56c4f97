/*
 * Forwards each call to FileUtils under the names the older screens use, so the existence, size,
 * copy and Uri answers are FileUtils' own; only getPathFromUri adds a step of its own.
 */
package com.eldero.android.complat.utils;

import android.app.Activity;
import android.net.Uri;

import com.eldero.android.complat.FileUtils;

import java.io.File;

/**
 * Files as the older screens check them; the work is FileUtils'.
 */
public class FileExistUtils {

    private FileExistUtils() {
    }

    public static boolean isFileExists(String path) {
        return FileUtils.isFileExists(path);
    }

    public static boolean exists(String path) {
        return FileUtils.isFileExists(path);
    }

    /** The size in bytes, -1 when the file does not exist. */
    public static long getFileSize(File file) {
        return FileUtils.getFileLength(file);
    }

    /**
     * The path is first turned into a File by FileUtils.getFileByPath, then measured the same way
     * as in the File overload.
     */
    public static long getFileSize(String path) {
        return FileUtils.getFileLength(FileUtils.getFileByPath(path));
    }

    public static boolean copyFile(String srcPath, String destPath) {
        return FileUtils.copyFile(srcPath, destPath);
    }

    public static File getFileFromUri(Activity activity, Uri uri) {
        return FileUtils.getFileFromUri(activity, uri);
    }

    public static File uriToFile(Activity activity, Uri uri) {
        return FileUtils.getFileFromUri(activity, uri);
    }

    /** The path of the file the Uri stands for, null when it cannot be read. */
    public static String getPathFromUri(Activity activity, Uri uri) {
        // A null File from FileUtils becomes a null path, so getAbsolutePath is never called on
        // null.
        File file = FileUtils.getFileFromUri(activity, uri);
        return file == null ? null : file.getAbsolutePath();
    }
}
