package com.eldero.android.product.rgapp.ssp;

import android.content.Context;

import java.io.File;

/**
 * Singleton cache engine. onCachePath returns the absolute path of the cached file, or an empty
 * string when the lookup fails. (PictureSelector 2.7.3 has no CacheResourcesEngine to implement.)
 */
public class GlideCacheEngine {

    private static final int GLIDE_VERSION = 4;

    private static GlideCacheEngine instance;

    private GlideCacheEngine() {

    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static GlideCacheEngine createCacheEngine() {
        if (instance == null){
            synchronized (GlideCacheEngine.class){
                if (instance == null){
                    instance = new GlideCacheEngine();
                }
            }

        }

        return instance;
    }

    public String onCachePath(Context context, String url) {
        File file = null;
        if (GLIDE_VERSION == 4) {
            file = ImageCacheUtils.getCacheFileTo4x(context, url);
        } else {
            file = ImageCacheUtils.getCacheFileTo3x(context, url);
        }
        return file != null ? file.getAbsolutePath() : "";
    }
}
