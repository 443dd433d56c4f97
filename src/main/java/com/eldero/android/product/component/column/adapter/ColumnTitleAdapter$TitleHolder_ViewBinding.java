/*
 * Looks up the title text view in a TitleHolder's row and assigns it to the holder, then clears
 * that field again on unbind.
 */
package com.eldero.android.product.component.column.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

/**
 * Fills TitleHolder's title text view from the column title item.
 */
public class ColumnTitleAdapter$TitleHolder_ViewBinding implements Unbinder {
    private ColumnTitleAdapter.TitleHolder target;

    @UiThread
    public ColumnTitleAdapter$TitleHolder_ViewBinding(ColumnTitleAdapter.TitleHolder target, View source) {
        this.target = target;
        // Fails at once if the row has no view with this id or the view is not a TextView, and
        // names the field in the message.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.column_title_tv, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColumnTitleAdapter.TitleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleTv = null;
    }
}
