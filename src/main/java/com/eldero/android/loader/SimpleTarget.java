package com.eldero.android.loader;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import f.e.a.q.d_2;
import f.e.a.q.l.g_2;
import f.e.a.q.l.h_2;
import f.e.a.s.j_2;

public abstract class SimpleTarget<Z> implements h_2<Z> {
    private final int width;
    private final int height;

    public SimpleTarget() {
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public void getSize(@NonNull g_2 cb) {
        if (j_2.t(width, height)) {
            cb.d(width, height);
        } else {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                    + " width: " + width + " and height: " + height + ", either provide dimensions in the constructor"
                    + " or call override()");
        }
    }

    @Override
    public void removeCallback(@NonNull g_2 cb) {
        // Do nothing.
    }

    public SimpleTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    @Nullable
    public d_2 getRequest() {
        return null;
    }


    @Override
    public abstract void onResourceReady(@NonNull Object resource, @Nullable f.e.a.q.m.d_2 transition);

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
    public void setRequest(@Nullable d_2 request) {
        // Do nothing.
    }
}
