/*
 * Holds typed references to the views of the item_video_list layout. Two of these are included
 * layouts, which are exposed as their own bindings rather than as plain views. The inflate
 * overloads build the layout and pass its root to bind. bind looks up five ids in order and wraps
 * each included view by calling that binding's bind. It throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.eldero.android.jsmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jsmc.R;
import com.eldero.android.jsmc.widget.JzvdStdFullscreen;

public final class ItemVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the view found by item_smooth_videoview_bottom_ic. Its own child views are reached
   * through this nested binding, not through fields here.
   */
  @NonNull
  public final ItemVideoListBottomBinding itemSmoothVideoviewBottomIc;

  @NonNull
  public final ItemVideoListHeadBinding itemSmoothVideoviewIc;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemVisitCount;

  /**
   * Found by video_player. findViewById is generic, so a view with this id that is not a
   * JzvdStdFullscreen throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final JzvdStdFullscreen videoPlayer;

  private ItemVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull ItemVideoListBottomBinding itemSmoothVideoviewBottomIc,
      @NonNull ItemVideoListHeadBinding itemSmoothVideoviewIc, @NonNull TextView itemTitle,
      @NonNull TextView itemVisitCount, @NonNull JzvdStdFullscreen videoPlayer) {
    this.rootView = rootView;
    this.itemSmoothVideoviewBottomIc = itemSmoothVideoviewBottomIc;
    this.itemSmoothVideoviewIc = itemSmoothVideoviewIc;
    this.itemTitle = itemTitle;
    this.itemVisitCount = itemVisitCount;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root rather than the parent. Adding to the parent
    // is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_smooth_videoview_bottom_ic;
      View itemSmoothVideoviewBottomIc = rootView.findViewById(id);
      if (itemSmoothVideoviewBottomIc == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, before the later ids are checked. Any
      // exception thrown by the nested bind passes straight out of this method.
      ItemVideoListBottomBinding binditemSmoothVideoviewBottomIc = ItemVideoListBottomBinding.bind(itemSmoothVideoviewBottomIc);

      // If item_smooth_videoview_ic is the first id missing, the message names it, and item_title,
      // item_visit_count and video_player are never looked up.
      id = R.id.item_smooth_videoview_ic;
      View itemSmoothVideoviewIc = rootView.findViewById(id);
      if (itemSmoothVideoviewIc == null) {
        break missingId;
      }
      ItemVideoListHeadBinding binditemSmoothVideoviewIc = ItemVideoListHeadBinding.bind(itemSmoothVideoviewIc);

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_visit_count;
      TextView itemVisitCount = rootView.findViewById(id);
      if (itemVisitCount == null) {
        break missingId;
      }

      id = R.id.video_player;
      JzvdStdFullscreen videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and it happens only after all five lookups and both
      // nested binds have succeeded.
      return new ItemVideoListBinding((LinearLayout) rootView, binditemSmoothVideoviewBottomIc,
          binditemSmoothVideoviewIc, itemTitle, itemVisitCount, videoPlayer);
    }
    // id holds the id that broke out of the block, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
