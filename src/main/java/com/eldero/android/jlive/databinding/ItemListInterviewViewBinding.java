/*
 * Inflates item_list_interview_view and exposes its RelativeLayout root, a FrameLayout, two
 * ImageViews and a TextView as public final fields. Both inflate overloads hand the new root to
 * bind, which looks up content_fl, content_iv, content_tv and play_iv in that order. The first
 * lookup that returns null ends the search and becomes a NullPointerException naming that id. A
 * holder is therefore returned only with all four views present.
 */
package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;

public final class ItemListInterviewViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView playIv;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemListInterviewViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFl, @NonNull ImageView contentIv, @NonNull TextView contentTv,
      @NonNull ImageView playIv) {
    this.rootView = rootView;
    this.contentFl = contentFl;
    this.contentIv = contentIv;
    this.contentTv = contentTv;
    this.playIv = playIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListInterviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is created without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListInterviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; if attaching is requested, it happens through addView
    // right after.
    View root = inflater.inflate(R.layout.item_list_interview_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListInterviewViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_fl;
      FrameLayout contentFl = rootView.findViewById(id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.content_iv;
      ImageView contentIv = rootView.findViewById(id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.play_iv;
      ImageView playIv = rootView.findViewById(id);
      if (playIv == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemListInterviewViewBinding((RelativeLayout) rootView, contentFl, contentIv,
          contentTv, playIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
