/*
 * Holds typed references to the views of activity_jhmp_page: a RelativeLayout root with a
 * FrameLayout container and two ImageViews. inflate builds the tree and passes it to bind. bind
 * looks up each required child by id and throws, naming the first id it can't find. As a result,
 * every field of a constructed instance refers to a view that was found.
 */
package com.eldero.android.weex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.weex.R;

public final class ActivityJhmpPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView jhpmCloseTv;

  @NonNull
  public final ImageView jhpmMoreTv;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * view.
   */
  private ActivityJhmpPageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView jhpmCloseTv,
      @NonNull ImageView jhpmMoreTv) {
    this.rootView = rootView;
    this.container = container;
    this.jhpmCloseTv = jhpmCloseTv;
    this.jhpmMoreTv = jhpmMoreTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJhmpPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJhmpPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root only when asked. parent serves for
    // layout params and is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_jhmp_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJhmpPageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the view that was
    // missing. Only a complete set of views reaches the return.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.jhpm_close_tv;
      ImageView jhpmCloseTv = rootView.findViewById(id);
      if (jhpmCloseTv == null) {
        break missingId;
      }

      id = R.id.jhpm_more_tv;
      ImageView jhpmMoreTv = rootView.findViewById(id);
      if (jhpmMoreTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityJhmpPageBinding((RelativeLayout) rootView, container, jhpmCloseTv,
          jhpmMoreTv);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
