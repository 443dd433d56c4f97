/*
 * View binding for general_imageview, a layout made of one ImageView, so the binding exposes only
 * its root. It follows the same steps as the activity binding: inflate unattached, add to the
 * parent only when asked, then bind.
 */
package com.eldero.android.helpguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.helpguide.R;

public final class GeneralImageviewBinding implements ViewBinding {

    @NonNull
    private final ImageView rootView;

    private GeneralImageviewBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static GeneralImageviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GeneralImageviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.general_imageview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GeneralImageviewBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException named after the argument, before any
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not an ImageView.
        return new GeneralImageviewBinding((ImageView) rootView);
    }
}
