/*
 * Binds the ssp_photo_brower_activity layout to four typed fields: an indicator LinearLayout, a
 * bottom RelativeLayout, a ViewPager and a TopToolBar. The inflate overloads create the tree from
 * R.layout.ssp_photo_brower_activity and pass the root to bind. bind resolves each child by id
 * under that root and builds the instance only when all four are present. The instance keeps only
 * the references and the RelativeLayout root that getRoot returns.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.eldero.android.photobrowse.widget.TopToolBar;
import com.eldero.android.product.R;

public final class SspPhotoBrowerActivityBinding implements ViewBinding {
  /**
   * This is the exact view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout indicatorLl;

  @NonNull
  public final RelativeLayout pictureBottom;

  @NonNull
  public final ViewPager pictureViewPager;

  @NonNull
  public final TopToolBar topToolbar;

  private SspPhotoBrowerActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout indicatorLl, @NonNull RelativeLayout pictureBottom,
      @NonNull ViewPager pictureViewPager, @NonNull TopToolBar topToolbar) {
    this.rootView = rootView;
    this.indicatorLl = indicatorLl;
    this.pictureBottom = pictureBottom;
    this.pictureViewPager = pictureViewPager;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SspPhotoBrowerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SspPhotoBrowerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root, which bind
    // searches and casts. The parent is passed only so that layout params are created for it.
    View root = inflater.inflate(R.layout.ssp_photo_brower_activity, parent, false);
    if (attachToParent) {
      // Adding by hand after inflating has the same effect as attaching, while root stays the
      // layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SspPhotoBrowerActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.indicator_ll;
      LinearLayout indicatorLl = rootView.findViewById(id);
      if (indicatorLl == null) {
        break missingId;
      }

      id = R.id.picture_bottom;
      RelativeLayout pictureBottom = rootView.findViewById(id);
      if (pictureBottom == null) {
        break missingId;
      }

      id = R.id.picture_viewPager;
      ViewPager pictureViewPager = rootView.findViewById(id);
      if (pictureViewPager == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      TopToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SspPhotoBrowerActivityBinding((RelativeLayout) rootView, indicatorLl,
          pictureBottom, pictureViewPager, topToolbar);
    }
    // If only top_toolbar is absent, the first three lookups succeed and the reported name is the
    // one for R.id.top_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
