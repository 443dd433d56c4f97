/*
 * Binds the header layout of a video list item: a RelativeLayout root with six child views, namely
 * one ImageView, four TextViews and a LinearLayout. inflate builds the tree from the layout
 * resource and hands it to bind. bind resolves each child by id and either returns a binding or
 * throws a NullPointerException naming the first id it could not find. A view inflated elsewhere
 * may be passed to bind directly, as long as its root is a RelativeLayout containing all six ids.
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

public final class ItemVideoListHeadBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView radiusView;

  @NonNull
  public final TextView videoviewItemFocus;

  @NonNull
  public final LinearLayout videoviewItemLl;

  @NonNull
  public final TextView videoviewItemSource;

  @NonNull
  public final TextView videoviewItemSubtext;

  @NonNull
  public final TextView videoviewItemTime;

  private ItemVideoListHeadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView radiusView,
      @NonNull TextView videoviewItemFocus, @NonNull LinearLayout videoviewItemLl,
      @NonNull TextView videoviewItemSource, @NonNull TextView videoviewItemSubtext,
      @NonNull TextView videoviewItemTime) {
    this.rootView = rootView;
    this.radiusView = radiusView;
    this.videoviewItemFocus = videoviewItemFocus;
    this.videoviewItemLl = videoviewItemLl;
    this.videoviewItemSource = videoviewItemSource;
    this.videoviewItemSubtext = videoviewItemSubtext;
    this.videoviewItemTime = videoviewItemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params here. Attachment happens in the next step,
    // so the binding's root is always the inflated view.
    View root = inflater.inflate(R.layout.item_video_list_head, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup the block is left with id still holding that view's id, which the
    // code after the block reports. For example, a layout lacking only videoview_item_time passes
    // five checks and fails on the sixth.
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

      id = R.id.videoview_item_ll;
      LinearLayout videoviewItemLl = rootView.findViewById(id);
      if (videoviewItemLl == null) {
        break missingId;
      }

      id = R.id.videoview_item_source;
      TextView videoviewItemSource = rootView.findViewById(id);
      if (videoviewItemSource == null) {
        break missingId;
      }

      id = R.id.videoview_item_subtext;
      TextView videoviewItemSubtext = rootView.findViewById(id);
      if (videoviewItemSubtext == null) {
        break missingId;
      }

      id = R.id.videoview_item_time;
      TextView videoviewItemTime = rootView.findViewById(id);
      if (videoviewItemTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // RelativeLayout.
      return new ItemVideoListHeadBinding((RelativeLayout) rootView, radiusView, videoviewItemFocus,
          videoviewItemLl, videoviewItemSource, videoviewItemSubtext, videoviewItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
