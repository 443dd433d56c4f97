/*
 * Binds the history-more layout to typed fields. inflate builds the view tree from the layout
 * resource. bind then finds each required child by id and wraps the children and the root in a new
 * binding. Callers keep the binding and reach the views through its public final fields. getRoot
 * returns the top-level RelativeLayout, which is what gets handed to the screen or a parent. If
 * any child is missing, bind throws instead of returning a partly filled binding.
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

public final class ActivityHistoryMoreBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JmTopBar jmTopBar;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvHistoryMore;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private ActivityHistoryMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull JmTopBar jmTopBar, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvHistoryMore) {
    this.rootView = rootView;
    this.jmTopBar = jmTopBar;
    this.refresh = refresh;
    this.rvHistoryMore = rvHistoryMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout params from the XML are not applied
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards, so root is always
    // the layout's own top view and never the parent.
    View root = inflater.inflate(R.layout.activity_history_more, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out to one shared error path. Because id holds the last id tried,
    // the error names the exact view that was missing.
    missingId: {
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

      id = R.id.rv_history_more;
      RecyclerView rvHistoryMore = rootView.findViewById(id);
      if (rvHistoryMore == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityHistoryMoreBinding((RelativeLayout) rootView, jmTopBar, refresh,
          rvHistoryMore);
    }
    // Turns the int id into its full resource name, such as "package:id/refresh", so the error
    // text can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
