/*
 * Binds the dialog_live_comment layout, whose LinearLayout root holds an edit field, a rounded
 * container, a RecyclerView, a title TextView and a rounded button. Both inflate overloads create
 * the tree and pass its root to bind; bind resolves the five children by ID one after another and
 * constructs the holder only when all are present. Any absent child ends binding with a
 * NullPointerException naming its resource, so no instance ever has a null field.
 */
package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;
import com.eldero.android.widget.JmEditText;
import com.eldero.android.complat.widget.roundwidget.JmRoundButton;
import com.eldero.android.complat.widget.roundwidget.JmRoundLinearLayout;

public final class DialogLiveCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JmEditText commentEdit;

  @NonNull
  public final JmRoundLinearLayout guestListLl;

  @NonNull
  public final RecyclerView guestListRv;

  @NonNull
  public final TextView guestTitle;

  @NonNull
  public final JmRoundButton txtSend;

  private DialogLiveCommentBinding(@NonNull LinearLayout rootView,
      @NonNull JmEditText commentEdit, @NonNull JmRoundLinearLayout guestListLl,
      @NonNull RecyclerView guestListRv, @NonNull TextView guestTitle,
      @NonNull JmRoundButton txtSend) {
    this.rootView = rootView;
    this.commentEdit = commentEdit;
    this.guestListLl = guestListLl;
    this.guestListRv = guestListRv;
    this.guestTitle = guestTitle;
    this.txtSend = txtSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the inflated root detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the layout's root attributes take effect;
    // the manual addView below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_live_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveCommentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.comment_edit;
      // Because findViewById is generic, a view with this ID of another class fails with
      // ClassCastException here instead of returning null.
      JmEditText commentEdit = rootView.findViewById(id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.guest_list_ll;
      // The same type rule holds for each lookup: the view found must be a JmRoundLinearLayout or
      // a subclass of it.
      JmRoundLinearLayout guestListLl = rootView.findViewById(id);
      if (guestListLl == null) {
        break missingId;
      }

      id = R.id.guest_list_rv;
      RecyclerView guestListRv = rootView.findViewById(id);
      if (guestListRv == null) {
        break missingId;
      }

      id = R.id.guest_title;
      TextView guestTitle = rootView.findViewById(id);
      if (guestTitle == null) {
        break missingId;
      }

      id = R.id.txt_send;
      JmRoundButton txtSend = rootView.findViewById(id);
      if (txtSend == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new DialogLiveCommentBinding((LinearLayout) rootView, commentEdit, guestListLl,
          guestListRv, guestTitle, txtSend);
    }
    // Example: with comment_edit, guest_list_ll and guest_list_rv present but guest_title absent,
    // the reported name is that of guest_title, because txt_send was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
