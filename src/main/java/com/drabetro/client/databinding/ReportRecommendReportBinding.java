/*
 * Holds references to seven child views of the report_recommend_report layout plus its FrameLayout
 * root. The inflate overloads inflate that layout and pass the result to bind. bind resolves each
 * child by id in declaration order, then either builds the holder or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.client.R;

public final class ReportRecommendReportBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivComponentIcon;

    @NonNull
    public final LinearLayout llHorizontal;

    @NonNull
    public final RelativeLayout rlMore;

    @NonNull
    public final LinearLayout slideView;

    @NonNull
    public final TextView tvMore;

    /**
     * Bound with an ImageView type, so the element with this id must be an ImageView or a subclass
     * for the assignment in bind to succeed.
     */
    @NonNull
    public final ImageView tvMoreIcon;

    @NonNull
    public final TextView tvTitle;

    private ReportRecommendReportBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivComponentIcon,
            @NonNull LinearLayout llHorizontal,
            @NonNull RelativeLayout rlMore,
            @NonNull LinearLayout slideView,
            @NonNull TextView tvMore,
            @NonNull ImageView tvMoreIcon,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivComponentIcon = ivComponentIcon;
        this.llHorizontal = llHorizontal;
        this.rlMore = rlMore;
        this.slideView = slideView;
        this.tvMore = tvMore;
        this.tvMoreIcon = tvMoreIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportRecommendReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment; the returned root has no parent
        // until a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportRecommendReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, with parent used only for layout params. Attaching is
        // done by the next step, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.report_recommend_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportRecommendReportBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Breaking out of this labeled block skips the return and leaves id holding the last id
        // searched, which is exactly the missing one.
        missingId: {
            id = R.id.ivComponentIcon;
            ImageView ivComponentIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivComponentIcon == null) {
                break missingId;
            }

            id = R.id.llHorizontal;
            LinearLayout llHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (llHorizontal == null) {
                break missingId;
            }

            id = R.id.rlMore;
            RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
            if (rlMore == null) {
                break missingId;
            }

            id = R.id.slideView;
            LinearLayout slideView = ViewBindings.findChildViewById(rootView, id);
            if (slideView == null) {
                break missingId;
            }

            id = R.id.tvMore;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tvMoreIcon;
            ImageView tvMoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreIcon == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the inflated layout's root to be a FrameLayout. Any other root
            // type throws ClassCastException here, even after all seven lookups pass.
            return new ReportRecommendReportBinding((FrameLayout) rootView, ivComponentIcon,
                    llHorizontal, rlMore, slideView, tvMore, tvMoreIcon, tvTitle);
        }
        // For instance, a missing slideView fails the fourth lookup and leaves id at
        // R.id.slideView. The exception then reads Missing required view with ID:
        // com.drabetro.client:id/slideView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
