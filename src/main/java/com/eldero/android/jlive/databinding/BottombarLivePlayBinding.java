/*
 * Binds the bottombar_live_play layout, a LinearLayout row with collect, comment, like and share
 * controls plus a like label. inflate builds the tree and passes the root to bind. bind finds the
 * five children by id in field order and hands them to the private constructor. A missing child
 * throws, so every public field is set once and is non-null.
 */
package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;
import com.eldero.android.complat.widget.roundwidget.JmRoundTextView;

public final class BottombarLivePlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectIv;

  /**
   * Typed as JmRoundTextView, so the view with id comment_tv must be that class or a subclass;
   * otherwise the assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final JmRoundTextView commentTv;

  @NonNull
  public final ImageView likeBtn;

  @NonNull
  public final TextView likeTv;

  @NonNull
  public final ImageView shareIv;

  /**
   * Parameter order follows field order. Several ImageView parameters sit side by side, so a
   * swapped argument would still compile but would bind the wrong icon.
   */
  private BottombarLivePlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView collectIv,
      @NonNull JmRoundTextView commentTv, @NonNull ImageView likeBtn, @NonNull TextView likeTv,
      @NonNull ImageView shareIv) {
    this.rootView = rootView;
    this.collectIv = collectIv;
    this.commentTv = commentTv;
    this.likeBtn = likeBtn;
    this.likeTv = likeTv;
    this.shareIv = shareIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottombarLivePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottombarLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so addView alone decides attaching; passing attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bottombar_live_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottombarLivePlayBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id for the error message.
    int id;
    // If like_tv is the first missing view, the three earlier lookups have succeeded, id holds
    // R.id.like_tv, and share_iv is never searched.
    missingId: {
      id = R.id.collect_iv;
      ImageView collectIv = rootView.findViewById(id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      JmRoundTextView commentTv = rootView.findViewById(id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.like_btn;
      ImageView likeBtn = rootView.findViewById(id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.like_tv;
      TextView likeTv = rootView.findViewById(id);
      if (likeTv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the root must be a LinearLayout for the cast to
      // succeed.
      return new BottombarLivePlayBinding((LinearLayout) rootView, collectIv, commentTv, likeBtn,
          likeTv, shareIv);
    }
    // Resolves the stored id to its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
