/*
 * Base Glide Target that turns every lifecycle, placeholder and request callback into a no-op, so
 * subclasses only have to implement onResourceReady. The size it reports comes from the
 * constructor arguments alone, because getSize hands the stored width and height straight to
 * Glide. It never keeps a request: setRequest ignores its argument and getRequest always returns
 * null.
 */
package com.eldero.android.loader;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

public abstract class SimpleTarget<Z> implements Target<Z> {
    private final int width;
    private final int height;

    /**
     * Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so a target built this way asks Glide to
     * load the resource at its original size.
     */
    public SimpleTarget() {
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /**
     * Glide's Util.isValidDimensions accepts each value only if it is positive or SIZE_ORIGINAL.
     * For example, a target built with (0, 100) throws here instead of reporting a size.
     */
    @Override
    public void getSize(@NonNull SizeReadyCallback cb) {
        if (Util.isValidDimensions(width, height)) {
            cb.onSizeReady(width, height);
        } else {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                    + " width: " + width + " and height: " + height + ", either provide dimensions in the constructor"
                    + " or call override()");
        }
    }

    @Override
    public void removeCallback(@NonNull SizeReadyCallback cb) {
        // Do nothing.
    }

    public SimpleTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    @Nullable
    public Request getRequest() {
        return null;
    }


    @Override
    public abstract void onResourceReady(@NonNull Object resource, @Nullable Transition transition);

    @Override
    public void onStart() {
        // Do nothing.
    }

    @Override
    public void onStop() {
        // Do nothing.
    }

    @Override
    public void onDestroy() {
        // Do nothing.
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        // Do nothing.
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // Do nothing.
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Do nothing.
    }

    @Override
    public void setRequest(@Nullable Request request) {
        // Do nothing.
    }
}
