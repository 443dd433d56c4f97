/*
 * Typed view holder for activity_wxpage: a LinearLayout root with a JmTopBar and an included
 * fragment_wxpage layout. bind finds each child by id and wraps the included layout's root in a
 * FragmentWxpageBinding. A missing view inside that nested bind therefore throws from here as
 * well.
 */
package com.eldero.android.weex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.weex.R;
import com.eldero.android.widget.JmTopBar;

public final class ActivityWxpageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JmTopBar topbar;

  @NonNull
  public final FragmentWxpageBinding wxpage;

  /**
   * Private, so instances come only from bind after both children are found.
   */
  private ActivityWxpageBinding(@NonNull LinearLayout rootView, @NonNull JmTopBar topbar,
      @NonNull FragmentWxpageBinding wxpage) {
    this.rootView = rootView;
    this.topbar = topbar;
    this.wxpage = wxpage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxpageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation, and attaching happens separately
    // afterwards. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wxpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxpageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that the error after the block names the view that was
    // absent.
    missingId: {
      id = R.id.topbar;
      JmTopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.wxpage;
      View wxpage = rootView.findViewById(id);
      if (wxpage == null) {
        break missingId;
      }
      // The included layout's root carries the wxpage id. Its own children are checked by
      // FragmentWxpageBinding.bind, which throws with its own missing id.
      FragmentWxpageBinding binding_wxpage = FragmentWxpageBinding.bind(wxpage);

      // Casting assumes the layout's root is a LinearLayout.
      return new ActivityWxpageBinding((LinearLayout) rootView, topbar, binding_wxpage);
    }
    // Turns the int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
