/*
 * Two pass-through calls to BitmapUtils under the names these screens use; results and failure
 * handling are those of BitmapUtils.
 */
package com.eldero.android.complat.utils;

import android.graphics.Bitmap;

import com.eldero.android.complat.BitmapUtils;

/**
 * Pictures read at a size that fits and saved to files; the work is BitmapUtils'.
 */
public class BitmapSaver {

    private BitmapSaver() {
    }

    public static boolean save(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        return BitmapUtils.save(bitmap, filePath, format);
    }

    public static Bitmap decodeScaledBitmap(String filePath, int maxWidth, int maxHeight) {
        return BitmapUtils.getBitmap(filePath, maxWidth, maxHeight);
    }
}
