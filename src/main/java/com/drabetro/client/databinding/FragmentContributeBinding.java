/*
 * Binds the contribute fragment layout: two FrameLayout children and a tab indicator, under a
 * FrameLayout root. inflate creates the views from the layout. bind pulls out each child by id and
 * throws NullPointerException with the resource name of the first one missing.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.client.R;
import com.drabetro.client.view.magicindicator.TabMagicIndicator;

public final class FragmentContributeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMagicIndicator;

  @NonNull
  public final TabMagicIndicator magicIndicator;

  /**
   * A plain FrameLayout whose own children are not bound or checked here; bind only requires the
   * container itself to exist.
   */
  @NonNull
  public final FrameLayout newsContainer;

  private FragmentContributeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMagicIndicator, @NonNull TabMagicIndicator magicIndicator,
      @NonNull FrameLayout newsContainer) {
    this.rootView = rootView;
    this.flMagicIndicator = flMagicIndicator;
    this.magicIndicator = magicIndicator;
    this.newsContainer = newsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContributeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flMagicIndicator and magicIndicator are looked up independently from the root. bind does
      // not require one to be nested in the other, only that both exist somewhere below the root.
      id = R.id.flMagicIndicator;
      FrameLayout flMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flMagicIndicator == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      TabMagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.newsContainer;
      FrameLayout newsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsContainer == null) {
        break missingId;
      }

      return new FragmentContributeBinding((FrameLayout) rootView, flMagicIndicator, magicIndicator,
          newsContainer);
    }
    // This is reached only through break missingId, so id is always assigned here. The exception
    // type is NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
