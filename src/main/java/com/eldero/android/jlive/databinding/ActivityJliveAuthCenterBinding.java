/*
 * Binds the certification-center layout to typed fields: two text inputs, the top bar, a site
 * chooser and a submit button. inflate builds the tree from the layout resource and passes it to
 * bind. bind looks up each child by id, in the same order as the fields, and builds the binding
 * only when all five are found. The first missing id stops the lookups and raises an exception
 * that names that id. Callers use getRoot to place the LinearLayout and then work with the public
 * fields.
 */
package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;
import com.eldero.android.widget.JmTopBar;

public final class ActivityJliveAuthCenterBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final JmTopBar jmTopBar;

  @NonNull
  public final TextView tvChooseSite;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Reachable only through bind, so every field set here has already been checked as non-null.
   */
  private ActivityJliveAuthCenterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etRealName, @NonNull EditText etReason, @NonNull JmTopBar jmTopBar,
      @NonNull TextView tvChooseSite, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etRealName = etRealName;
    this.etReason = etReason;
    this.jmTopBar = jmTopBar;
    this.tvChooseSite = tvChooseSite;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJliveAuthCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJliveAuthCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the parent size the layout params, but
    // keeps the return value as the layout root.
    View root = inflater.inflate(R.layout.activity_jlive_auth_center, parent, false);
    if (attachToParent) {
      // Reached only when attach is requested, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJliveAuthCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so after a break, id is exactly the id that was not
    // found.
    missingId: {
      // With etRealName missing, the loop breaks here and none of the later lookups run.
      id = R.id.et_real_name;
      EditText etRealName = rootView.findViewById(id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.jmTopBar;
      JmTopBar jmTopBar = rootView.findViewById(id);
      if (jmTopBar == null) {
        break missingId;
      }

      id = R.id.tv_choose_site;
      TextView tvChooseSite = rootView.findViewById(id);
      if (tvChooseSite == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root type would throw
      // ClassCastException.
      return new ActivityJliveAuthCenterBinding((LinearLayout) rootView, etRealName, etReason,
          jmTopBar, tvChooseSite, tvSubmit);
    }
    // Resolves the missing id to its resource name, for example "package:id/tv_submit", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
