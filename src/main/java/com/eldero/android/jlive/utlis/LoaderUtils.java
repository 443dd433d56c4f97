/*
 * Collects one image request in a Builder and hands it to Glide in show. The options are assembled
 * only from the values that were set, then the request is made from the view's context and
 * delivered into the view.
 */
package com.eldero.android.jlive.utlis;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image into a view with Glide: set the view and the address, then the placeholder, the
 * error image and the look (centre crop, circle, cross fade), and show.
 */
public class LoaderUtils {

    public static class Builder {
        private ImageView imageView;
        /**
         * Passed straight to Glide's load(Object), so anything Glide accepts there (a string
         * address, Uri, File or resource id) works.
         */
        private Object url;
        private int placeholder;
        private int error;
        /**
         * On unless hasCrossFade(false) is called; centre crop and circle stay off unless asked
         * for.
         */
        private boolean crossFade = true;
        private boolean centerCrop;
        private boolean circle;

        public Builder into(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder load(Object url) {
            this.url = url;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder error(int error) {
            this.error = error;
            return this;
        }

        public Builder hasCrossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        public Builder centerCrop() {
            this.centerCrop = true;
            return this;
        }

        public Builder isCircle(boolean circle) {
            this.circle = circle;
            return this;
        }

        public void show() {
            // Without a target view there is nothing to load into, so the call does nothing.
            if (imageView == null) {
                return;
            }
            RequestOptions options = new RequestOptions();
            // 0 means no resource was set, since 0 is never a valid resource id.
            if (placeholder != 0) {
                options = options.placeholder(placeholder);
            }
            if (error != 0) {
                options = options.error(error);
            }
            if (centerCrop) {
                options = options.centerCrop();
            }
            if (circle) {
                options = options.circleCrop();
            }
            RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(imageView.getContext()).load(url).apply(options);
            // Cross fade is a transition of the request itself rather than a RequestOptions
            // setting, so it is added after the options are applied.
            if (crossFade) {
                request = request.transition(DrawableTransitionOptions.withCrossFade());
            }
            request.into(imageView);
        }
    }
}
