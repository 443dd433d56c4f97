/*
 * Connects ImportantNewsScrollFragment's recyclerView field to the recycleview_rv view and lets it
 * go again. The constructor fails, naming the field, if the view is missing or is not a
 * RecyclerView. unbind nulls the field and the target, and throws IllegalStateException on a
 * second call.
 */
package com.eldero.android.product.rgrm.home.importantnews.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class ImportantNewsScrollFragment_ViewBinding implements Unbinder {
    private ImportantNewsScrollFragment target;

    @UiThread
    public ImportantNewsScrollFragment_ViewBinding(ImportantNewsScrollFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_rv, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImportantNewsScrollFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerView = null;
        }
    }
}
