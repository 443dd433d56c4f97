/*
 * Returns the file that the image chooser's FileUtils.createTmpFile makes for the given Context;
 * an IOException from it passes on to the caller.
 */
package com.eldero.android.complat.widget.choose_image.util;

import android.content.Context;

import com.eldero.android.widget.choose_image.utils.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * The file a photo is taken into; the work is the image chooser's FileUtils.
 */
public class TempImageFiles {

    private TempImageFiles() {
    }

    /** A new empty picture file. */
    public static File create(Context context) throws IOException {
        // Nothing here deletes the file afterwards.
        return FileUtils.createTmpFile(context);
    }
}
