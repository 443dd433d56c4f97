/*
 * Reports and clears the Glide image cache. getGlideCacheSize walks Glide's photo cache directory,
 * adds up its file lengths and formats the total. clearGlideCache empties the memory cache at once
 * and the disk cache on a new thread, then posts CacheClearSuccessEvent on the main thread so
 * listeners can refresh the shown size.
 */
package com.drabetro.client.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.drabetro.client.event.CacheClearSuccessEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.math.BigDecimal;

/** The size of Glide's disk cache, as text, and its clearing (CacheClearSuccessEvent when done). */
public class FileCacheUtils {

    public static String getGlideCacheSize(Context context) {
        return getFormatSize(getFolderSize(Glide.getPhotoCacheDir(context)));
    }

    /** Clears the memory cache here and the disk cache on a thread of its own, then posts CacheClearSuccessEvent. */
    public static void clearGlideCache(Context context) {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, hence the
        // split; the application context is captured so the thread keeps no screen alive.
        Glide.get(context).clearMemory();
        Context appContext = context.getApplicationContext();
        new Thread(() -> {
            Glide.get(appContext).clearDiskCache();
            new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(new CacheClearSuccessEvent()));
        }).start();
    }

    /**
     * Recurses into subdirectories and sums file lengths. A null file gives 0, a plain file gives
     * its own length, and an unreadable or empty directory gives 0.
     */
    static long getFolderSize(File file) {
        long size = 0;
        File[] files = file == null ? null : file.listFiles();
        if (files == null) {
            return file != null && file.isFile() ? file.length() : 0;
        }
        for (File child : files) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    /** 0 B gives "0.00KB", 1536 B "1.50KB", 3 MB "3.00MB". */
    static String getFormatSize(double size) {
        // The boundaries are exclusive at 1024: 1048576 bytes gives 1024 KB, which is not below
        // 1024, so it becomes "1.00MB". Amounts are rounded half up to two places.
        double kiloByte = size / 1024;
        if (kiloByte < 1024) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double gigaByte = megaByte / 1024;
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
