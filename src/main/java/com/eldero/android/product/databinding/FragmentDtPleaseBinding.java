/*
 * Binds the fragment_dt_please layout: a LinearLayout root holding a TabLayout, a ViewPager and a
 * FrameLayout, found by id in bind. inflate reads the layout and calls bind, and the final
 * references keep each instance tied to the one tree it was made from. The class only holds the
 * views; linking tbTitle to columnVp is left to whoever uses the binding.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldero.android.product.R;

public final class FragmentDtPleaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager columnVp;

  @NonNull
  public final FrameLayout flBody;

  @NonNull
  public final TabLayout tbTitle;

  private FragmentDtPleaseBinding(@NonNull LinearLayout rootView, @NonNull ViewPager columnVp,
      @NonNull FrameLayout flBody, @NonNull TabLayout tbTitle) {
    this.rootView = rootView;
    this.columnVp = columnVp;
    this.flBody = flBody;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDtPleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no parent layout params and must be added to a hierarchy by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDtPleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dt_please, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDtPleaseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Order is column_vp, fl_body, tb_title; for example, with column_vp present and fl_body
    // absent, id holds R.id.fl_body when the block is left and tb_title is never looked up.
    missingId: {
      id = R.id.column_vp;
      ViewPager columnVp = rootView.findViewById(id);
      if (columnVp == null) {
        break missingId;
      }

      id = R.id.fl_body;
      FrameLayout flBody = rootView.findViewById(id);
      if (flBody == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TabLayout tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      return new FragmentDtPleaseBinding((LinearLayout) rootView, columnVp, flBody, tbTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
