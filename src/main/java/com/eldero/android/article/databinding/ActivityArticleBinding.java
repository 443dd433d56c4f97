/*
 * Binds the activity_article layout to typed fields. inflate builds the view tree and passes it to
 * bind, which finds the two required children by ID and wraps them, with the root, in an immutable
 * holder. If either child is missing, bind throws, so any holder that exists has every field
 * non-null.
 */
package com.eldero.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.article.R;
import com.eldero.android.widget.JmTopBar;

public final class ActivityArticleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final JmTopBar topToolbar;
    @NonNull
    public final FrameLayout wrapFl;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ActivityArticleBinding(@NonNull LinearLayout rootView, @NonNull JmTopBar topToolbar, @NonNull FrameLayout wrapFl) {
        this.rootView = rootView;
        this.topToolbar = topToolbar;
        this.wrapFl = wrapFl;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attach even when a parent is given, so the parent only supplies layout
        // params. Attaching is done separately by addView, which means parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArticleBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID in id before searching. When a view is missing, id still holds
        // that view's ID, so the message below names the first absent view.
        int id = R.id.top_toolbar;
        JmTopBar topToolbar = (JmTopBar) rootView.findViewById(id);
        if (topToolbar != null) {
            id = R.id.wrap_fl;
            FrameLayout wrapFl = (FrameLayout) rootView.findViewById(id);
            if (wrapFl != null) {
                return new ActivityArticleBinding((LinearLayout) rootView, topToolbar, wrapFl);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
