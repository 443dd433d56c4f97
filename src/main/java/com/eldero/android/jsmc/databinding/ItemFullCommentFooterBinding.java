/*
 * Binds the item_full_comment_footer layout. inflate produces the root, and bind looks up three
 * views under it by ID, throwing on the first one that is absent. If all three are found, bind
 * casts the root to LinearLayout and builds the binding.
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

public final class ItemFullCommentFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commentFooterFlex;

  @NonNull
  public final TextView commentFooterTitle;

  @NonNull
  public final LinearLayout videoCommentFooter;

  private ItemFullCommentFooterBinding(@NonNull LinearLayout rootView,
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
  public static ItemFullCommentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is returned detached and without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullCommentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so the returned View is the footer root, not parent. Attaching happens in the
    // next step, if requested.
    View root = inflater.inflate(R.layout.item_full_comment_footer, parent, false);
    // Requires a non-null parent whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullCommentFooterBinding bind(@NonNull View rootView) {
    // Records the current lookup's ID so the failure message can name it.
    int id;
    // A break from any lookup skips the return and falls through to the exception, so the block's
    // end is reached only when all three views exist.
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

      // The cast happens only after all lookups succeed, so a root of another type raises
      // ClassCastException here.
      return new ItemFullCommentFooterBinding((LinearLayout) rootView, commentFooterFlex,
          commentFooterTitle, videoCommentFooter);
    }
    // Example: if comment_footer_title is absent, id holds R.id.comment_footer_title and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
