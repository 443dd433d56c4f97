/*
 * Binds the views of the rg_ssp_activity layout to typed fields, including a nested binding for an
 * included top section. inflate builds the tree and passes its root to bind; bind can also be
 * given a tree that already exists. bind checks fourteen ids in order and wraps the view found for
 * the last one, top_rl, in RgGeneralTopLayoutBinding before constructing the result. If an id is
 * absent, it throws an exception that names the first one missing.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

public final class RgSspActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addLocTv;

  @NonNull
  public final TextView changeTextNum;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final RelativeLayout dataRl;

  @NonNull
  public final TextView listTipTv;

  @NonNull
  public final LinearLayout locLl;

  @NonNull
  public final ImageView locSwitchIv;

  @NonNull
  public final RelativeLayout locationRl;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final TextView subTv;

  /**
   * Not a view but the binding built from the view found at top_rl; the children of that included
   * section are reached through this object rather than through fields here.
   */
  @NonNull
  public final RgGeneralTopLayoutBinding topRl;

  /**
   * Only bind calls this, after every view lookup has succeeded and the nested binding has been
   * built.
   */
  private RgSspActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView addLocTv,
      @NonNull TextView changeTextNum, @NonNull EditText commentEdit,
      @NonNull RelativeLayout contentRl, @NonNull RelativeLayout dataRl,
      @NonNull TextView listTipTv, @NonNull LinearLayout locLl, @NonNull ImageView locSwitchIv,
      @NonNull RelativeLayout locationRl, @NonNull TextView locationTv,
      @NonNull RecyclerView recycler, @NonNull TextView resetTv, @NonNull TextView subTv,
      @NonNull RgGeneralTopLayoutBinding topRl) {
    this.rootView = rootView;
    this.addLocTv = addLocTv;
    this.changeTextNum = changeTextNum;
    this.commentEdit = commentEdit;
    this.contentRl = contentRl;
    this.dataRl = dataRl;
    this.listTipTv = listTipTv;
    this.locLl = locLl;
    this.locSwitchIv = locSwitchIv;
    this.locationRl = locationRl;
    this.locationTv = locationTv;
    this.recycler = recycler;
    this.resetTv = resetTv;
    this.subTv = subTv;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RgSspActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgSspActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the root of rg_ssp_activity itself is returned,
    // then adds it to parent only on request; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rg_ssp_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgSspActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Control leaves this block early on the first null lookup, with id still set to that view's
    // id. For example, if comment_edit is absent, id is R.id.comment_edit and the lookups after it
    // never run.
    missingId: {
      id = R.id.add_loc_tv;
      TextView addLocTv = rootView.findViewById(id);
      if (addLocTv == null) {
        break missingId;
      }

      id = R.id.change_text_num;
      TextView changeTextNum = rootView.findViewById(id);
      if (changeTextNum == null) {
        break missingId;
      }

      id = R.id.comment_edit;
      EditText commentEdit = rootView.findViewById(id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.content_rl;
      RelativeLayout contentRl = rootView.findViewById(id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.data_rl;
      RelativeLayout dataRl = rootView.findViewById(id);
      if (dataRl == null) {
        break missingId;
      }

      id = R.id.list_tip_tv;
      TextView listTipTv = rootView.findViewById(id);
      if (listTipTv == null) {
        break missingId;
      }

      id = R.id.loc_ll;
      LinearLayout locLl = rootView.findViewById(id);
      if (locLl == null) {
        break missingId;
      }

      id = R.id.loc_switch_iv;
      ImageView locSwitchIv = rootView.findViewById(id);
      if (locSwitchIv == null) {
        break missingId;
      }

      id = R.id.location_rl;
      RelativeLayout locationRl = rootView.findViewById(id);
      if (locationRl == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = rootView.findViewById(id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = rootView.findViewById(id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.sub_tv;
      TextView subTv = rootView.findViewById(id);
      if (subTv == null) {
        break missingId;
      }

      id = R.id.top_rl;
      // Fetched as a plain View because its concrete type is left to the included layout; only its
      // presence is checked here.
      View topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }
      // Built last, after all fourteen ids here have resolved, so whatever checks the nested bind
      // performs run only once this method's own checks have passed.
      RgGeneralTopLayoutBinding binding_topRl = RgGeneralTopLayoutBinding.bind(topRl);

      // The root is cast to RelativeLayout; a root of another view class throws ClassCastException
      // at this point.
      return new RgSspActivityBinding((RelativeLayout) rootView, addLocTv, changeTextNum,
          commentEdit, contentRl, dataRl, listTipTv, locLl, locSwitchIv, locationRl, locationTv,
          recycler, resetTv, subTv, binding_topRl);
    }
    // getResourceName gives the id's package:type/name form, so the NullPointerException message
    // names the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
