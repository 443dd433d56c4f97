/*
 * Wraps the rg_general_top_layout view tree so callers get typed, direct references instead of
 * repeated id lookups. inflate builds the tree from the layout resource and always passes its root
 * to bind. bind finds each required child by id and keeps it in a public final field. The root is
 * itself a RelativeLayout and also serves as topRl. If a child is missing, bind throws a
 * NullPointerException naming that id rather than returning a binding with null fields.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

public final class RgGeneralTopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topLineView;

  @NonNull
  public final ImageView topRightIv;

  @NonNull
  public final RelativeLayout topRl;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has succeeded; no
   * field of a constructed binding is null.
   */
  private RgGeneralTopLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftIv,
      @NonNull TextView titleTv, @NonNull View topLineView, @NonNull ImageView topRightIv,
      @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.leftIv = leftIv;
    this.titleTv = titleTv;
    this.topLineView = topLineView;
    this.topRightIv = topRightIv;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RgGeneralTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgGeneralTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params of the parent's type, but
    // attachment is false here. Attaching happens just below, so the same root view reaches bind
    // in both cases.
    View root = inflater.inflate(R.layout.rg_general_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgGeneralTopLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.left_iv;
      ImageView leftIv = rootView.findViewById(id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_line_view;
      View topLineView = rootView.findViewById(id);
      if (topLineView == null) {
        break missingId;
      }

      id = R.id.top_right_iv;
      ImageView topRightIv = rootView.findViewById(id);
      if (topRightIv == null) {
        break missingId;
      }

      // topRl is not looked up by id: it is the root cast to RelativeLayout, so getRoot() and
      // topRl return the same object. A root of any other type fails this cast with
      // ClassCastException.
      RelativeLayout topRl = (RelativeLayout) rootView;

      return new RgGeneralTopLayoutBinding((RelativeLayout) rootView, leftIv, titleTv, topLineView,
          topRightIv, topRl);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns it into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
