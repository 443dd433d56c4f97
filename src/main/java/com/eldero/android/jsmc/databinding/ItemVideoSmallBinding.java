/*
 * Binds a small video item layout: a LinearLayout root holding a comment label and a JzvdStdTikTok
 * player view. inflate creates the tree and calls bind, which looks up both children by id in
 * order and throws an exception naming the first one missing. As a result, a returned binding
 * always has both fields set.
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
import com.eldero.android.jsmc.widget.JzvdStdTikTok;

public final class ItemVideoSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stdTiktokCommentAddTv;

  @NonNull
  public final JzvdStdTikTok videoPlayer;

  private ItemVideoSmallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stdTiktokCommentAddTv, @NonNull JzvdStdTikTok videoPlayer) {
    this.rootView = rootView;
    this.stdTiktokCommentAddTv = stdTiktokCommentAddTv;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the item view itself. It is added to
    // parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_video_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.std_tiktok_comment_add_tv;
      TextView stdTiktokCommentAddTv = rootView.findViewById(id);
      if (stdTiktokCommentAddTv == null) {
        break missingId;
      }

      id = R.id.video_player;
      // The assignment casts to JzvdStdTikTok, so a view with this id but of another class throws
      // ClassCastException instead of reaching the null check.
      JzvdStdTikTok videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new ItemVideoSmallBinding((LinearLayout) rootView, stdTiktokCommentAddTv, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
