/*
 * Binds the activity_live_play layout, whose root is a RelativeLayout, to typed fields. inflate
 * builds the tree and delegates to bind. bind resolves plain widgets with findViewById. For the
 * four included sub-layouts (player box, bottom bar, image and reminder), it finds the include's
 * root and wraps it in that layout's own binding class. It then calls the private constructor.
 * Lookups run in a fixed order, and the first absent ID aborts the whole bind with a
 * NullPointerException.
 */
package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.eldero.android.ijkplayer.databinding.SimplePlayerView1Binding;
import com.eldero.android.jlive.R;

public final class ActivityLivePlayBinding implements ViewBinding {
  /**
   * The view hierarchy's root which is a {@code RelativeLayout}
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding class from the ijkplayer module's layout; its views sit inside this tree but are
   * reached through this object's fields.
   */
  @NonNull
  public final SimplePlayerView1Binding appVideoBox;

  @NonNull
  public final FrameLayout interviewIntroduceFl;

  @NonNull
  public final ImageView interviewIntroduceIv;

  @NonNull
  public final LinearLayout interviewIntroduceLl;

  @NonNull
  public final BottombarLivePlayBinding livePlayBottom;

  @NonNull
  public final FrameLayout livePlayFl;

  @NonNull
  public final ImageLivePlayBinding livePlayImage;

  @NonNull
  public final RemindLivePlayBinding livePlayRemind;

  @NonNull
  public final TabLayout livePlayTab;

  @NonNull
  public final FrameLayout userInteractionFl;

  /**
   * Private; every argument has been resolved and non-null-checked by bind before this runs.
   */
  private ActivityLivePlayBinding(@NonNull RelativeLayout rootView,
      @NonNull SimplePlayerView1Binding appVideoBox, @NonNull FrameLayout interviewIntroduceFl,
      @NonNull ImageView interviewIntroduceIv, @NonNull LinearLayout interviewIntroduceLl,
      @NonNull BottombarLivePlayBinding livePlayBottom, @NonNull FrameLayout livePlayFl,
      @NonNull ImageLivePlayBinding livePlayImage, @NonNull RemindLivePlayBinding livePlayRemind,
      @NonNull TabLayout livePlayTab, @NonNull FrameLayout userInteractionFl) {
    this.rootView = rootView;
    this.appVideoBox = appVideoBox;
    this.interviewIntroduceFl = interviewIntroduceFl;
    this.interviewIntroduceIv = interviewIntroduceIv;
    this.interviewIntroduceLl = interviewIntroduceLl;
    this.livePlayBottom = livePlayBottom;
    this.livePlayFl = livePlayFl;
    this.livePlayImage = livePlayImage;
    this.livePlayRemind = livePlayRemind;
    this.livePlayTab = livePlayTab;
    this.userInteractionFl = userInteractionFl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that leaves the inflated root detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout's own root, which bind needs; attaching
    // happens afterwards only when requested. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_live_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlayBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked top to bottom. If both app_video_box and live_play_tab are absent, only
    // app_video_box appears in the error.
    missingId: {
      id = R.id.app_video_box;
      View appVideoBox = rootView.findViewById(id);
      if (appVideoBox == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so this sub-binding is built even when
      // a later ID turns out to be missing and the whole result is then dropped.
      SimplePlayerView1Binding binding_appVideoBox = SimplePlayerView1Binding.bind(appVideoBox);

      id = R.id.interview_introduce_fl;
      FrameLayout interviewIntroduceFl = rootView.findViewById(id);
      if (interviewIntroduceFl == null) {
        break missingId;
      }

      id = R.id.interview_introduce_iv;
      ImageView interviewIntroduceIv = rootView.findViewById(id);
      if (interviewIntroduceIv == null) {
        break missingId;
      }

      id = R.id.interview_introduce_ll;
      LinearLayout interviewIntroduceLl = rootView.findViewById(id);
      if (interviewIntroduceLl == null) {
        break missingId;
      }

      id = R.id.live_play_bottom;
      View livePlayBottom = rootView.findViewById(id);
      if (livePlayBottom == null) {
        break missingId;
      }
      BottombarLivePlayBinding binding_livePlayBottom = BottombarLivePlayBinding.bind(livePlayBottom);

      id = R.id.live_play_fl;
      FrameLayout livePlayFl = rootView.findViewById(id);
      if (livePlayFl == null) {
        break missingId;
      }

      id = R.id.live_play_image;
      View livePlayImage = rootView.findViewById(id);
      if (livePlayImage == null) {
        break missingId;
      }
      ImageLivePlayBinding binding_livePlayImage = ImageLivePlayBinding.bind(livePlayImage);

      id = R.id.live_play_remind;
      View livePlayRemind = rootView.findViewById(id);
      if (livePlayRemind == null) {
        break missingId;
      }
      RemindLivePlayBinding binding_livePlayRemind = RemindLivePlayBinding.bind(livePlayRemind);

      id = R.id.live_play_tab;
      TabLayout livePlayTab = rootView.findViewById(id);
      if (livePlayTab == null) {
        break missingId;
      }

      id = R.id.user_interaction_fl;
      FrameLayout userInteractionFl = rootView.findViewById(id);
      if (userInteractionFl == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, matching the declared root type. A root of any other
      // type throws ClassCastException.
      return new ActivityLivePlayBinding((RelativeLayout) rootView, binding_appVideoBox,
          interviewIntroduceFl, interviewIntroduceIv, interviewIntroduceLl, binding_livePlayBottom,
          livePlayFl, binding_livePlayImage, binding_livePlayRemind, livePlayTab, userInteractionFl);
    }
    // id still holds the ID of the lookup that broke out of the block. getResourceName converts it
    // to a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
