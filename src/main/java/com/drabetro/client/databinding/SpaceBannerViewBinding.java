/*
 * Binds a banner layout to typed fields for its album list, pointer view, album container and
 * banner view. inflate builds the tree from the layout resource and hands it to bind. bind checks
 * the required children in a fixed order and throws on the first one missing. spaceView is not
 * looked up; it is the root itself.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.client.R;
import com.drabetro.client.view.NestedVerticalRecyclerview;
import com.drabetro.client.view.banner.BannerPointerView;
import com.drabetro.client.view.banner.CustomXBanner;

public final class SpaceBannerViewBinding implements ViewBinding {
  /**
   * Holds the root given to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedVerticalRecyclerview albumRecyclerView;

  @NonNull
  public final BannerPointerView pointerView;

  @NonNull
  public final RelativeLayout rlAlbum;

  /**
   * The same object as the root. bind assigns it by casting rootView, not through a lookup.
   */
  @NonNull
  public final RelativeLayout spaceView;

  @NonNull
  public final CustomXBanner xBannerView;

  private SpaceBannerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedVerticalRecyclerview albumRecyclerView,
      @NonNull BannerPointerView pointerView, @NonNull RelativeLayout rlAlbum,
      @NonNull RelativeLayout spaceView, @NonNull CustomXBanner xBannerView) {
    this.rootView = rootView;
    this.albumRecyclerView = albumRecyclerView;
    this.pointerView = pointerView;
    this.rlAlbum = rlAlbum;
    this.spaceView = spaceView;
    this.xBannerView = xBannerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attach set to false; any attaching
    // happens on the next line.
    View root = inflater.inflate(R.layout.space_banner_view, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceBannerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break from this block leaves id set to the lookup that failed. For example, if
    // albumRecyclerView and pointerView resolve but rlAlbum does not, the error names R.id.rlAlbum
    // and xBannerView is never searched for.
    missingId: {
      id = R.id.albumRecyclerView;
      NestedVerticalRecyclerview albumRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (albumRecyclerView == null) {
        break missingId;
      }

      id = R.id.pointerView;
      BannerPointerView pointerView = ViewBindings.findChildViewById(rootView, id);
      if (pointerView == null) {
        break missingId;
      }

      id = R.id.rlAlbum;
      RelativeLayout rlAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbum == null) {
        break missingId;
      }

      // Has no null check, because the root is always present. A root that is not a RelativeLayout
      // throws a ClassCastException here, before xBannerView is searched for.
      RelativeLayout spaceView = (RelativeLayout) rootView;

      id = R.id.xBannerView;
      CustomXBanner xBannerView = ViewBindings.findChildViewById(rootView, id);
      if (xBannerView == null) {
        break missingId;
      }

      return new SpaceBannerViewBinding((RelativeLayout) rootView, albumRecyclerView, pointerView,
          rlAlbum, spaceView, xBannerView);
    }
    // Runs only when a lookup failed. The resource name of the failing ID becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
