/*
 * Collects load settings in a Builder and turns them into one Glide request in show. The setters
 * only store a value and return the builder, so they may be called in any order before show. show
 * then builds RequestOptions from the stored values, ties the request to the ImageView and loads
 * into it.
 */
package com.eldero.android.loader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a picture (an address, a file or a resource) into an ImageView with Glide:
 * {@code new ImageLoader.Builder().load(url).into(view).placeholder(res).error(res).show()}.
 * Pictures fade in unless hasCrossFade(false); isCircle(true) crops them round.
 */
public class ImageLoader {

    /**
     * Private, so no ImageLoader is ever made; all work goes through Builder.
     */
    private ImageLoader() {
    }

    public static class Builder {

        private Object model;
        private ImageView imageView;
        /**
         * 0 means unset, and show then adds no placeholder; the same holds for error.
         */
        private int placeholder;
        private int error;
        private boolean crossFade = true;
        private boolean circle;
        private boolean centerCrop;

        public Builder load(Object model) {
            this.model = model;
            return this;
        }

        public Builder into(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder placeholder(int resId) {
            this.placeholder = resId;
            return this;
        }

        public Builder error(int resId) {
            this.error = resId;
            return this;
        }

        public Builder hasCrossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        public Builder isCircle(boolean circle) {
            this.circle = circle;
            return this;
        }

        public Builder centerCrop() {
            this.centerCrop = true;
            return this;
        }

        /** Starts the loading; without a view nothing happens. */
        public void show() {
            if (imageView == null) {
                return;
            }
            RequestOptions options = new RequestOptions();
            if (placeholder != 0) {
                // RequestOptions methods return the options to use, so each result is assigned
                // back.
                options = options.placeholder(placeholder);
            }
            if (error != 0) {
                options = options.error(error);
            }
            // The round crop wins: with isCircle(true) and centerCrop() both set, only circleCrop
            // applies.
            if (circle) {
                options = options.circleCrop();
            } else if (centerCrop) {
                options = options.centerCrop();
            }
            // Glide.with(imageView) binds the request to the lifecycle around that view, so it is
            // paused and cleared along with that screen.
            RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(imageView).load(model).apply(options);
            if (crossFade) {
                request = request.transition(DrawableTransitionOptions.withCrossFade());
            }
            request.into(imageView);
        }
    }
}
