/*
 * Binds the blog select main fragment under a FrameLayout root. It exposes a floating dialog view,
 * a header background image, a tab indicator with background, and a NoScrollSlideViewPager.
 * Building goes inflate then bind; bind resolves the four children by id and returns the binding
 * only when all of them exist. Every field is final, so a binding always points at the views of
 * the one layout it was built from.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.client.R;
import com.drabetro.client.view.advertisement.FloatDialogView;
import com.drabetro.client.view.magicindicator.TabMagicIndicatorWithBg;
import com.drabetro.client.view.viewpager.NoScrollSlideViewPager;

public final class FragmentBlogSelectMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatDialogView floatDialogView;

  @NonNull
  public final ImageView headerBgView;

  @NonNull
  public final TabMagicIndicatorWithBg magicIndicator;

  @NonNull
  public final NoScrollSlideViewPager viewPager;

  private FragmentBlogSelectMainBinding(@NonNull FrameLayout rootView,
      @NonNull FloatDialogView floatDialogView, @NonNull ImageView headerBgView,
      @NonNull TabMagicIndicatorWithBg magicIndicator,
      @NonNull NoScrollSlideViewPager viewPager) {
    this.rootView = rootView;
    this.floatDialogView = floatDialogView;
    this.headerBgView = headerBgView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogSelectMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogSelectMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blog_select_main, parent, false);
    // addView runs only after inflation without attaching, so the view is never added twice. The
    // caller must pass a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogSelectMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.floatDialogView;
      FloatDialogView floatDialogView = ViewBindings.findChildViewById(rootView, id);
      if (floatDialogView == null) {
        break missingId;
      }

      id = R.id.headerBgView;
      ImageView headerBgView = ViewBindings.findChildViewById(rootView, id);
      if (headerBgView == null) {
        break missingId;
      }

      // magicIndicator and viewPager use the same ids as FragmentBlogMainBinding's lookups, but
      // here they are expected to be TabMagicIndicatorWithBg and NoScrollSlideViewPager.
      // findChildViewById returns a generic type, so a view of another class under that id fails
      // with ClassCastException at this assignment.
      id = R.id.magicIndicator;
      TabMagicIndicatorWithBg magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollSlideViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentBlogSelectMainBinding((FrameLayout) rootView, floatDialogView, headerBgView,
          magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
