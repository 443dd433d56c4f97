/*
 * Holds the root LinearLayout of a layout in a public field and returns it from getRoot; nothing
 * here assigns it.
 */
package cn.jzvd.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class JzDialogBrightnessBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
