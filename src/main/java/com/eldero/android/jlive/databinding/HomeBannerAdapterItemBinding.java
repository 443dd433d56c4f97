package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;
import com.stx.xhb.androidx.XBanner;

/**
 * Binding for home_banner_adapter_item, which holds a single XBanner under a RelativeLayout root.
 */
public final class HomeBannerAdapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XBanner banner;

  private HomeBannerAdapterItemBinding(@NonNull RelativeLayout rootView, @NonNull XBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of HomeBannerAdapterItemBinding.
   *
   * @param layoutInflater The LayoutInflater used to inflate the Layout.
   * @return A new instance of HomeBannerAdapterItemBinding
   */
  @NonNull
  public static HomeBannerAdapterItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Inflating without a parent drops the layout attributes of the root.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates a new instance of HomeBannerAdapterItemBinding.
   *
   * @param layoutInflater The LayoutInflater used to inflate the Layout.
   * @param attachToParent Whether to attach the inflated hierarchy to the parent or not.
   * @return A new instance of HomeBannerAdapterItemBinding
   */
  @NonNull
  public static HomeBannerAdapterItemBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the root itself; addView below handles attachment and
    // needs a non-null parent.
    View root = layoutInflater.inflate(R.layout.home_banner_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the layout and returns a new instance of HomeBannerAdapterItemBinding.
   *
   * @param rootView The root RelativeLayout which has the layout.
   * @return A new instance of HomeBannerAdapterItemBinding
   */
  @NonNull
  public static HomeBannerAdapterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // This block has only one lookup, so on failure id is always R.id.banner.
    missingId: {
      id = R.id.banner;
      XBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new HomeBannerAdapterItemBinding((RelativeLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
