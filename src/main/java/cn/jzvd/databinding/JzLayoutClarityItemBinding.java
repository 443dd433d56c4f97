/*
 * Unlike the other bindings, the root is a single TextView, held in a public field and returned by
 * getRoot.
 */
package cn.jzvd.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class JzLayoutClarityItemBinding implements ViewBinding {
    @NonNull
    public TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

}
