/*
 * Binds the certification-status layout to typed fields: a status image, the top bar, a status
 * text and a tips text. inflate builds the view tree from the layout resource and passes it to
 * bind. bind looks up all four children by id in field order and builds the binding only if every
 * one is present. Otherwise it throws an exception that names the first missing id. getRoot hands
 * back the LinearLayout for display.
 */
package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;
import com.eldero.android.widget.JmTopBar;

public final class ActivityJliveExamineBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExamine;

  @NonNull
  public final JmTopBar jmTopBar;

  @NonNull
  public final TextView tvExamine;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private ActivityJliveExamineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExamine, @NonNull JmTopBar jmTopBar, @NonNull TextView tvExamine,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivExamine = ivExamine;
    this.jmTopBar = jmTopBar;
    this.tvExamine = tvExamine;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJliveExamineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJliveExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, which keeps the return value as the layout root
    // instead of the parent.
    View root = inflater.inflate(R.layout.activity_jlive_examine, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJliveExamineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the view that was
    // missing.
    missingId: {
      id = R.id.iv_examine;
      ImageView ivExamine = rootView.findViewById(id);
      if (ivExamine == null) {
        break missingId;
      }

      id = R.id.jmTopBar;
      JmTopBar jmTopBar = rootView.findViewById(id);
      if (jmTopBar == null) {
        break missingId;
      }

      id = R.id.tv_examine;
      TextView tvExamine = rootView.findViewById(id);
      if (tvExamine == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type in the layout would throw
      // ClassCastException.
      return new ActivityJliveExamineBinding((LinearLayout) rootView, ivExamine, jmTopBar,
          tvExamine, tvTips);
    }
    // Turns the numeric id into a readable name, for example "package:id/tv_tips", for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
