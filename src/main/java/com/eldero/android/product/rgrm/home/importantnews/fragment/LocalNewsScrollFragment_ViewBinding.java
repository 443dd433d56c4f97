/*
 * Looks up recycleview_rv for LocalNewsScrollFragment's recyclerView field and fails, naming the
 * field, if the view is absent or not a RecyclerView. unbind clears the field and drops the
 * fragment. A second call throws IllegalStateException because target is already null.
 */
package com.eldero.android.product.rgrm.home.importantnews.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class LocalNewsScrollFragment_ViewBinding implements Unbinder {
    private LocalNewsScrollFragment target;

    @UiThread
    public LocalNewsScrollFragment_ViewBinding(LocalNewsScrollFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_rv, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalNewsScrollFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerView = null;
        }
    }
}
