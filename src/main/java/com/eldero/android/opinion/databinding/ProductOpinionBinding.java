/*
 * Holds typed references to the views of the product_opinion layout: a LinearLayout root, two text
 * inputs, a list, a top bar and a size label. The inflate methods build the layout and pass it to
 * bind. bind looks up each required id in a fixed order and either builds the binding or throws an
 * exception that names the first missing id.
 */
package com.eldero.android.opinion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.opinion.R;
import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.widget.SingleLayoutListView;

public final class ProductOpinionBinding implements ViewBinding {

  @NonNull

  private final LinearLayout rootView;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etOpinion;

  @NonNull
  public final SingleLayoutListView infolist;

  @NonNull
  public final JmTopBar topToolbar;

  @NonNull
  public final TextView tvOpinionsize;

  private ProductOpinionBinding(@NonNull LinearLayout rootView, @NonNull EditText etContact,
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
  public static ProductOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent and never attaches, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params. Adding the
    // view by hand afterwards means bind always receives the inflated root. If attachToParent is
    // true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.product_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductOpinionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id always holds the last id tried. If et_contact is found but et_opinion is not, the break
    // leaves id at R.id.et_opinion, and the exception below names that resource.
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

      // The cast needs the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ProductOpinionBinding((LinearLayout) rootView, etContact, etOpinion, infolist,
          topToolbar, tvOpinionsize);
    }
    // The id is turned into its resource name so the message names the view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
