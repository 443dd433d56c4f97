/*
 * Wraps the views of the activity_wxpage layout in one object whose fields are set once and never
 * change. inflate builds the layout and hands its root to bind, and bind can also be called on a
 * root that already exists. bind looks up three ids in a fixed order and creates the object only
 * when all of them are found. Otherwise it throws an exception naming the first id it could not
 * find.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;
import com.eldero.android.weex.databinding.FragmentWxpageBinding;
import com.eldero.android.widget.JmTopBar;

public final class ActivityWxpageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View topLineView;

  @NonNull
  public final JmTopBar topToolbar;

  @NonNull
  public final FragmentWxpageBinding wxpage;

  private ActivityWxpageBinding(@NonNull LinearLayout rootView, @NonNull View topLineView,
      @NonNull JmTopBar topToolbar, @NonNull FragmentWxpageBinding wxpage) {
    this.rootView = rootView;
    this.topLineView = topLineView;
    this.topToolbar = topToolbar;
    this.wxpage = wxpage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done by hand
    // below, so that bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_wxpage, parent, false);
    // When attachToParent is true, the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxpageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.top_line_view;
      View topLineView = rootView.findViewById(id);
      if (topLineView == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      JmTopBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.wxpage;
      View wxpage = rootView.findViewById(id);
      if (wxpage == null) {
        break missingId;
      }
      FragmentWxpageBinding binding_wxpage = FragmentWxpageBinding.bind(wxpage);

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWxpageBinding((LinearLayout) rootView, topLineView, topToolbar,
          binding_wxpage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
