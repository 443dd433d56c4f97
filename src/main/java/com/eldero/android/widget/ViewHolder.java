/*
 * Caches the child views of a list row. get looks a view up in a SparseArray stored as the row's
 * tag under a fixed id, and calls findViewById only when the view is not yet cached.
 */
package com.eldero.android.widget;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds the child views of a list row once: the views found are kept in the row's tag.
 */
public class ViewHolder {

    private ViewHolder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        SparseArray<View> views = (SparseArray<View>) convertView.getTag(R.id.base_view_holder_tag);
        if (views == null) {
            views = new SparseArray<>();
            convertView.setTag(R.id.base_view_holder_tag, views);
        }
        View child = views.get(id);
        if (child == null) {
            child = convertView.findViewById(id);
            views.put(id, child);
        }
        // The cast is unchecked, so a wrong type fails with ClassCastException where the caller
        // assigns the result.
        return (T) child;
    }
}
