/*
 * Binds the blog main fragment layout under a FrameLayout root: a release progress view, a tab
 * indicator and a ViewPager. inflate builds the layout and passes its root to bind. bind needs all
 * three children and throws NullPointerException naming the first missing id; otherwise it returns
 * a binding whose fields are all non-null.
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
import androidx.viewpager.widget.ViewPager;

import com.drabetro.client.R;
import com.drabetro.client.view.BlogReleaseProgressView;
import com.drabetro.client.view.magicindicator.TabMagicIndicator;

public final class FragmentBlogMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlogReleaseProgressView blogReleaseProgressView;

  @NonNull
  public final TabMagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private FragmentBlogMainBinding(@NonNull FrameLayout rootView,
      @NonNull BlogReleaseProgressView blogReleaseProgressView,
      @NonNull TabMagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.blogReleaseProgressView = blogReleaseProgressView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only so the root's layout params can be resolved against it.
    // Passing false keeps inflate from attaching, and the explicit addView below attaches only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_blog_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when the block is left early, id is exactly
    // the resource that was not found. Example: if blogReleaseProgressView and magicIndicator are
    // present but viewPager is absent, the third check breaks out and the message names viewPager.
    missingId: {
      id = R.id.blogReleaseProgressView;
      BlogReleaseProgressView blogReleaseProgressView = ViewBindings.findChildViewById(rootView, id);
      if (blogReleaseProgressView == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      TabMagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentBlogMainBinding((FrameLayout) rootView, blogReleaseProgressView,
          magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
