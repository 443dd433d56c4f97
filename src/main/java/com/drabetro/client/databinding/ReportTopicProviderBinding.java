/*
 * Holds references to the views of the report_topic_provider layout, whose RelativeLayout root
 * doubles as the llVertical field. Both inflate overloads inflate that layout and hand it to bind.
 * bind looks up eight child views in order and either returns a complete holder or throws a
 * NullPointerException naming the first id not found.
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

public final class ReportTopicProviderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSlideIcon;

    @NonNull
    public final LinearLayout llTitle;

    /**
     * Filled by bind with the root view rather than a child, so it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout llVertical;

    /**
     * Looked up as an ImageView; a different view type under this id makes the assignment in bind
     * throw ClassCastException.
     */
    @NonNull
    public final ImageView llVerticalTopBg;

    @NonNull
    public final RelativeLayout rlMore;

    @NonNull
    public final FrameLayout slideView;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final ImageView tvMoreIcon;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters must stay in the order bind passes them. llVertical and rlMore share
     * RelativeLayout, and several pairs share ImageView or TextView, so a swap would still
     * compile.
     */
    private ReportTopicProviderBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivSlideIcon,
            @NonNull LinearLayout llTitle,
            @NonNull RelativeLayout llVertical,
            @NonNull ImageView llVerticalTopBg,
            @NonNull RelativeLayout rlMore,
            @NonNull FrameLayout slideView,
            @NonNull TextView tvMore,
            @NonNull ImageView tvMoreIcon,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivSlideIcon = ivSlideIcon;
        this.llTitle = llTitle;
        this.llVertical = llVertical;
        this.llVerticalTopBg = llVerticalTopBg;
        this.rlMore = rlMore;
        this.slideView = slideView;
        this.tvMore = tvMore;
        this.tvMoreIcon = tvMoreIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportTopicProviderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportTopicProviderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The root is attached in the next step when
        // attachToParent is true, and that step requires parent to be non-null.
        View root = inflater.inflate(R.layout.report_topic_provider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportTopicProviderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A null lookup breaks out with id left at the failing id, so the code after the block
        // reports exactly that view.
        missingId: {
            id = R.id.ivSlideIcon;
            ImageView ivSlideIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSlideIcon == null) {
                break missingId;
            }

            id = R.id.llTitle;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            // No lookup for llVertical: the root is used directly. This cast fails with
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.llVerticalTopBg;
            ImageView llVerticalTopBg = ViewBindings.findChildViewById(rootView, id);
            if (llVerticalTopBg == null) {
                break missingId;
            }

            id = R.id.rlMore;
            RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
            if (rlMore == null) {
                break missingId;
            }

            id = R.id.slideView;
            FrameLayout slideView = ViewBindings.findChildViewById(rootView, id);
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

            // root fills the llVertical slot, the third argument after the root itself, so
            // llVertical and getRoot yield the same view.
            return new ReportTopicProviderBinding((RelativeLayout) rootView, ivSlideIcon, llTitle,
                    root, llVerticalTopBg, rlMore, slideView, tvMore, tvMoreIcon, tvTitle);
        }
        // Example: if rlMore is absent, the first three lookups pass and id is R.id.rlMore. The
        // message then ends with com.drabetro.client:id/rlMore.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
