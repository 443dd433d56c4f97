/*
 * Holds the four child views of the comment input dialog layout, jm_comment_dialog, and binds them
 * by id. An instance comes from inflate or bind. bind throws NullPointerException naming the first
 * id that is missing, and casts the root to LinearLayout.
 */
package com.eldero.android.comment.databinding;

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

import com.eldero.android.comment.R;

public final class JmCommentDialogBinding implements ViewBinding {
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
   * Private, so bind is the only way to build one, after all four lookups succeed.
   */
  private JmCommentDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancle,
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
  public static JmCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JmCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated dialog root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.jm_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JmCommentDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization pass and gain some speed.
    int id;
    // Lookups run in the order cancle, change_text_num, comment_edit, submit. On a miss, id still
    // holds the failed lookup's id.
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
      // The view under this id must be an EditText or a subclass, or the assignment throws
      // ClassCastException.
      EditText commentEdit = rootView.findViewById(id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.submit;
      ImageView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      return new JmCommentDialogBinding((LinearLayout) rootView, cancle, changeTextNum, commentEdit,
          submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time instead of later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
