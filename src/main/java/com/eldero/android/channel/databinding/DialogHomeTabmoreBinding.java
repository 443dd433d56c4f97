/*
 * Binds the dialog_home_tabmore layout, whose root is itself the GridView, so the root and
 * dialogMoreGridview are the same object and no child lookup is needed.
 */
package com.eldero.android.channel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.channel.R;

public final class DialogHomeTabmoreBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView dialogMoreGridview;

  private DialogHomeTabmoreBinding(@NonNull GridView rootView,
      @NonNull GridView dialogMoreGridview) {
    this.rootView = rootView;
    this.dialogMoreGridview = dialogMoreGridview;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeTabmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeTabmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the GridView itself. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_home_tabmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeTabmoreBinding bind(@NonNull View rootView) {
    // An explicit null check replaces the id lookup used in the other bindings, since there is no
    // child whose id could be reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GridView dialogMoreGridview = (GridView) rootView;

    return new DialogHomeTabmoreBinding((GridView) rootView, dialogMoreGridview);
  }
}
