/*
 * Binds the certification-finished layout, which has a top bar and a back-home text view, to typed
 * fields. inflate builds the tree, optionally adds it to a parent, and passes it to bind. bind
 * confirms that both children exist before it builds the binding. getRoot returns the LinearLayout
 * to display.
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
import com.eldero.android.widget.JmTopBar;

public final class ActivityJliveAuthFinishBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JmTopBar jmTopBar;

  @NonNull
  public final TextView tvBackHome;

  /**
   * Private, so bind is the only way in, and it checks both children first.
   */
  private ActivityJliveAuthFinishBinding(@NonNull LinearLayout rootView,
      @NonNull JmTopBar jmTopBar, @NonNull TextView tvBackHome) {
    this.rootView = rootView;
    this.jmTopBar = jmTopBar;
    this.tvBackHome = tvBackHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJliveAuthFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJliveAuthFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false, so the inflater returns the layout root; a requested attach is done
    // just below with addView.
    View root = inflater.inflate(R.layout.activity_jlive_auth_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJliveAuthFinishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing child jumps past the constructor call to the shared throw, with id still holding
    // the failing id.
    missingId: {
      id = R.id.jmTopBar;
      JmTopBar jmTopBar = rootView.findViewById(id);
      if (jmTopBar == null) {
        break missingId;
      }

      id = R.id.tv_back_home;
      TextView tvBackHome = rootView.findViewById(id);
      if (tvBackHome == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityJliveAuthFinishBinding((LinearLayout) rootView, jmTopBar, tvBackHome);
    }
    // getResourceName gives the full name, such as "package:id/tv_back_home", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
