/*
 * Binds the rg_comment_activity layout: a LinearLayout root with a SingleLayoutListView, a
 * TextView, a JmStatusView and a JmTopBar, all required. Either inflate overload builds the tree
 * and passes it to bind. bind looks up the four ids in a fixed order and throws
 * NullPointerException naming the first one absent, so a returned binding never has a null field.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;
import com.eldero.android.widget.JmStatusView;
import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.widget.SingleLayoutListView;

public final class RgCommentActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SingleLayoutListView commentList;

  @NonNull
  public final TextView commentWriteTv;

  @NonNull
  public final JmStatusView statusView;

  @NonNull
  public final JmTopBar topToolbar;

  /**
   * Private, so only bind creates instances, after all four lookups have succeeded.
   */
  private RgCommentActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SingleLayoutListView commentList, @NonNull TextView commentWriteTv,
      @NonNull JmStatusView statusView, @NonNull JmTopBar topToolbar) {
    this.rootView = rootView;
    this.commentList = commentList;
    this.commentWriteTv = commentWriteTv;
    this.statusView = statusView;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RgCommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgCommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, which bind needs. Attaching
    // is done below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.rg_comment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgCommentActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup, so the code
    // after the block knows which view was missing.
    missingId: {
      id = R.id.comment_list;
      SingleLayoutListView commentList = rootView.findViewById(id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.comment_write_tv;
      TextView commentWriteTv = rootView.findViewById(id);
      if (commentWriteTv == null) {
        break missingId;
      }

      id = R.id.status_view;
      JmStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      JmTopBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new RgCommentActivityBinding((LinearLayout) rootView, commentList, commentWriteTv,
          statusView, topToolbar);
    }
    // getResourceName gives the readable name of the missing id, so a tree lacking top_toolbar,
    // say, is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
