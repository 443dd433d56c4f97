/*
 * Wraps one dining card row and exposes its name text view and the icon shown for selection, under
 * a RelativeLayout root. inflate builds the row layout and delegates to bind. bind resolves the
 * children by id in a fixed order and throws NullPointerException carrying the resource name of
 * the first one not found.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.client.R;

public final class DiningCardsItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView selectedIconView;

  private DiningCardsItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nameView, @NonNull ImageView selectedIconView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.selectedIconView = selectedIconView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiningCardsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiningCardsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dining_cards_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiningCardsItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor. At that point id still
    // holds the failing resource id, which is what the message below reports. For example, if
    // nameView is present but selectedIconView is absent, the message names selectedIconView.
    missingId: {
      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.selectedIconView;
      ImageView selectedIconView = ViewBindings.findChildViewById(rootView, id);
      if (selectedIconView == null) {
        break missingId;
      }

      return new DiningCardsItemViewBinding((RelativeLayout) rootView, nameView, selectedIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
