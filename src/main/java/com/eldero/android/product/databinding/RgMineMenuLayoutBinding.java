/*
 * Binds the rg_mine_menu_layout view tree: a LinearLayout root with an icon, a text label and an
 * inner LinearLayout. inflate builds the tree from the resource and passes it to bind. bind fills
 * the public fields, which the private constructor stores. The root is exposed twice, as getRoot()
 * and as menuLl. A missing child makes bind throw a NullPointerException with the missing id's
 * resource name.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

public final class RgMineMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuIv;

  @NonNull
  public final LinearLayout menuLl;

  @NonNull
  public final TextView menuTv;

  @NonNull
  public final LinearLayout messageLl;

  /**
   * menuLl and rootView arrive as the same object from bind, so changes through either field
   * affect one view.
   */
  private RgMineMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuIv,
      @NonNull LinearLayout menuLl, @NonNull TextView menuTv, @NonNull LinearLayout messageLl) {
    this.rootView = rootView;
    this.menuIv = menuIv;
    this.menuLl = menuLl;
    this.menuTv = menuTv;
    this.messageLl = messageLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RgMineMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgMineMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater itself, so the returned view is this
    // layout's root, whatever attachToParent is.
    View root = inflater.inflate(R.layout.rg_mine_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgMineMenuLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.menu_iv;
      ImageView menuIv = rootView.findViewById(id);
      if (menuIv == null) {
        break missingId;
      }

      // Not a lookup: menuLl is the root cast to LinearLayout, so it can never be null. Placing it
      // between lookups does not touch id, so a failure of menu_tv below still reports menu_tv.
      LinearLayout menuLl = (LinearLayout) rootView;

      id = R.id.menu_tv;
      TextView menuTv = rootView.findViewById(id);
      if (menuTv == null) {
        break missingId;
      }

      id = R.id.message_ll;
      // message_ll is a separate inner LinearLayout found by id, unlike menuLl, so it needs the
      // null check.
      LinearLayout messageLl = rootView.findViewById(id);
      if (messageLl == null) {
        break missingId;
      }

      return new RgMineMenuLayoutBinding((LinearLayout) rootView, menuIv, menuLl, menuTv,
          messageLl);
    }
    // id is the last one assigned before the break, so the name is always that of the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
