/*
 * Binds the video abstract fragment layout, a RelativeLayout root with a RecyclerView and a
 * JmStatusView, to typed final fields. inflate builds the tree from fragment_video_abstract,
 * optionally adds it to a parent, and passes it to bind. bind checks both children by ID and
 * returns the binding only when both are present. Otherwise it throws a NullPointerException
 * naming the first missing one.
 */
package com.eldero.android.jsmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jsmc.R;
import com.eldero.android.widget.JmStatusView;

public final class FragmentVideoAbstractBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recommendRv;

  @NonNull
  public final JmStatusView statusView;

  private FragmentVideoAbstractBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recommendRv, @NonNull JmStatusView statusView) {
    this.rootView = rootView;
    this.recommendRv = recommendRv;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoAbstractBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoAbstractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's own root; the parent, if non-null, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_video_abstract, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it
      // unconditionally.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoAbstractBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for. If recommend_rv is missing, status_view is not checked and
    // the message names recommend_rv.
    int id;
    missingId: {
      id = R.id.recommend_rv;
      RecyclerView recommendRv = rootView.findViewById(id);
      if (recommendRv == null) {
        break missingId;
      }

      id = R.id.status_view;
      JmStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type makes this throw
      // ClassCastException after both children were found.
      return new FragmentVideoAbstractBinding((RelativeLayout) rootView, recommendRv, statusView);
    }
    // Turns the failed ID into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
