/*
 * Turns a remote image URL into the local file Glide keeps for it by running a download-only
 * request and blocking on get() until it finishes. The two methods follow the Glide 3 and Glide 4
 * request styles, and both return null if any exception is thrown.
 */
package com.eldero.android.product.rgapp.ssp;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

public class ImageCacheUtils {

    public static File getCacheFileTo3x(Context context, String url){
        File cacheFile = null;
        try {
            // Integer.MIN_VALUE requests the original image size
            cacheFile = Glide.with(context)
                    .load(url)
                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
        }catch (Exception e){
            e.printStackTrace();
        }

        return cacheFile;
    }

    public static File getCacheFileTo4x(Context context, String url){
        File cacheFile = null;
        try {
            cacheFile = Glide.with(context)
                    .downloadOnly()
                    .load(url)
                    .submit()
                    .get();
        }catch (Exception e){
            e.printStackTrace();
        }

        return cacheFile;
    }
}
