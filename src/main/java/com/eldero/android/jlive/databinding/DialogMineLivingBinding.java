/*
 * Binds the dialog_mine_living layout: a LinearLayout root with five TextViews and one plain View.
 * Each inflate overload inflates the layout and passes its root to bind, which finds the six
 * children by ID in a fixed order and builds the holder only when none is absent. A missing child
 * stops binding with a NullPointerException that names its resource.
 */
package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;

public final class DialogMineLivingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLivingDate;

  @NonNull
  public final TextView tvShare;

  /**
   * Typed as plain View, so any widget class carrying this ID satisfies the binding.
   */
  @NonNull
  public final View viewDate;

  private DialogMineLivingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvLivingDate,
      @NonNull TextView tvShare, @NonNull View viewDate) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvLivingDate = tvLivingDate;
    this.tvShare = tvShare;
    this.viewDate = viewDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMineLivingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays unattached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMineLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_mine_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMineLivingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups go tv_cancel, tv_delete, tv_edit, tv_living_date, tv_share, view_date; the first
      // absent one in that order is reported.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_living_date;
      TextView tvLivingDate = rootView.findViewById(id);
      if (tvLivingDate == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.view_date;
      // Because the target type is View, this lookup cannot fail on type and fails only when no
      // view has the ID.
      View viewDate = rootView.findViewById(id);
      if (viewDate == null) {
        break missingId;
      }

      // Only reached when all six lookups succeed; the root must be a LinearLayout for this cast
      // to pass.
      return new DialogMineLivingBinding((LinearLayout) rootView, tvCancel, tvDelete, tvEdit,
          tvLivingDate, tvShare, viewDate);
    }
    // Example: if the five TextViews exist but view_date does not, id is R.id.view_date here and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
