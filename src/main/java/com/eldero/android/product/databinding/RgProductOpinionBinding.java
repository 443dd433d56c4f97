/*
 * Binds the rg_product_opinion layout: a LinearLayout root with two EditTexts, a
 * SingleLayoutListView, a JmTopBar and a TextView. inflate creates the tree and delegates to bind.
 * bind looks each child up by id and returns the holder only when all five are found. Otherwise it
 * throws, naming the missing id's resource.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;
import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.widget.SingleLayoutListView;

public final class RgProductOpinionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etOpinion;

  @NonNull
  public final SingleLayoutListView infolist;

  /**
   * R.id.top_toolbar is shared across layouts, so the type expected here comes from this binding:
   * the view must be a JmTopBar or a subclass.
   */
  @NonNull
  public final JmTopBar topToolbar;

  @NonNull
  public final TextView tvOpinionsize;

  /**
   * Private, so instances come only from bind, which has already rejected any null child.
   */
  private RgProductOpinionBinding(@NonNull LinearLayout rootView, @NonNull EditText etContact,
      @NonNull EditText etOpinion, @NonNull SingleLayoutListView infolist,
      @NonNull JmTopBar topToolbar, @NonNull TextView tvOpinionsize) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.etOpinion = etOpinion;
    this.infolist = infolist;
    this.topToolbar = topToolbar;
    this.tvOpinionsize = tvOpinionsize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RgProductOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgProductOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rg_product_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgProductOpinionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.et_contact;
      EditText etContact = rootView.findViewById(id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_opinion;
      EditText etOpinion = rootView.findViewById(id);
      if (etOpinion == null) {
        break missingId;
      }

      id = R.id.infolist;
      SingleLayoutListView infolist = rootView.findViewById(id);
      if (infolist == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      JmTopBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_opinionsize;
      TextView tvOpinionsize = rootView.findViewById(id);
      if (tvOpinionsize == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, after every child has been found, so a root of
      // another type raises ClassCastException at this point.
      return new RgProductOpinionBinding((LinearLayout) rootView, etContact, etOpinion, infolist,
          topToolbar, tvOpinionsize);
    }
    // Runs only after a break. id still holds the failed lookup's id, which getResourceName turns
    // into its readable entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
