/*
 * Wraps the alipay_login_activity layout, whose root is a RelativeLayout with no child views bound
 * by id; inflate produces that root and bind only null-checks it and stores it.
 */
package com.eldero.android.jssdklib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jssdklib.R;

import java.util.Objects;

public final class AlipayLoginActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AlipayLoginActivityBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlipayLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlipayLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alipay_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlipayLoginActivityBinding bind(@NonNull View rootView) {
    // No child lookups are made, so the only checks are this null check and the RelativeLayout
    // cast below, which throws ClassCastException for any other root type.
    Objects.requireNonNull(rootView, "rootView");

    return new AlipayLoginActivityBinding((RelativeLayout) rootView);
  }
}
