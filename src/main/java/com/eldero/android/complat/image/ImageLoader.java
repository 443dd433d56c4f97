/*
 * Collects the options of one picture load in mutable fields and turns them into a Glide request
 * only in show(). There, placeholder and error ids of 0 mean none, a round crop wins over centre
 * crop, fade-in and listener are added when set, and the result goes into the view. Every alias
 * setter returns the same ImageRequest, so calls chain in any order before show().
 */
package com.eldero.android.complat.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a picture from an address into an ImageView with Glide. A request names the address and
 * the view, optionally placeholder, error picture, round or centre crop, fade-in and a listener,
 * then starts with show() (load(), start() and prepare() do the same). The setters come under the
 * several names the screens use.
 */
public class ImageLoader {

    private ImageLoader() {
    }

    /**
     * Fields start at 0, false and null, meaning no placeholder, no error picture, no crop, no
     * fade and no listener.
     */
    public static class ImageRequest {

        private String url;
        private ImageView imageView;
        private int placeholder;
        private int error;
        private boolean circle;
        private boolean centerCrop;
        private boolean crossFade;
        private RequestListener<Drawable> listener;

        // ---- the address and the view ----

        public ImageRequest setUrl(String url) {
            this.url = url;
            return this;
        }

        public ImageRequest url(String url) {
            return setUrl(url);
        }

        public ImageRequest setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public ImageRequest setView(ImageView imageView) {
            return setImageView(imageView);
        }

        public ImageRequest setTarget(ImageView imageView) {
            return setImageView(imageView);
        }

        /**
         * Unlike Glide's into, this only records the view; nothing loads until show().
         */
        public ImageRequest into(ImageView imageView) {
            return setImageView(imageView);
        }

        // ---- placeholder and error pictures ----

        public ImageRequest setPlaceholder(int resId) {
            this.placeholder = resId;
            return this;
        }

        public ImageRequest placeholder(int resId) {
            return setPlaceholder(resId);
        }

        public ImageRequest setLoadingResId(int resId) {
            return setPlaceholder(resId);
        }

        public ImageRequest setPlaceholderResId(int resId) {
            return setPlaceholder(resId);
        }

        public ImageRequest setErrorImage(int resId) {
            this.error = resId;
            return this;
        }

        public ImageRequest setError(int resId) {
            return setErrorImage(resId);
        }

        public ImageRequest error(int resId) {
            return setErrorImage(resId);
        }

        public ImageRequest setErrorResId(int resId) {
            return setErrorImage(resId);
        }

        // ---- shape and fade ----

        public ImageRequest setCircle(boolean circle) {
            this.circle = circle;
            return this;
        }

        public ImageRequest circle(boolean circle) {
            return setCircle(circle);
        }

        public ImageRequest setCircleCrop(boolean circle) {
            return setCircle(circle);
        }

        public ImageRequest setCircular(boolean circle) {
            return setCircle(circle);
        }

        /**
         * Centre crop cannot be turned back off on this request, but setCircle(true) overrides it
         * in show().
         */
        public ImageRequest setCenterCrop() {
            this.centerCrop = true;
            return this;
        }

        /**
         * animate(false) is the only way to turn this back off.
         */
        public ImageRequest setCrossFade() {
            this.crossFade = true;
            return this;
        }

        /** Whether the picture fades in. */
        public ImageRequest animate(boolean animate) {
            this.crossFade = animate;
            return this;
        }

        /** The list pictures' style: centre crop and fade-in. */
        public ImageRequest applyDefaults() {
            // Leaves circle as it is, so a round request stays round.
            this.centerCrop = true;
            this.crossFade = true;
            return this;
        }

        public ImageRequest useDefaults() {
            return applyDefaults();
        }

        public ImageRequest useDefaultStyle() {
            return applyDefaults();
        }

        public ImageRequest useDefaultOptions() {
            return applyDefaults();
        }

        public ImageRequest setListener(RequestListener<Drawable> listener) {
            this.listener = listener;
            return this;
        }

        // ---- starting ----

        /** Starts loading; without a view nothing happens. */
        public void show() {
            // Without a view there is nothing for Glide to draw into, so the request is silently
            // dropped.
            if (imageView == null) {
                return;
            }
            RequestOptions options = new RequestOptions();
            // 0 is never a valid resource id, so it marks an unset picture.
            if (placeholder != 0) {
                options = options.placeholder(placeholder);
            }
            if (error != 0) {
                options = options.error(error);
            }
            // Only one crop is applied: with both circle and centerCrop set, the picture is cut
            // round.
            if (circle) {
                options = options.circleCrop();
            } else if (centerCrop) {
                options = options.centerCrop();
            }
            // Glide.with(imageView) ties the load to the lifecycle of the view's host, so the load
            // stops when that screen goes away.
            RequestBuilder<Drawable> request = Glide.with(imageView).load(url).apply(options);
            if (crossFade) {
                request = request.transition(DrawableTransitionOptions.withCrossFade());
            }
            if (listener != null) {
                request = request.listener(listener);
            }
            // into replaces any earlier load on the same view, so a recycled list row does not
            // show a late picture of its previous item.
            request.into(imageView);
        }

        /**
         * Not to be confused with load(String), which only sets the address.
         */
        public void load() {
            show();
        }

        /** Sets the address; show() starts. */
        public ImageRequest load(String url) {
            return setUrl(url);
        }

        public void start() {
            show();
        }

        public void prepare() {
            show();
        }
    }

    /** The same request under the name some screens build it by. */
    public static class Builder extends ImageRequest {
    }
}
