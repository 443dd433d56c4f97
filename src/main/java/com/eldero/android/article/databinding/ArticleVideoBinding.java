/*
 * Wraps the article_video layout, whose root view is itself a JzvdStdFullArticle, so the binding
 * holds only that root and does no child lookups. bind checks only that the view is non-null and
 * of that type.
 */
package com.eldero.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.article.R;
import com.eldero.android.jsmc.widget.JzvdStdFullArticle;

import java.util.Objects;

public final class ArticleVideoBinding implements ViewBinding {
    @NonNull
    private final JzvdStdFullArticle rootView;

    /**
     * Private, so the only way to get an instance is through bind.
     */
    private ArticleVideoBinding(@NonNull JzvdStdFullArticle rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public JzvdStdFullArticle getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ArticleVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.article_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleVideoBinding bind(@NonNull View rootView) {
        // A null argument fails here with a NullPointerException whose message is "rootView". A
        // non-null view of another type fails the cast on the next line with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        return new ArticleVideoBinding((JzvdStdFullArticle) rootView);
    }
}
