/*
 * Binds the rg_comment_dialog layout: a LinearLayout root with two ImageViews, a TextView and an
 * EditText, all required. Both inflate overloads end in bind, which checks each id in order and
 * throws NullPointerException naming the first one absent, so every field of a returned instance
 * is set.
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

public final class RgCommentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final TextView changeTextNum;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final ImageView submit;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private RgCommentDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancle,
      @NonNull TextView changeTextNum, @NonNull EditText commentEdit, @NonNull ImageView submit) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.changeTextNum = changeTextNum;
    this.commentEdit = commentEdit;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RgCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root for bind. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.rg_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgCommentDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cancle;
      ImageView cancle = rootView.findViewById(id);
      if (cancle == null) {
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

      id = R.id.submit;
      // The assignment casts to ImageView, so a view with this id of another type throws
      // ClassCastException rather than being reported as missing.
      ImageView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // Requires the given root to be a LinearLayout itself; otherwise the cast fails after all
      // four lookups pass.
      return new RgCommentDialogBinding((LinearLayout) rootView, cancle, changeTextNum,
          commentEdit, submit);
    }
    // Reached only by a break. id names the first view not found, turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
