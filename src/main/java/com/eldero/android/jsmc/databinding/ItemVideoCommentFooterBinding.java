/*
 * Binds the item_video_comment_footer layout to an ImageView, a TextView and a LinearLayout, all
 * found by id under a LinearLayout root. inflate builds the layout and defers to bind. bind checks
 * the three ids in turn and throws a NullPointerException naming the first one missing.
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

public final class ItemVideoCommentFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commentFooterFlex;

  @NonNull
  public final TextView commentFooterTitle;

  /**
   * Found by id like the other two views. findViewById also matches the view it is called on, so
   * if the root carries this id, this field is the same object as rootView.
   */
  @NonNull
  public final LinearLayout videoCommentFooter;

  private ItemVideoCommentFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commentFooterFlex, @NonNull TextView commentFooterTitle,
      @NonNull LinearLayout videoCommentFooter) {
    this.rootView = rootView;
    this.commentFooterFlex = commentFooterFlex;
    this.commentFooterTitle = commentFooterTitle;
    this.videoCommentFooter = videoCommentFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCommentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCommentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that root is the inflated view, not the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_video_comment_footer, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCommentFooterBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // For example, if comment_footer_flex is found but comment_footer_title is not, id is
    // R.id.comment_footer_title at the break, and video_comment_footer is never looked up.
    missingId: {
      id = R.id.comment_footer_flex;
      ImageView commentFooterFlex = rootView.findViewById(id);
      if (commentFooterFlex == null) {
        break missingId;
      }

      id = R.id.comment_footer_title;
      TextView commentFooterTitle = rootView.findViewById(id);
      if (commentFooterTitle == null) {
        break missingId;
      }

      id = R.id.video_comment_footer;
      LinearLayout videoCommentFooter = rootView.findViewById(id);
      if (videoCommentFooter == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ItemVideoCommentFooterBinding((LinearLayout) rootView, commentFooterFlex,
          commentFooterTitle, videoCommentFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the full resource, for example
    // com.eldero.android.jsmc:id/video_comment_footer when only the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
