package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_mine_end. Its three views are all required, and bind throws if any of them
 * is absent.
 */
public final class FragmentMineEndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvEnd;

  private FragmentMineEndBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvEnd) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.refresh = refresh;
    this.rvEnd = rvEnd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of FragmentMineEndBinding.
   *
   * @param layoutInflater The LayoutInflater used to inflate the Layout.
   * @return A new instance of FragmentMineEndBinding
   */
  @NonNull
  public static FragmentMineEndBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates a new instance of FragmentMineEndBinding.
   *
   * @param layoutInflater The LayoutInflater used to inflate the Layout.
   * @param attachToParent Whether to attach the inflated hierarchy to the parent or not.
   * @return A new instance of FragmentMineEndBinding
   */
  @NonNull
  public static FragmentMineEndBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing false keeps the inflater from
    // attaching, so the root is added once, below.
    View root = layoutInflater.inflate(R.layout.fragment_mine_end, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the layout and returns a new instance of FragmentMineEndBinding.
   *
   * @param rootView The root RelativeLayout which has the layout.
   * @return A new instance of FragmentMineEndBinding
   */
  @NonNull
  public static FragmentMineEndBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order ll_empty, refresh, rv_end. The first null breaks to the throw,
    // which names that view from id.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_end;
      RecyclerView rvEnd = rootView.findViewById(id);
      if (rvEnd == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentMineEndBinding((RelativeLayout) rootView, llEmpty, refresh, rvEnd);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/rv_end for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
