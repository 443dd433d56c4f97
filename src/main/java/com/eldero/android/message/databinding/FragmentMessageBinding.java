/*
 * Wraps the fragment_message layout: a SmartRefreshLayout, a RecyclerView and a status view found
 * beneath a RelativeLayout root. Callers reach it through inflate, which inflates and optionally
 * attaches the tree before calling bind. They can also call bind directly on a view that already
 * holds this layout.
 */
package com.eldero.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.message.R;
import com.eldero.android.widget.JmStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout messageRefreshLayout;

  @NonNull
  public final RecyclerView messageRv;

  @NonNull
  public final JmStatusView statusView;

  private FragmentMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout messageRefreshLayout, @NonNull RecyclerView messageRv,
      @NonNull JmStatusView statusView) {
    this.rootView = rootView;
    this.messageRefreshLayout = messageRefreshLayout;
    this.messageRv = messageRv;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while inflating with attach false lets the root get layout params suited
    // to that parent, while the attach step stays under the flag.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the fixed order refresh layout, list, status view; the first null stops the
      // rest, so a layout missing message_rv never searches for status_view.
      id = R.id.message_refresh_layout;
      SmartRefreshLayout messageRefreshLayout = rootView.findViewById(id);
      if (messageRefreshLayout == null) {
        break missingId;
      }

      id = R.id.message_rv;
      RecyclerView messageRv = rootView.findViewById(id);
      if (messageRv == null) {
        break missingId;
      }

      id = R.id.status_view;
      JmStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // The fields are final and public, so one binding keeps pointing at these view objects for
      // its whole life.
      return new FragmentMessageBinding((RelativeLayout) rootView, messageRefreshLayout,
          messageRv, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
