/*
 * Binds R.layout.mine_foodcard_activity. After inflation, bind looks up eleven views by ID: ten
 * are stored directly, and the view under top_rl is handed to RgGeneralTopLayoutBinding.bind,
 * whose result is stored instead of the raw view. Lookups stop at the first missing ID and throw,
 * so an instance exists only when every lookup succeeded. The nested bind runs only after this
 * class has found all of its direct children.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;
import com.eldero.android.expection.EmptyExpection;

public final class MineFoodcardActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cardAddLl;

  @NonNull
  public final LinearLayout cardCostLl;

  @NonNull
  public final TextView cardnumTv;

  @NonNull
  public final TextView cardvalueTv;

  @NonNull
  public final ImageView codeIv;

  @NonNull
  public final TextView foodcatdTitle;

  @NonNull
  public final ImageView lookIv;

  @NonNull
  public final LinearLayout mainLl;

  /**
   * EmptyExpection is a project view class; the view with ID nodata_exp must be of this class or
   * the assignment in bind fails.
   */
  @NonNull
  public final EmptyExpection nodataExp;

  @NonNull
  public final LinearLayout refreshLl;

  /**
   * Holds the binding built from the view found under top_rl, not that view itself; its widgets
   * are reached through that binding's own fields.
   */
  @NonNull
  public final RgGeneralTopLayoutBinding topRl;

  private MineFoodcardActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cardAddLl, @NonNull LinearLayout cardCostLl,
      @NonNull TextView cardnumTv, @NonNull TextView cardvalueTv, @NonNull ImageView codeIv,
      @NonNull TextView foodcatdTitle, @NonNull ImageView lookIv, @NonNull LinearLayout mainLl,
      @NonNull EmptyExpection nodataExp, @NonNull LinearLayout refreshLl,
      @NonNull RgGeneralTopLayoutBinding topRl) {
    this.rootView = rootView;
    this.cardAddLl = cardAddLl;
    this.cardCostLl = cardCostLl;
    this.cardnumTv = cardnumTv;
    this.cardvalueTv = cardvalueTv;
    this.codeIv = codeIv;
    this.foodcatdTitle = foodcatdTitle;
    this.lookIv = lookIv;
    this.mainLl = mainLl;
    this.nodataExp = nodataExp;
    this.refreshLl = refreshLl;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFoodcardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFoodcardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root, which bind needs, rather than
    // parent.
    View root = inflater.inflate(R.layout.mine_foodcard_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFoodcardActivityBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error after the block can name the first one that was
    // not found.
    int id;
    missingId: {
      id = R.id.card_add_ll;
      LinearLayout cardAddLl = rootView.findViewById(id);
      if (cardAddLl == null) {
        break missingId;
      }

      id = R.id.card_cost_ll;
      LinearLayout cardCostLl = rootView.findViewById(id);
      if (cardCostLl == null) {
        break missingId;
      }

      id = R.id.cardnum_tv;
      TextView cardnumTv = rootView.findViewById(id);
      if (cardnumTv == null) {
        break missingId;
      }

      id = R.id.cardvalue_tv;
      TextView cardvalueTv = rootView.findViewById(id);
      if (cardvalueTv == null) {
        break missingId;
      }

      id = R.id.code_iv;
      ImageView codeIv = rootView.findViewById(id);
      if (codeIv == null) {
        break missingId;
      }

      id = R.id.foodcatd_title;
      TextView foodcatdTitle = rootView.findViewById(id);
      if (foodcatdTitle == null) {
        break missingId;
      }

      id = R.id.look_iv;
      ImageView lookIv = rootView.findViewById(id);
      if (lookIv == null) {
        break missingId;
      }

      id = R.id.main_ll;
      LinearLayout mainLl = rootView.findViewById(id);
      if (mainLl == null) {
        break missingId;
      }

      id = R.id.nodata_exp;
      EmptyExpection nodataExp = rootView.findViewById(id);
      if (nodataExp == null) {
        break missingId;
      }

      id = R.id.refresh_ll;
      LinearLayout refreshLl = rootView.findViewById(id);
      if (refreshLl == null) {
        break missingId;
      }

      // Looked up as a plain View because here only its presence is checked; its children are
      // bound by the nested class.
      id = R.id.top_rl;
      View topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; any failure inside
      // it comes from that class, not from the labelled block here.
      RgGeneralTopLayoutBinding binding_topRl = RgGeneralTopLayoutBinding.bind(topRl);

      // The root is cast to RelativeLayout last, so a wrong root class shows only after all
      // lookups and the nested bind have succeeded.
      return new MineFoodcardActivityBinding((RelativeLayout) rootView, cardAddLl, cardCostLl,
          cardnumTv, cardvalueTv, codeIv, foodcatdTitle, lookIv, mainLl, nodataExp, refreshLl,
          binding_topRl);
    }
    // For example, if code_iv is missing, id is R.id.code_iv and the message names code_iv; the
    // later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
