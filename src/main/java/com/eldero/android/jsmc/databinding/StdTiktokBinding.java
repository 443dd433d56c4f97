/*
 * Binds the std_tiktok layout to typed view references. inflate turns the layout resource into a
 * view tree, adds it to a parent when asked, and hands the root to bind. bind looks up every child
 * by ID and builds a holder whose fields are all final. Instances come only through bind, either
 * called directly or reached via inflate. If any required child is missing, bind throws rather
 * than returning a partly filled holder.
 */
package com.eldero.android.jsmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jsmc.R;

/**
 * Holds the root plus one reference per bound child, all final, so a binding keeps pointing at the
 * same views for its lifetime. A fresh view tree needs a fresh binding from bind.
 */
public final class StdTiktokBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the passed root to RelativeLayout,
   * so the layout's top element must be of that type or binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ImageView batteryLevel;

  @NonNull
  public final LinearLayout batteryTimeLayout;

  @NonNull
  public final ProgressBar bottomProgress;

  /**
   * bottom_seek_bar and bottom_seek_progress are two separate SeekBar IDs, next to the ProgressBar
   * bottom_progress. Each is looked up on its own, so removing either ID from the layout makes
   * bind throw even if the other remains.
   */
  @NonNull
  public final SeekBar bottomSeekBar;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final TextView clarity;

  /**
   * This is one of three TextViews bound from distinct IDs: current, std_tiktok_time_current and
   * video_current_time. The binding does not link them, so each holds its own view.
   */
  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final ImageView start;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final ImageView stdTiktokAvatar;

  @NonNull
  public final ImageView stdTiktokCommentIv;

  @NonNull
  public final TextView stdTiktokCommentTv;

  @NonNull
  public final ImageView stdTiktokFocusIv;

  @NonNull
  public final LinearLayout stdTiktokFocusLl;

  @NonNull
  public final RelativeLayout stdTiktokFocusRl;

  @NonNull
  public final TextView stdTiktokFocusTv;

  @NonNull
  public final ImageView stdTiktokPraiseIv;

  @NonNull
  public final TextView stdTiktokPraiseTv;

  @NonNull
  public final ImageView stdTiktokShareIv;

  @NonNull
  public final TextView stdTiktokSource;

  @NonNull
  public final TextView stdTiktokTimeCurrent;

  @NonNull
  public final LinearLayout stdTiktokTimeLl;

  @NonNull
  public final TextView stdTiktokTimeTotal;

  @NonNull
  public final TextView stdTiktokTitle;

  @NonNull
  public final LinearLayout stdTiktokTitleLl;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView videoCurrentTime;

  /**
   * Private, so instances come only from bind after every view was found. The parameters are
   * positional and many share a type, such as long runs of ImageView and TextView. Reordering them
   * here without reordering the call in bind still compiles but stores views in the wrong fields.
   */
  private StdTiktokBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ImageView batteryLevel,
      @NonNull LinearLayout batteryTimeLayout, @NonNull ProgressBar bottomProgress,
      @NonNull SeekBar bottomSeekBar, @NonNull SeekBar bottomSeekProgress, @NonNull TextView clarity,
      @NonNull TextView current, @NonNull ImageView fullscreen, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutTop, @NonNull ProgressBar loading, @NonNull ImageView poster,
      @NonNull TextView replayText, @NonNull TextView retryBtn,
      @NonNull LinearLayout retryLayout, @NonNull ImageView start,
      @NonNull LinearLayout startLayout, @NonNull ImageView stdTiktokAvatar,
      @NonNull ImageView stdTiktokCommentIv, @NonNull TextView stdTiktokCommentTv,
      @NonNull ImageView stdTiktokFocusIv, @NonNull LinearLayout stdTiktokFocusLl,
      @NonNull RelativeLayout stdTiktokFocusRl, @NonNull TextView stdTiktokFocusTv,
      @NonNull ImageView stdTiktokPraiseIv, @NonNull TextView stdTiktokPraiseTv,
      @NonNull ImageView stdTiktokShareIv, @NonNull TextView stdTiktokSource,
      @NonNull TextView stdTiktokTimeCurrent, @NonNull LinearLayout stdTiktokTimeLl,
      @NonNull TextView stdTiktokTimeTotal, @NonNull TextView stdTiktokTitle,
      @NonNull LinearLayout stdTiktokTitleLl, @NonNull FrameLayout surfaceContainer,
      @NonNull TextView title, @NonNull TextView total, @NonNull TextView videoCurrentTime) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.batteryLevel = batteryLevel;
    this.batteryTimeLayout = batteryTimeLayout;
    this.bottomProgress = bottomProgress;
    this.bottomSeekBar = bottomSeekBar;
    this.bottomSeekProgress = bottomSeekProgress;
    this.clarity = clarity;
    this.current = current;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.poster = poster;
    this.replayText = replayText;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.start = start;
    this.startLayout = startLayout;
    this.stdTiktokAvatar = stdTiktokAvatar;
    this.stdTiktokCommentIv = stdTiktokCommentIv;
    this.stdTiktokCommentTv = stdTiktokCommentTv;
    this.stdTiktokFocusIv = stdTiktokFocusIv;
    this.stdTiktokFocusLl = stdTiktokFocusLl;
    this.stdTiktokFocusRl = stdTiktokFocusRl;
    this.stdTiktokFocusTv = stdTiktokFocusTv;
    this.stdTiktokPraiseIv = stdTiktokPraiseIv;
    this.stdTiktokPraiseTv = stdTiktokPraiseTv;
    this.stdTiktokShareIv = stdTiktokShareIv;
    this.stdTiktokSource = stdTiktokSource;
    this.stdTiktokTimeCurrent = stdTiktokTimeCurrent;
    this.stdTiktokTimeLl = stdTiktokTimeLl;
    this.stdTiktokTimeTotal = stdTiktokTimeTotal;
    this.stdTiktokTitle = stdTiktokTitle;
    this.stdTiktokTitleLl = stdTiktokTitleLl;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.total = total;
    this.videoCurrentTime = videoCurrentTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StdTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StdTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false makes the inflater return the layout's own root instead of the parent, which is what
    // bind expects. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.std_tiktok, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static StdTiktokBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below. The block can only end normally through its return.
    missingId: {
      // id is set before every lookup so that after a break it still holds the ID that failed. For
      // example, if back exists but back_tiny does not, the second check breaks with id equal to
      // R.id.back_tiny.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = rootView.findViewById(id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.battery_level;
      ImageView batteryLevel = rootView.findViewById(id);
      if (batteryLevel == null) {
        break missingId;
      }

      id = R.id.battery_time_layout;
      LinearLayout batteryTimeLayout = rootView.findViewById(id);
      if (batteryTimeLayout == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = rootView.findViewById(id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.bottom_seek_bar;
      SeekBar bottomSeekBar = rootView.findViewById(id);
      if (bottomSeekBar == null) {
        break missingId;
      }

      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = rootView.findViewById(id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.clarity;
      TextView clarity = rootView.findViewById(id);
      if (clarity == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // The declared type must match the view in the layout, because the generic result of
      // findViewById is cast on assignment. If layout_top were a LinearLayout, this line would
      // throw ClassCastException rather than breaking to the missing-ID path.
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.replay_text;
      TextView replayText = rootView.findViewById(id);
      if (replayText == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = rootView.findViewById(id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = rootView.findViewById(id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = rootView.findViewById(id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.std_tiktok_avatar;
      ImageView stdTiktokAvatar = rootView.findViewById(id);
      if (stdTiktokAvatar == null) {
        break missingId;
      }

      id = R.id.std_tiktok_comment_iv;
      ImageView stdTiktokCommentIv = rootView.findViewById(id);
      if (stdTiktokCommentIv == null) {
        break missingId;
      }

      // The ID std_tiktok_comment_Tv has a capital T, unlike the lowercase suffixes of its
      // neighbours. Resource IDs are case sensitive, so renaming it in the layout requires
      // changing this lookup too.
      id = R.id.std_tiktok_comment_Tv;
      TextView stdTiktokCommentTv = rootView.findViewById(id);
      if (stdTiktokCommentTv == null) {
        break missingId;
      }

      id = R.id.std_tiktok_focus_iv;
      ImageView stdTiktokFocusIv = rootView.findViewById(id);
      if (stdTiktokFocusIv == null) {
        break missingId;
      }

      id = R.id.std_tiktok_focus_ll;
      LinearLayout stdTiktokFocusLl = rootView.findViewById(id);
      if (stdTiktokFocusLl == null) {
        break missingId;
      }

      id = R.id.std_tiktok_focus_rl;
      RelativeLayout stdTiktokFocusRl = rootView.findViewById(id);
      if (stdTiktokFocusRl == null) {
        break missingId;
      }

      id = R.id.std_tiktok_focus_tv;
      TextView stdTiktokFocusTv = rootView.findViewById(id);
      if (stdTiktokFocusTv == null) {
        break missingId;
      }

      id = R.id.std_tiktok_praise_iv;
      ImageView stdTiktokPraiseIv = rootView.findViewById(id);
      if (stdTiktokPraiseIv == null) {
        break missingId;
      }

      id = R.id.std_tiktok_praise_tv;
      TextView stdTiktokPraiseTv = rootView.findViewById(id);
      if (stdTiktokPraiseTv == null) {
        break missingId;
      }

      id = R.id.std_tiktok_share_iv;
      ImageView stdTiktokShareIv = rootView.findViewById(id);
      if (stdTiktokShareIv == null) {
        break missingId;
      }

      id = R.id.std_tiktok_source;
      TextView stdTiktokSource = rootView.findViewById(id);
      if (stdTiktokSource == null) {
        break missingId;
      }

      id = R.id.std_tiktok_time_current;
      TextView stdTiktokTimeCurrent = rootView.findViewById(id);
      if (stdTiktokTimeCurrent == null) {
        break missingId;
      }

      id = R.id.std_tiktok_time_ll;
      LinearLayout stdTiktokTimeLl = rootView.findViewById(id);
      if (stdTiktokTimeLl == null) {
        break missingId;
      }

      id = R.id.std_tiktok_time_total;
      TextView stdTiktokTimeTotal = rootView.findViewById(id);
      if (stdTiktokTimeTotal == null) {
        break missingId;
      }

      id = R.id.std_tiktok_title;
      TextView stdTiktokTitle = rootView.findViewById(id);
      if (stdTiktokTitle == null) {
        break missingId;
      }

      id = R.id.std_tiktok_title_ll;
      LinearLayout stdTiktokTitleLl = rootView.findViewById(id);
      if (stdTiktokTitleLl == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.video_current_time;
      TextView videoCurrentTime = rootView.findViewById(id);
      if (videoCurrentTime == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root cast happens here, so a root of another
      // type fails only after all children were found.
      return new StdTiktokBinding((RelativeLayout) rootView, back, backTiny, batteryLevel,
          batteryTimeLayout, bottomProgress, bottomSeekBar, bottomSeekProgress, clarity, current,
          fullscreen, layoutBottom, layoutTop, loading, poster, replayText, retryBtn, retryLayout,
          start, startLayout, stdTiktokAvatar, stdTiktokCommentIv, stdTiktokCommentTv,
          stdTiktokFocusIv, stdTiktokFocusLl, stdTiktokFocusRl, stdTiktokFocusTv, stdTiktokPraiseIv,
          stdTiktokPraiseTv, stdTiktokShareIv, stdTiktokSource, stdTiktokTimeCurrent,
          stdTiktokTimeLl, stdTiktokTimeTotal, stdTiktokTitle, stdTiktokTitleLl, surfaceContainer,
          title, total, videoCurrentTime);
    }
    // getResourceName turns the numeric ID into its full package:id/name form for the message. If
    // the ID is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required child is signalled with an unchecked NullPointerException. The
    // local missingId can share its name with the label because Java keeps labels in a separate
    // namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
