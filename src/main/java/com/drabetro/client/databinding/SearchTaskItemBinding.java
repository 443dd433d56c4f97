/*
 * Holds the LinearLayout root of the search_task_item layout and its two TextViews, tvPlayTimes
 * and tvTaskName. The inflate overloads inflate the layout and call bind. bind finds both views by
 * id and throws a NullPointerException naming the first one that is missing.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.client.R;

public final class SearchTaskItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPlayTimes;

    @NonNull
    public final TextView tvTaskName;

    private SearchTaskItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPlayTimes,
            @NonNull TextView tvTaskName) {
        this.rootView = rootView;
        this.tvPlayTimes = tvPlayTimes;
        this.tvTaskName = tvTaskName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchTaskItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent used only for layout params. When attachToParent is true,
        // parent must be non-null for the add below.
        View root = inflater.inflate(R.layout.search_task_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchTaskItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A missing view breaks out of this block with id still set to that view's id. The return
        // is reached only when both lookups succeed.
        missingId: {
            id = R.id.tvPlayTimes;
            TextView tvPlayTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayTimes == null) {
                break missingId;
            }

            id = R.id.tvTaskName;
            TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskName == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new SearchTaskItemBinding((LinearLayout) rootView, tvPlayTimes, tvTaskName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
