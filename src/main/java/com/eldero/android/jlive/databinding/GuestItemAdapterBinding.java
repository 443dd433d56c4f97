package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;

/**
 * Binding for one guest_item_adapter row: a delete image and a guest text, both required.
 */
public final class GuestItemAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView tvGuest;

  private GuestItemAdapterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteIv,
      @NonNull TextView tvGuest) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.tvGuest = tvGuest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of GuestItemAdapterBinding.
   *
   * @param layoutInflater The LayoutInflater used to inflate the Layout.
   * @return A new instance of GuestItemAdapterBinding
   */
  @NonNull
  public static GuestItemAdapterBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not applied. Use the three-argument form when a parent is available.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates a new instance of GuestItemAdapterBinding.
   *
   * @param layoutInflater The LayoutInflater used to inflate the Layout.
   * @param attachToParent Whether to attach the inflated hierarchy to the parent or not.
   * @return A new instance of GuestItemAdapterBinding
   */
  @NonNull
  public static GuestItemAdapterBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching, if asked for, happens below.
    View root = layoutInflater.inflate(R.layout.guest_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the layout and returns a new instance of GuestItemAdapterBinding.
   *
   * @param rootView The root RelativeLayout which has the layout.
   * @return A new instance of GuestItemAdapterBinding
   */
  @NonNull
  public static GuestItemAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // delete_iv is checked before tv_guest, so if both are missing the exception names delete_iv.
    missingId: {
      id = R.id.delete_iv;
      ImageView deleteIv = rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.tv_guest;
      TextView tvGuest = rootView.findViewById(id);
      if (tvGuest == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new GuestItemAdapterBinding((RelativeLayout) rootView, deleteIv, tvGuest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
