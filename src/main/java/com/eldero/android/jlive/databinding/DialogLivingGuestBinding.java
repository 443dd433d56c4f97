/*
 * Binds the dialog_living_guest layout, a LinearLayout root with two EditTexts, a title
 * RelativeLayout and two TextViews. Both inflate overloads inflate the layout and pass the root to
 * bind; bind looks up the five children by ID and returns a holder only when all are present. Any
 * absent child makes bind throw a NullPointerException naming its resource.
 */
package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;

public final class DialogLivingGuestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGuestName;

  @NonNull
  public final EditText etGuestTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogLivingGuestBinding(@NonNull LinearLayout rootView, @NonNull EditText etGuestName,
      @NonNull EditText etGuestTitle, @NonNull RelativeLayout rlTitle, @NonNull TextView tvCancel,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etGuestName = etGuestName;
    this.etGuestTitle = etGuestTitle;
    this.rlTitle = rlTitle;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivingGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivingGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent keeps the root's layout attributes; the separate addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_living_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivingGuestBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.et_guest_name;
      // findViewById also checks the root, and because it is generic, a view with this ID that is
      // not an EditText throws ClassCastException here.
      EditText etGuestName = rootView.findViewById(id);
      if (etGuestName == null) {
        break missingId;
      }

      id = R.id.et_guest_title;
      EditText etGuestTitle = rootView.findViewById(id);
      if (etGuestTitle == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Unlike the other children this one is typed as a RelativeLayout, so the view with this ID
      // must be one.
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new DialogLivingGuestBinding((LinearLayout) rootView, etGuestName, etGuestTitle,
          rlTitle, tvCancel, tvSure);
    }
    // Example: with et_guest_name and et_guest_title present but rl_title absent, the message
    // names rl_title and tv_cancel and tv_sure are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
