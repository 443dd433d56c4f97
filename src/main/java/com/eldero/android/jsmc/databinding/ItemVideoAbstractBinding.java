/*
 * Binds the item_video_abstract layout, whose root is a RelativeLayout, to four views: one
 * ImageView and three TextViews. Both inflate overloads build the layout and defer to bind. bind
 * looks the views up by id in a fixed order and either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find. getRoot returns the same
 * RelativeLayout that bind received.
 */
package com.eldero.android.jsmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jsmc.R;

public final class ItemVideoAbstractBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the LinearLayout roots of the other item bindings, so bind must
   * be given a RelativeLayout root or its final cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView radiusView;

  @NonNull
  public final TextView videoviewItemFocus;

  @NonNull
  public final TextView videoviewItemSource;

  @NonNull
  public final TextView videoviewItemTime;

  private ItemVideoAbstractBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView radiusView, @NonNull TextView videoviewItemFocus,
      @NonNull TextView videoviewItemSource, @NonNull TextView videoviewItemTime) {
    this.rootView = rootView;
    this.radiusView = radiusView;
    this.videoviewItemFocus = videoviewItemFocus;
    this.videoviewItemSource = videoviewItemSource;
    this.videoviewItemTime = videoviewItemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoAbstractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoAbstractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params here. Attaching happens on the next line, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_abstract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoAbstractBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // For example, if radius_view and videoview_item_focus are found but videoview_item_source is
    // not, id is R.id.videoview_item_source when the break runs. That name then goes into the
    // exception, and videoview_item_time is never looked up.
    missingId: {
      id = R.id.radius_view;
      ImageView radiusView = rootView.findViewById(id);
      if (radiusView == null) {
        break missingId;
      }

      id = R.id.videoview_item_focus;
      TextView videoviewItemFocus = rootView.findViewById(id);
      if (videoviewItemFocus == null) {
        break missingId;
      }

      id = R.id.videoview_item_source;
      TextView videoviewItemSource = rootView.findViewById(id);
      if (videoviewItemSource == null) {
        break missingId;
      }

      id = R.id.videoview_item_time;
      TextView videoviewItemTime = rootView.findViewById(id);
      if (videoviewItemTime == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views.
      return new ItemVideoAbstractBinding((RelativeLayout) rootView, radiusView, videoviewItemFocus,
          videoviewItemSource, videoviewItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
