/*
 * Holds a RelativeLayout root in a public field, set outside this class, and returns that field
 * from getRoot.
 */
package cn.jzvd.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class JzLayoutStdBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
