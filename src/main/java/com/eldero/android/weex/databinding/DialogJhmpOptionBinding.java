/*
 * Typed view holder for dialog_jhmp_option. It has a JmRoundLinearLayout root, a cancel Button, a
 * title ImageView and TextView, and two LinearLayout rows. inflate creates the tree and hands it
 * to bind. bind checks the five ids in field order and throws on the first one absent. A
 * constructed instance therefore has all five views present.
 */
package com.eldero.android.weex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.weex.R;
import com.eldero.android.complat.widget.roundwidget.JmRoundLinearLayout;

public final class DialogJhmpOptionBinding implements ViewBinding {
  @NonNull
  private final JmRoundLinearLayout rootView;

  @NonNull
  public final Button dialogCancelBtn;

  @NonNull
  public final ImageView dialogTilteIv;

  @NonNull
  public final TextView dialogTilteTv;

  @NonNull
  public final LinearLayout jhpmAddappLl;

  @NonNull
  public final LinearLayout jhpmShareLl;

  /**
   * Private, so an instance only comes from bind once every view has been found.
   */
  private DialogJhmpOptionBinding(@NonNull JmRoundLinearLayout rootView,
      @NonNull Button dialogCancelBtn, @NonNull ImageView dialogTilteIv,
      @NonNull TextView dialogTilteTv, @NonNull LinearLayout jhpmAddappLl,
      @NonNull LinearLayout jhpmShareLl) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogTilteIv = dialogTilteIv;
    this.dialogTilteTv = dialogTilteTv;
    this.jhpmAddappLl = jhpmAddappLl;
    this.jhpmShareLl = jhpmShareLl;
  }

  @Override
  @NonNull
  public JmRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJhmpOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout attributes have no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJhmpOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent is needed only when attachToParent is
    // true; otherwise it only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_jhmp_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJhmpOptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and the first null breaks out. Later views are not searched, so only
    // one missing id is reported even when several are absent.
    missingId: {
      id = R.id.dialog_cancel_btn;
      Button dialogCancelBtn = rootView.findViewById(id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      // The ids are spelled tilte in both the layout references and the fields, and must stay
      // matched to the layout as written.
      id = R.id.dialog_tilte_iv;
      ImageView dialogTilteIv = rootView.findViewById(id);
      if (dialogTilteIv == null) {
        break missingId;
      }

      id = R.id.dialog_tilte_tv;
      TextView dialogTilteTv = rootView.findViewById(id);
      if (dialogTilteTv == null) {
        break missingId;
      }

      id = R.id.jhpm_addapp_ll;
      LinearLayout jhpmAddappLl = rootView.findViewById(id);
      if (jhpmAddappLl == null) {
        break missingId;
      }

      id = R.id.jhpm_share_ll;
      LinearLayout jhpmShareLl = rootView.findViewById(id);
      if (jhpmShareLl == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a JmRoundLinearLayout; any other root throws
      // ClassCastException.
      return new DialogJhmpOptionBinding((JmRoundLinearLayout) rootView, dialogCancelBtn,
          dialogTilteIv, dialogTilteTv, jhpmAddappLl, jhpmShareLl);
    }
    // id still holds the view that failed, and getResourceName gives its package:id/entry name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
