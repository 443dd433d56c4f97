/*
 * Gives typed access to the views of the item_detail_video layout, whose root must be a
 * LinearLayout. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * seven child views by ID in a fixed order and throws on the first one that is absent. When all
 * seven are found, it builds an instance from them. Only bind calls the private constructor, so
 * each field of a returned binding is non-null.
 */
package com.eldero.android.jsmc.databinding;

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

import com.eldero.android.jsmc.R;
import com.eldero.android.widget.JmRadiusImageView;

public final class ItemDetailVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemVisitCount;

  @NonNull
  public final ImageView radiusView;

  @NonNull
  public final JmRadiusImageView videoviewItemBg;

  @NonNull
  public final RelativeLayout videoviewItemRl;

  @NonNull
  public final TextView videoviewItemSource;

  @NonNull
  public final LinearLayout videoviewItemTitle;

  private ItemDetailVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTitle,
      @NonNull TextView itemVisitCount, @NonNull ImageView radiusView,
      @NonNull JmRadiusImageView videoviewItemBg, @NonNull RelativeLayout videoviewItemRl,
      @NonNull TextView videoviewItemSource, @NonNull LinearLayout videoviewItemTitle) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.itemVisitCount = itemVisitCount;
    this.radiusView = radiusView;
    this.videoviewItemBg = videoviewItemBg;
    this.videoviewItemRl = videoviewItemRl;
    this.videoviewItemSource = videoviewItemSource;
    this.videoviewItemTitle = videoviewItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no container to generate params from, and
    // the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself, not parent,
    // so bind receives the right view. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_detail_video, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailVideoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.item_title;
      // findViewById searches rootView and its descendants. A null result ends the block right
      // away, so later views are never looked up.
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_visit_count;
      TextView itemVisitCount = rootView.findViewById(id);
      if (itemVisitCount == null) {
        break missingId;
      }

      id = R.id.radius_view;
      ImageView radiusView = rootView.findViewById(id);
      if (radiusView == null) {
        break missingId;
      }

      id = R.id.videoview_item_bg;
      JmRadiusImageView videoviewItemBg = rootView.findViewById(id);
      if (videoviewItemBg == null) {
        break missingId;
      }

      id = R.id.videoview_item_rl;
      RelativeLayout videoviewItemRl = rootView.findViewById(id);
      if (videoviewItemRl == null) {
        break missingId;
      }

      id = R.id.videoview_item_source;
      TextView videoviewItemSource = rootView.findViewById(id);
      if (videoviewItemSource == null) {
        break missingId;
      }

      id = R.id.videoview_item_title;
      LinearLayout videoviewItemTitle = rootView.findViewById(id);
      if (videoviewItemTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a LinearLayout
      // throws ClassCastException, not the missing-view NullPointerException.
      return new ItemDetailVideoBinding((LinearLayout) rootView, itemTitle, itemVisitCount,
          radiusView, videoviewItemBg, videoviewItemRl, videoviewItemSource, videoviewItemTitle);
    }
    // Example: if radius_view is absent, the item_title and item_visit_count lookups have already
    // succeeded and id holds R.id.radius_view. The message therefore names radius_view, and the
    // three views after it go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
