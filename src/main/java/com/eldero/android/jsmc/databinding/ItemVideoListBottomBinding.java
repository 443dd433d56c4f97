/*
 * Wraps the inflated bottom row of a video list item and holds typed references to its twelve
 * child views, in four named groups (collect, comment, praise, share), each with an ImageView, a
 * TextView and a LinearLayout. The inflate overloads build the view tree from the layout resource
 * and pass it to bind. bind looks up every child by id and either returns a filled binding or
 * throws an exception naming the first id it did not find. bind can also be given an already
 * inflated view directly. The fields are final, so a binding stays tied to the one view tree it
 * was built from.
 */
package com.eldero.android.jsmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jsmc.R;

public final class ItemVideoListBottomBinding implements ViewBinding {
  /**
   * The top LinearLayout of the layout; it is private and exposed only through getRoot, so it is
   * always the view that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView videoviewItemCollectImg;

  @NonNull
  public final LinearLayout videoviewItemCollectLl;

  @NonNull
  public final TextView videoviewItemCollectTv;

  @NonNull
  public final ImageView videoviewItemCommentImg;

  @NonNull
  public final LinearLayout videoviewItemCommentLl;

  @NonNull
  public final TextView videoviewItemCommentTv;

  @NonNull
  public final ImageView videoviewItemPraiseImg;

  @NonNull
  public final LinearLayout videoviewItemPraiseLl;

  @NonNull
  public final TextView videoviewItemPraiseTv;

  @NonNull
  public final ImageView videoviewItemShareImg;

  @NonNull
  public final LinearLayout videoviewItemShareLl;

  @NonNull
  public final TextView videoviewItemShareTv;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ItemVideoListBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView videoviewItemCollectImg, @NonNull LinearLayout videoviewItemCollectLl,
      @NonNull TextView videoviewItemCollectTv, @NonNull ImageView videoviewItemCommentImg,
      @NonNull LinearLayout videoviewItemCommentLl, @NonNull TextView videoviewItemCommentTv,
      @NonNull ImageView videoviewItemPraiseImg, @NonNull LinearLayout videoviewItemPraiseLl,
      @NonNull TextView videoviewItemPraiseTv, @NonNull ImageView videoviewItemShareImg,
      @NonNull LinearLayout videoviewItemShareLl, @NonNull TextView videoviewItemShareTv) {
    this.rootView = rootView;
    this.videoviewItemCollectImg = videoviewItemCollectImg;
    this.videoviewItemCollectLl = videoviewItemCollectLl;
    this.videoviewItemCollectTv = videoviewItemCollectTv;
    this.videoviewItemCommentImg = videoviewItemCommentImg;
    this.videoviewItemCommentLl = videoviewItemCommentLl;
    this.videoviewItemCommentTv = videoviewItemCommentTv;
    this.videoviewItemPraiseImg = videoviewItemPraiseImg;
    this.videoviewItemPraiseLl = videoviewItemPraiseLl;
    this.videoviewItemPraiseTv = videoviewItemPraiseTv;
    this.videoviewItemShareImg = videoviewItemShareImg;
    this.videoviewItemShareLl = videoviewItemShareLl;
    this.videoviewItemShareTv = videoviewItemShareTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no parent-built layout params, and the
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build layout params for the root
    // while leaving it detached. Attaching is done by hand below, so the returned root is the
    // inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.item_video_list_bottom, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so breaking out of the block leaves id naming the
    // first missing view. Lookups run in the order listed: if both the collect icon and the share
    // label are absent, the error names only the collect icon id.
    missingId: {
      id = R.id.videoview_item_collect_img;
      // findViewById searches rootView and its descendants. A view with this id but of another
      // class throws ClassCastException at this assignment instead of reaching the null check.
      ImageView videoviewItemCollectImg = rootView.findViewById(id);
      if (videoviewItemCollectImg == null) {
        break missingId;
      }

      id = R.id.videoview_item_collect_ll;
      LinearLayout videoviewItemCollectLl = rootView.findViewById(id);
      if (videoviewItemCollectLl == null) {
        break missingId;
      }

      id = R.id.videoview_item_collect_tv;
      TextView videoviewItemCollectTv = rootView.findViewById(id);
      if (videoviewItemCollectTv == null) {
        break missingId;
      }

      id = R.id.videoview_item_comment_img;
      ImageView videoviewItemCommentImg = rootView.findViewById(id);
      if (videoviewItemCommentImg == null) {
        break missingId;
      }

      id = R.id.videoview_item_comment_ll;
      LinearLayout videoviewItemCommentLl = rootView.findViewById(id);
      if (videoviewItemCommentLl == null) {
        break missingId;
      }

      id = R.id.videoview_item_comment_tv;
      TextView videoviewItemCommentTv = rootView.findViewById(id);
      if (videoviewItemCommentTv == null) {
        break missingId;
      }

      id = R.id.videoview_item_praise_img;
      ImageView videoviewItemPraiseImg = rootView.findViewById(id);
      if (videoviewItemPraiseImg == null) {
        break missingId;
      }

      id = R.id.videoview_item_praise_ll;
      LinearLayout videoviewItemPraiseLl = rootView.findViewById(id);
      if (videoviewItemPraiseLl == null) {
        break missingId;
      }

      id = R.id.videoview_item_praise_tv;
      TextView videoviewItemPraiseTv = rootView.findViewById(id);
      if (videoviewItemPraiseTv == null) {
        break missingId;
      }

      id = R.id.videoview_item_share_img;
      ImageView videoviewItemShareImg = rootView.findViewById(id);
      if (videoviewItemShareImg == null) {
        break missingId;
      }

      id = R.id.videoview_item_share_ll;
      LinearLayout videoviewItemShareLl = rootView.findViewById(id);
      if (videoviewItemShareLl == null) {
        break missingId;
      }

      id = R.id.videoview_item_share_tv;
      TextView videoviewItemShareTv = rootView.findViewById(id);
      if (videoviewItemShareTv == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ItemVideoListBottomBinding((LinearLayout) rootView, videoviewItemCollectImg,
          videoviewItemCollectLl, videoviewItemCollectTv, videoviewItemCommentImg,
          videoviewItemCommentLl, videoviewItemCommentTv, videoviewItemPraiseImg,
          videoviewItemPraiseLl, videoviewItemPraiseTv, videoviewItemShareImg,
          videoviewItemShareLl, videoviewItemShareTv);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
