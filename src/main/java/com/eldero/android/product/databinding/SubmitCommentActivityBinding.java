/*
 * Maps the submit_comment_activity layout to typed fields: two ImageViews, an EditText, a TextView
 * and a nested binding for the top bar. inflate creates the tree and calls bind. bind resolves the
 * four direct children by id, then finds the top_rl view and hands it to
 * RgGeneralTopLayoutBinding.bind, so the top bar's own children are resolved by that class. The
 * instance is built only after every lookup succeeds.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

public final class SubmitCommentActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final ImageView delIv;

  @NonNull
  public final TextView submitTv;

  /**
   * This is a binding object, not a view: its own fields reach the views inside top_rl.
   */
  @NonNull
  public final RgGeneralTopLayoutBinding topRl;

  private SubmitCommentActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIv,
      @NonNull EditText commentEdit, @NonNull ImageView delIv, @NonNull TextView submitTv,
      @NonNull RgGeneralTopLayoutBinding topRl) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.commentEdit = commentEdit;
    this.delIv = delIv;
    this.submitTv = submitTv;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitCommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitCommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root instead of parent, so bind receives the view it
    // expects to cast to LinearLayout.
    View root = inflater.inflate(R.layout.submit_comment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitCommentActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.add_iv;
      ImageView addIv = rootView.findViewById(id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.comment_edit;
      EditText commentEdit = rootView.findViewById(id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.del_iv;
      ImageView delIv = rootView.findViewById(id);
      if (delIv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = rootView.findViewById(id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.top_rl;
      // This lookup is typed as a plain View because only its presence is checked here; its
      // children are resolved by the nested bind call.
      View topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }
      // The nested bind runs only after top_rl is found, so this method reports a missing top_rl
      // itself. Any exception thrown inside the nested bind reaches the caller unchanged.
      RgGeneralTopLayoutBinding binding_topRl = RgGeneralTopLayoutBinding.bind(topRl);

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new SubmitCommentActivityBinding((LinearLayout) rootView, addIv, commentEdit, delIv,
          submitTv, binding_topRl);
    }
    // If the four views before it are found but top_rl is not, id is R.id.top_rl and its full name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
