/*
 * Binds the blog selection list layout: a loading view, a recycler view and a SmartRefreshLayout,
 * under a FrameLayout root. bind finds the three children by id and either returns a fully
 * populated binding or throws. Every public field is therefore non-null once an instance exists.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.client.R;
import com.drabetro.client.view.loading.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentBlogSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rvBlogSelect;

  @NonNull
  public final SmartRefreshLayout srlBlogSelect;

  private FragmentBlogSelectBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView loadingView, @NonNull RecyclerView rvBlogSelect,
      @NonNull SmartRefreshLayout srlBlogSelect) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rvBlogSelect = rvBlogSelect;
    this.srlBlogSelect = srlBlogSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params for the root. The
    // root's layout_ attributes from the XML are dropped until the caller adds the view with its
    // own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blog_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvBlogSelect;
      RecyclerView rvBlogSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvBlogSelect == null) {
        break missingId;
      }

      id = R.id.srlBlogSelect;
      // srlBlogSelect is checked last, so a layout missing both it and rvBlogSelect reports
      // rvBlogSelect.
      SmartRefreshLayout srlBlogSelect = ViewBindings.findChildViewById(rootView, id);
      if (srlBlogSelect == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type fails here with
      // ClassCastException, even after all three children were found.
      return new FragmentBlogSelectBinding((FrameLayout) rootView, loadingView, rvBlogSelect,
          srlBlogSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
