/*
 * Binds the live home layout to typed fields: a list, the top bar and a pull-to-refresh container.
 * inflate builds the view tree and passes it to bind. bind finds the three children by id and
 * creates the binding only when all of them exist. A missing child raises an exception naming its
 * id. getRoot returns the RelativeLayout that holds them.
 */
package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;
import com.eldero.android.widget.JmTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityJliveHomeBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView homeRv;

  @NonNull
  public final JmTopBar jmTopBar;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Private, so instances come only from bind after all three views have been found.
   */
  private ActivityJliveHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView homeRv, @NonNull JmTopBar jmTopBar,
      @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.homeRv = homeRv;
    this.jmTopBar = jmTopBar;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJliveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller places the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJliveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root; any requested attach happens next
    // by hand.
    View root = inflater.inflate(R.layout.activity_jlive_home, parent, false);
    if (attachToParent) {
      // Only runs when attach was requested, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJliveHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks here to the shared throw, and id still holds the id that failed.
    missingId: {
      id = R.id.home_rv;
      RecyclerView homeRv = rootView.findViewById(id);
      if (homeRv == null) {
        break missingId;
      }

      id = R.id.jmTopBar;
      JmTopBar jmTopBar = rootView.findViewById(id);
      if (jmTopBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // The root must be a RelativeLayout in the layout, or this cast throws ClassCastException.
      return new ActivityJliveHomeBinding((RelativeLayout) rootView, homeRv, jmTopBar, refresh);
    }
    // Resolves the id to a name like "package:id/home_rv" so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
