/*
 * Binds the mine_living_adapter_item layout into nine typed fields: image views, a
 * RoundedImageView from the makeramen library, several text views, and the root itself under a
 * second name. bind resolves children in a fixed order and throws on the first one that is absent,
 * so every field of a constructed holder is non-null. rlLiving and the private root refer to the
 * same RelativeLayout object, so a change made through either affects one view.
 */
package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MineLivingAdapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLiving;

  @NonNull
  public final ImageView ivMore;

  /**
   * Declared as RoundedImageView, so the view with iv_picture in the layout must be that class or
   * a subclass for the cast in bind to pass.
   */
  @NonNull
  public final RoundedImageView ivPicture;

  /**
   * The same object as rootView. It is not looked up by ID, so it can never cause a missing-ID
   * error.
   */
  @NonNull
  public final RelativeLayout rlLiving;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchNum;

  private MineLivingAdapterItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLiving,
      @NonNull ImageView ivMore, @NonNull RoundedImageView ivPicture,
      @NonNull RelativeLayout rlLiving, @NonNull TextView tvHistory, @NonNull TextView tvNotice,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvWatchNum) {
    this.rootView = rootView;
    this.ivLiving = ivLiving;
    this.ivMore = ivMore;
    this.ivPicture = ivPicture;
    this.rlLiving = rlLiving;
    this.tvHistory = tvHistory;
    this.tvNotice = tvNotice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWatchNum = tvWatchNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLivingAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLivingAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here, and attachment happens below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_living_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLivingAdapterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives one exit for all failed lookups, and id names the last attempted ID
    // when the break happens.
    missingId: {
      id = R.id.iv_living;
      ImageView ivLiving = (ImageView) rootView.findViewById(id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      RoundedImageView ivPicture = (RoundedImageView) rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      // The root layout itself is the rl_living view.
      RelativeLayout rlLiving = (RelativeLayout) rootView;

      // id is not reassigned for rlLiving, so lookups resume with tv_history, and a failure there
      // reports tv_history.
      id = R.id.tv_history;
      TextView tvHistory = (TextView) rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = (TextView) rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_num;
      TextView tvWatchNum = (TextView) rootView.findViewById(id);
      if (tvWatchNum == null) {
        break missingId;
      }

      // The same cast was already applied for rlLiving, so a root of another class throws
      // ClassCastException before tv_history is searched and never reaches this line.
      return new MineLivingAdapterItemBinding((RelativeLayout) rootView, ivLiving, ivMore,
          ivPicture, rlLiving, tvHistory, tvNotice, tvTime, tvTitle, tvWatchNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
