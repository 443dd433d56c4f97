/*
 * Binds the rg_mine_cardmore_activity layout: a LinearLayout with two image views and an embedded
 * top bar. The top bar is exposed as a nested RgGeneralTopLayoutBinding rather than a raw view.
 * inflate builds the tree and passes it to bind. bind resolves the two images, then hands the
 * top_rl view to the nested binding's bind, which resolves the bar's own children. A missing view
 * at either level raises a NullPointerException naming its id.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

public final class RgMineCardmoreActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cakeIv;

  @NonNull
  public final ImageView foodcardIv;

  /**
   * Holds a whole binding, not a view, so callers reach the bar's title and icons as topRl.titleTv
   * and so on.
   */
  @NonNull
  public final RgGeneralTopLayoutBinding topRl;

  private RgMineCardmoreActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView cakeIv,
      @NonNull ImageView foodcardIv, @NonNull RgGeneralTopLayoutBinding topRl) {
    this.rootView = rootView;
    this.cakeIv = cakeIv;
    this.foodcardIv = foodcardIv;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RgMineCardmoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgMineCardmoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only when asked, so bind always receives this
    // layout's own root.
    View root = inflater.inflate(R.layout.rg_mine_cardmore_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgMineCardmoreActivityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cake_iv;
      ImageView cakeIv = rootView.findViewById(id);
      if (cakeIv == null) {
        break missingId;
      }

      id = R.id.foodcard_iv;
      ImageView foodcardIv = rootView.findViewById(id);
      if (foodcardIv == null) {
        break missingId;
      }

      id = R.id.top_rl;
      // Fetched as a plain View because it is only passed on to the nested binding, which casts it
      // to RelativeLayout and looks up its children.
      View topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }
      // A failure inside the nested bind throws from there, with that layout's missing id such as
      // title_tv. It never reaches this method's error path, whose id would still read top_rl.
      RgGeneralTopLayoutBinding binding_topRl = RgGeneralTopLayoutBinding.bind(topRl);

      return new RgMineCardmoreActivityBinding((LinearLayout) rootView, cakeIv, foodcardIv,
          binding_topRl);
    }
    // Reached only by a break, with id set to the first of cake_iv, foodcard_iv or top_rl that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
