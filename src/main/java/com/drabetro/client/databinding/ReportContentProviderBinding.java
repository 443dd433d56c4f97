/*
 * Holds references to the views of the report_content_provider layout, whose RelativeLayout root
 * is exposed both through getRoot and through the llVertical field. Both inflate overloads inflate
 * that layout and hand it to bind. bind looks up seventeen child views in a fixed order and stops
 * at the first one that is absent, naming its id in a NullPointerException. When bind returns,
 * every public field is non-null.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.client.R;

public final class ReportContentProviderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivApplied;

    @NonNull
    public final ImageView ivAssistance;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final LinearLayout llMore;

    /**
     * Not a child lookup: bind fills this with the root view itself, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout llVertical;

    @NonNull
    public final RelativeLayout rlApplied;

    @NonNull
    public final RelativeLayout rlMore;

    @NonNull
    public final RelativeLayout rlType;

    @NonNull
    public final TextView tvApplied;

    @NonNull
    public final TextView tvAssistance;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLocation;

    /**
     * Looked up with an ImageView type, so the layout element with this id must be an ImageView or
     * a subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final ImageView tvShareIcon;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    /**
     * The parameter order here must match the argument order at the call in bind. Many
     * neighbouring parameters share a type, so a swap would still compile and would silently bind
     * the wrong view.
     */
    private ReportContentProviderBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivApplied,
            @NonNull ImageView ivAssistance,
            @NonNull ImageView ivType,
            @NonNull LinearLayout llMore,
            @NonNull RelativeLayout llVertical,
            @NonNull RelativeLayout rlApplied,
            @NonNull RelativeLayout rlMore,
            @NonNull RelativeLayout rlType,
            @NonNull TextView tvApplied,
            @NonNull TextView tvAssistance,
            @NonNull TextView tvComment,
            @NonNull TextView tvContent,
            @NonNull TextView tvDate,
            @NonNull TextView tvLocation,
            @NonNull ImageView tvShareIcon,
            @NonNull TextView tvStatus,
            @NonNull TextView tvTitle,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.ivApplied = ivApplied;
        this.ivAssistance = ivAssistance;
        this.ivType = ivType;
        this.llMore = llMore;
        this.llVertical = llVertical;
        this.rlApplied = rlApplied;
        this.rlMore = rlMore;
        this.rlType = rlType;
        this.tvApplied = tvApplied;
        this.tvAssistance = tvAssistance;
        this.tvComment = tvComment;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvLocation = tvLocation;
        this.tvShareIcon = tvShareIcon;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportContentProviderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout attributes have no container to produce
        // layout params from, and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportContentProviderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so the inflater can build layout params for the root. Attachment is
        // left to the step below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.report_content_provider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportContentProviderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each break leaves this block with id naming the view that was not found, so the code
        // after the block can report it. Reaching the return means all seventeen lookups
        // succeeded.
        missingId: {
            id = R.id.ivApplied;
            ImageView ivApplied = ViewBindings.findChildViewById(rootView, id);
            if (ivApplied == null) {
                break missingId;
            }

            id = R.id.ivAssistance;
            ImageView ivAssistance = ViewBindings.findChildViewById(rootView, id);
            if (ivAssistance == null) {
                break missingId;
            }

            id = R.id.ivType;
            ImageView ivType = ViewBindings.findChildViewById(rootView, id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.llMore;
            LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
            if (llMore == null) {
                break missingId;
            }

            // The root itself serves as llVertical, so there is no lookup and no id to record for
            // it. This cast, like the one in the return, throws ClassCastException if the layout's
            // root is not a RelativeLayout.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.rlApplied;
            RelativeLayout rlApplied = ViewBindings.findChildViewById(rootView, id);
            if (rlApplied == null) {
                break missingId;
            }

            id = R.id.rlMore;
            RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
            if (rlMore == null) {
                break missingId;
            }

            id = R.id.rlType;
            RelativeLayout rlType = ViewBindings.findChildViewById(rootView, id);
            if (rlType == null) {
                break missingId;
            }

            id = R.id.tvApplied;
            TextView tvApplied = ViewBindings.findChildViewById(rootView, id);
            if (tvApplied == null) {
                break missingId;
            }

            id = R.id.tvAssistance;
            TextView tvAssistance = ViewBindings.findChildViewById(rootView, id);
            if (tvAssistance == null) {
                break missingId;
            }

            id = R.id.tvComment;
            TextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvShareIcon;
            ImageView tvShareIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvShareIcon == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // root is passed in the llVertical position, between llMore and rlApplied, which makes
            // llVertical and the root the same view.
            return new ReportContentProviderBinding((RelativeLayout) rootView, ivApplied,
                    ivAssistance, ivType, llMore, root, rlApplied, rlMore, rlType, tvApplied,
                    tvAssistance, tvComment, tvContent, tvDate, tvLocation, tvShareIcon, tvStatus,
                    tvTitle, tvType);
        }
        // Example: if tvDate is absent, the eleven earlier lookups succeed and id ends as
        // R.id.tvDate. The message then reads Missing required view with ID:
        // com.drabetro.client:id/tvDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
