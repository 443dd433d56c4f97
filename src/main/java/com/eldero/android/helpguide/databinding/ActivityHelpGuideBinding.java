/*
 * View binding for activity_help_guide, whose root view is the ViewPager itself, so rootView and
 * guidePages hold the same object. Both inflate overloads end in bind, which null-checks and casts
 * the root.
 */
package com.eldero.android.helpguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.eldero.android.helpguide.R;

public final class ActivityHelpGuideBinding implements ViewBinding {
    @NonNull
    private final ViewPager rootView;

    @NonNull
    public final ViewPager guidePages;

    private ActivityHelpGuideBinding(@NonNull ViewPager rootView, @NonNull ViewPager guidePages) {
        this.rootView = rootView;
        this.guidePages = guidePages;
    }

    @Override
    @NonNull
    public ViewPager getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. Attaching is done by hand below, and
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_help_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpGuideBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a ViewPager.
        ViewPager guidePages = (ViewPager) rootView;

        return new ActivityHelpGuideBinding((ViewPager) rootView, guidePages);
    }
}
