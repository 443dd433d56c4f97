package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;
import com.eldero.android.widget.JmStatusView;

/**
 * Holds the views of fragment_live_play, found once by bind so callers read fields instead of
 * repeating lookups. Every field is non-null after construction, because bind throws rather than
 * build a partial binding.
 */
public final class FragmentLivePlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fragmentNameLl;

  @NonNull
  public final TextView fragmentNameTv;

  @NonNull
  public final View liveAllLine;

  @NonNull
  public final TextView liveAllMsg;

  @NonNull
  public final RecyclerView livePlayRl;

  @NonNull
  public final NestedScrollView livePlayScroll;

  @NonNull
  public final JmStatusView statusView;

  /**
   * Private so that instances come only from bind, after every view has been checked non-null.
   */
  private FragmentLivePlayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fragmentNameLl, @NonNull TextView fragmentNameTv,
      @NonNull View liveAllLine, @NonNull TextView liveAllMsg, @NonNull RecyclerView livePlayRl,
      @NonNull NestedScrollView livePlayScroll, @NonNull JmStatusView statusView) {
    this.rootView = rootView;
    this.fragmentNameLl = fragmentNameLl;
    this.fragmentNameTv = fragmentNameTv;
    this.liveAllLine = liveAllLine;
    this.liveAllMsg = liveAllMsg;
    this.livePlayRl = livePlayRl;
    this.livePlayScroll = livePlayScroll;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of FragmentLivePlayBinding.
   *
   * @param layoutInflater The LayoutInflater used to inflate the Layout.
   * @return A new instance of FragmentLivePlayBinding
   */
  @NonNull
  public static FragmentLivePlayBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates a new instance of FragmentLivePlayBinding.
   *
   * @param layoutInflater The LayoutInflater used to inflate the Layout.
   * @param attachToParent Whether to attach the inflated hierarchy to the parent or not.
   * @return A new instance of FragmentLivePlayBinding
   */
  @NonNull
  public static FragmentLivePlayBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind gets the layout root and not the parent. The parent
    // is still passed so it can supply layout params to the root. Attaching is done by addView
    // below.
    View root = layoutInflater.inflate(R.layout.fragment_live_play, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the layout and returns a new instance of FragmentLivePlayBinding.
   *
   * @param rootView The root RelativeLayout which has the layout.
   * @return A new instance of FragmentLivePlayBinding
   */
  @NonNull
  public static FragmentLivePlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the view
    // that was not found. Views are checked in field order, so only the first missing one is
    // reported.
    missingId: {
      id = R.id.fragment_name_ll;
      LinearLayout fragmentNameLl = rootView.findViewById(id);
      if (fragmentNameLl == null) {
        break missingId;
      }

      id = R.id.fragment_name_tv;
      TextView fragmentNameTv = rootView.findViewById(id);
      if (fragmentNameTv == null) {
        break missingId;
      }

      id = R.id.live_all_line;
      View liveAllLine = rootView.findViewById(id);
      if (liveAllLine == null) {
        break missingId;
      }

      id = R.id.live_all_msg;
      TextView liveAllMsg = rootView.findViewById(id);
      if (liveAllMsg == null) {
        break missingId;
      }

      id = R.id.live_play_rl;
      RecyclerView livePlayRl = rootView.findViewById(id);
      if (livePlayRl == null) {
        break missingId;
      }

      id = R.id.live_play_scroll;
      NestedScrollView livePlayScroll = rootView.findViewById(id);
      if (livePlayScroll == null) {
        break missingId;
      }

      id = R.id.status_view;
      JmStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentLivePlayBinding((RelativeLayout) rootView, fragmentNameLl, fragmentNameTv,
          liveAllLine, liveAllMsg, livePlayRl, livePlayScroll, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
