/*
 * Decodes a drawable resource and writes it as a PNG named after its resource id into the app's
 * files directory, then returns the absolute path. Later calls for the same id return the existing
 * file without decoding it again.
 */
package com.drabetro.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/** Files a share needs on disk: a picture of the app's resources copied to the app's files, for platforms that take a path. */
public class ShareSDKUtils {

    /** The path of the resource's picture as a PNG in the app's files (written once), or null when it cannot be written. */
    public static String copyImage2Data(int resId, Context context) {
        File file = new File(context.getFilesDir(), "share_image_" + resId + ".png");
        // The file is keyed by resId alone, so a picture that changes under the same id keeps its
        // old copy.
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        // decodeResource gives null when the resource is not a bitmap it can decode, such as a
        // vector drawable.
        if (bitmap == null) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
