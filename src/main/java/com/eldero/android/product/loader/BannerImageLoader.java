/*
 * Loads each banner page's picture into its ImageView for the banner library, using Glide.
 */
package com.eldero.android.product.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eldero.android.product.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Puts a banner page's picture (an address or a drawable) into its ImageView with Glide.
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The placeholder shows while the picture loads; centerCrop fills the view, keeps the
        // aspect ratio and cuts off what overflows.
        Glide.with(context).load(path).placeholder(R.drawable.general_default_imagebg2_1).centerCrop().into(imageView);
    }
}
