/*
 * Adapts Glide to the picture selector's ImageEngine. Plain and preview images load at their own
 * size; album covers are decoded as bitmaps at 180 by 180 and grid cells at 200 by 200, both
 * centre-cropped behind a placeholder. createGlideEngine makes the one instance on first call and
 * returns it afterwards.
 */
package com.eldero.android.product.rgapp.ssp;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eldero.android.product.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Glide as the picture selector's image loader: the pictures of the preview, the albums and the
 * grid.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The preview of a long picture: shown in the image view here, with the loading shown meanwhile.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        if (callback != null) {
            callback.onShowLoading();
        }
        Glide.with(context).load(url).into(imageView);
        if (callback != null) {
            callback.onHideLoading();
        }
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // asBitmap decodes a still frame even from an animated file, so album covers never
        // animate.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop()
                .placeholder(R.drawable.picture_image_placeholder).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // override limits decoding to 200 by 200 pixels, so a grid cell never decodes a full-size
        // picture.
        Glide.with(context).load(url).override(200, 200).centerCrop()
                .placeholder(R.drawable.picture_image_placeholder).into(imageView);
    }
}
