/*
 * Gives typed access to the 18 child views of the live card layout. inflate builds the layout and
 * passes its root to bind, which looks up every child by id in a fixed order and calls the private
 * constructor only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing id. bind casts the root to FrameLayout after the lookups, so the layout's root must be
 * of that type.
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

/** Binds live_item_card (LiveItemCardView): a FrameLayout root and its looked-up child views. */
public final class LiveItemCardBinding implements ViewBinding {
    /**
     * Kept private and handed out only by getRoot, which returns this same object.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * All view fields are final and set only by the constructor, which bind calls after
     * null-checking each view, so none is ever null.
     */
    @NonNull
    public final LinearLayout cardView;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final FrameLayout flyCardComment;

    @NonNull
    public final FrameLayout flyCardLike;

    @NonNull
    public final FrameLayout flyCardShare;

    @NonNull
    public final TextView flyGoInfoTx;

    /**
     * ivLiveStatus and ivLiveStatusTop, like the other Status and StatusTop pairs, are separate
     * ids with separate lookups; the layout must contain both, or bind throws.
     */
    @NonNull
    public final ImageView ivLiveStatus;

    @NonNull
    public final ImageView ivLiveStatusTop;

    @NonNull
    public final LinearLayout llScrollUp;

    @NonNull
    public final RelativeLayout rlCover;

    @NonNull
    public final RelativeLayout rlLiveStatus;

    @NonNull
    public final RelativeLayout rlLiveStatusTop;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLiveStatus;

    @NonNull
    public final TextView tvLiveStatusTop;

    @NonNull
    public final TextView tvReserve;

    @NonNull
    public final TextView tvScrollUp;

    /**
     * Private, so only bind creates instances. Several parameters share a type, so their order
     * must match bind's final call; a swap compiles and silently swaps views.
     */
    private LiveItemCardBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout cardView,
            @NonNull ImageView cover,
            @NonNull FrameLayout flyCardComment,
            @NonNull FrameLayout flyCardLike,
            @NonNull FrameLayout flyCardShare,
            @NonNull TextView flyGoInfoTx,
            @NonNull ImageView ivLiveStatus,
            @NonNull ImageView ivLiveStatusTop,
            @NonNull LinearLayout llScrollUp,
            @NonNull RelativeLayout rlCover,
            @NonNull RelativeLayout rlLiveStatus,
            @NonNull RelativeLayout rlLiveStatusTop,
            @NonNull TextView title,
            @NonNull TextView tvDate,
            @NonNull TextView tvLiveStatus,
            @NonNull TextView tvLiveStatusTop,
            @NonNull TextView tvReserve,
            @NonNull TextView tvScrollUp) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.cover = cover;
        this.flyCardComment = flyCardComment;
        this.flyCardLike = flyCardLike;
        this.flyCardShare = flyCardShare;
        this.flyGoInfoTx = flyGoInfoTx;
        this.ivLiveStatus = ivLiveStatus;
        this.ivLiveStatusTop = ivLiveStatusTop;
        this.llScrollUp = llScrollUp;
        this.rlCover = rlCover;
        this.rlLiveStatus = rlLiveStatus;
        this.rlLiveStatusTop = rlLiveStatusTop;
        this.title = title;
        this.tvDate = tvDate;
        this.tvLiveStatus = tvLiveStatus;
        this.tvLiveStatusTop = tvLiveStatusTop;
        this.tvReserve = tvReserve;
        this.tvScrollUp = tvScrollUp;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root's XML layout params are not applied until the caller
        // adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveItemCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because true would make LayoutInflater return parent,
        // and bind would then cast and search parent instead of the card's root.
        View root = inflater.inflate(R.layout.live_item_card, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, since addView is called
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any inflated view whose subtree holds these ids, not only one from inflate.
     */
    @NonNull
    public static LiveItemCardBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it still holds the failing view's id after a
        // break.
        int id;
        missingId: {
            // id is set before each lookup, so a failure is reported with the id that was actually
            // missing.
            id = R.id.cardView;
            // The lookup's generic result is cast to the declared type, so a view with the right
            // id but the wrong class causes a ClassCastException instead.
            LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.flyCardComment;
            FrameLayout flyCardComment = ViewBindings.findChildViewById(rootView, id);
            if (flyCardComment == null) {
                break missingId;
            }

            id = R.id.flyCardLike;
            FrameLayout flyCardLike = ViewBindings.findChildViewById(rootView, id);
            if (flyCardLike == null) {
                break missingId;
            }

            id = R.id.flyCardShare;
            FrameLayout flyCardShare = ViewBindings.findChildViewById(rootView, id);
            if (flyCardShare == null) {
                break missingId;
            }

            id = R.id.flyGoInfoTx;
            TextView flyGoInfoTx = ViewBindings.findChildViewById(rootView, id);
            if (flyGoInfoTx == null) {
                break missingId;
            }

            id = R.id.ivLiveStatus;
            ImageView ivLiveStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveStatus == null) {
                break missingId;
            }

            id = R.id.ivLiveStatusTop;
            ImageView ivLiveStatusTop = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveStatusTop == null) {
                break missingId;
            }

            id = R.id.llScrollUp;
            LinearLayout llScrollUp = ViewBindings.findChildViewById(rootView, id);
            if (llScrollUp == null) {
                break missingId;
            }

            id = R.id.rlCover;
            RelativeLayout rlCover = ViewBindings.findChildViewById(rootView, id);
            if (rlCover == null) {
                break missingId;
            }

            id = R.id.rlLiveStatus;
            RelativeLayout rlLiveStatus = ViewBindings.findChildViewById(rootView, id);
            if (rlLiveStatus == null) {
                break missingId;
            }

            id = R.id.rlLiveStatusTop;
            RelativeLayout rlLiveStatusTop = ViewBindings.findChildViewById(rootView, id);
            if (rlLiveStatusTop == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvLiveStatus;
            TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveStatus == null) {
                break missingId;
            }

            id = R.id.tvLiveStatusTop;
            TextView tvLiveStatusTop = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveStatusTop == null) {
                break missingId;
            }

            // Example: if the layout has no tvReserve, the first 16 lookups succeed, this one
            // breaks with id at R.id.tvReserve, and the message names that id.
            id = R.id.tvReserve;
            TextView tvReserve = ViewBindings.findChildViewById(rootView, id);
            if (tvReserve == null) {
                break missingId;
            }

            id = R.id.tvScrollUp;
            TextView tvScrollUp = ViewBindings.findChildViewById(rootView, id);
            if (tvScrollUp == null) {
                break missingId;
            }

            // The FrameLayout cast comes after all child checks, so a layout whose root is another
            // type fails here with ClassCastException.
            return new LiveItemCardBinding((FrameLayout) rootView, cardView, cover, flyCardComment, flyCardLike, flyCardShare, flyGoInfoTx, ivLiveStatus, ivLiveStatusTop, llScrollUp, rlCover, rlLiveStatus, rlLiveStatusTop, title, tvDate, tvLiveStatus, tvLiveStatusTop, tvReserve, tvScrollUp);
        }
        // Reached only by a break; getResourceName turns the numeric id into a package:type/entry
        // name and throws Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null: it returns a full binding or throws here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
