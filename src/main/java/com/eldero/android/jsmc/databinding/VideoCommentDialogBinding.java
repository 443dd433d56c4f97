/*
 * Binds video_comment_dialog, a LinearLayout root with two TextViews and one EditText. inflate
 * creates the tree and can attach it to a parent, then hands the root to bind. bind finds each
 * child by ID in a fixed order and builds the holder, or throws naming the first ID it could not
 * find.
 */
package com.eldero.android.jsmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jsmc.R;

public final class VideoCommentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeTextNum;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final TextView txtSend;

  private VideoCommentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeTextNum, @NonNull EditText commentEdit, @NonNull TextView txtSend) {
    this.rootView = rootView;
    this.changeTextNum = changeTextNum;
    this.commentEdit = commentEdit;
    this.txtSend = txtSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCommentDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order. If both change_text_num and txt_send were missing, the error
      // would name only change_text_num.
      id = R.id.change_text_num;
      TextView changeTextNum = rootView.findViewById(id);
      if (changeTextNum == null) {
        break missingId;
      }

      id = R.id.comment_edit;
      // comment_edit must be an EditText or a subclass in the layout. Any other type throws
      // ClassCastException here instead of reaching the missing-ID message.
      EditText commentEdit = rootView.findViewById(id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.txt_send;
      TextView txtSend = rootView.findViewById(id);
      if (txtSend == null) {
        break missingId;
      }

      return new VideoCommentDialogBinding((LinearLayout) rootView, changeTextNum, commentEdit,
          txtSend);
    }
    // id still holds the value from the failed lookup, so the message names exactly that view, for
    // example the comment_edit entry when only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
