/*
 * Holds the views of the select_video_item layout: a LinearLayout root that doubles as
 * llSelectVideoItem, a RoundImageView, an ImageView, a RelativeLayout and two TextViews. The
 * inflate overloads inflate the layout and call bind. bind resolves five child ids in order and
 * throws a NullPointerException naming the first one not found.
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
import com.eldero.android.product.widget.RoundImageView;

public final class SelectVideoItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The element with this id must be a RoundImageView or a subclass, since bind assigns the
     * lookup result to that type.
     */
    @NonNull
    public final RoundImageView ivThumb;

    @NonNull
    public final ImageView ivVideo;

    /**
     * Set by bind to the root view itself, so it is the same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout llSelectVideoItem;

    @NonNull
    public final RelativeLayout rlThumb;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWatch;

    private SelectVideoItemBinding(@NonNull LinearLayout rootView,
            @NonNull RoundImageView ivThumb,
            @NonNull ImageView ivVideo,
            @NonNull LinearLayout llSelectVideoItem,
            @NonNull RelativeLayout rlThumb,
            @NonNull TextView tvTitle,
            @NonNull TextView tvWatch) {
        this.rootView = rootView;
        this.ivThumb = ivThumb;
        this.ivVideo = ivVideo;
        this.llSelectVideoItem = llSelectVideoItem;
        this.rlThumb = rlThumb;
        this.tvTitle = tvTitle;
        this.tvWatch = tvWatch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectVideoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params, and the root is attached separately below. There, a
        // true attachToParent with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.select_video_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectVideoItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each break exits with id at the view that was not found; reaching the return means all
        // five lookups succeeded.
        missingId: {
            id = R.id.ivThumb;
            RoundImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.ivVideo;
            ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            // The root takes the llSelectVideoItem role, so no id is recorded for it. The cast
            // throws ClassCastException if the root is not a LinearLayout.
            LinearLayout llSelectVideoItem = (LinearLayout) rootView;

            id = R.id.rlThumb;
            RelativeLayout rlThumb = ViewBindings.findChildViewById(rootView, id);
            if (rlThumb == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvWatch;
            TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
            if (tvWatch == null) {
                break missingId;
            }

            return new SelectVideoItemBinding((LinearLayout) rootView, ivThumb, ivVideo,
                    llSelectVideoItem, rlThumb, tvTitle, tvWatch);
        }
        // If ivVideo is missing, ivThumb resolves first and id stays at R.id.ivVideo. The message
        // then ends with com.drabetro.client:id/ivVideo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
