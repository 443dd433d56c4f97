/*
 * Binds the activity_notice_more layout. inflate builds the tree and calls bind, which finds the
 * top bar, the refresh layout and the list by id, in that order. It passes them with the root to
 * the private constructor. A missing view throws before any instance exists, so the three public
 * fields are set once and are never null.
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

public final class ActivityNoticeMoreBinding implements ViewBinding {
  /**
   * Root of the layout, held as a RelativeLayout because bind casts it to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JmTopBar jmTopBar;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvNoticeMore;

  private ActivityNoticeMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull JmTopBar jmTopBar, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvNoticeMore) {
    this.rootView = rootView;
    this.jmTopBar = jmTopBar;
    this.refresh = refresh;
    this.rvNoticeMore = rvNoticeMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params; addView then
    // attaches only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_notice_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeMoreBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id for the error message.
    int id;
    // If refresh is the first missing view, id still holds R.id.refresh at the break and
    // rvNoticeMore is never looked up.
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

      id = R.id.rv_notice_more;
      RecyclerView rvNoticeMore = rootView.findViewById(id);
      if (rvNoticeMore == null) {
        break missingId;
      }

      // Reached only when all three lookups return views; the cast throws if the root is not a
      // RelativeLayout.
      return new ActivityNoticeMoreBinding((RelativeLayout) rootView, jmTopBar, refresh,
          rvNoticeMore);
    }
    // Converts the stored id to its resource name, so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
