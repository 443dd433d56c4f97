/*
 * Binds the popup_live_comment layout, exposing three text actions, two arrow images and a plain
 * View divider through typed fields. inflate delegates to bind, which resolves each child and
 * throws on the first missing one, so a built holder has all six references set.
 */
package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;

public final class PopupLiveCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final TextView hideTv;

  /**
   * Kept as a plain View, so any view class under replay_line binds without a cast.
   */
  @NonNull
  public final View replayLine;

  @NonNull
  public final TextView replayTv;

  @NonNull
  public final ImageView upArrow;

  private PopupLiveCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteTv,
      @NonNull ImageView downArrow, @NonNull TextView hideTv, @NonNull View replayLine,
      @NonNull TextView replayTv, @NonNull ImageView upArrow) {
    this.rootView = rootView;
    this.deleteTv = deleteTv;
    this.downArrow = downArrow;
    this.hideTv = hideTv;
    this.replayLine = replayLine;
    this.replayTv = replayTv;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below so that bind always receives the inflated root. A
    // true attachToParent with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.popup_live_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLiveCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the current lookup so the shared throw below can name it. If delete_tv, down_arrow
    // and hide_tv exist but replay_line does not, the message names replay_line.
    missingId: {
      id = R.id.delete_tv;
      TextView deleteTv = (TextView) rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.down_arrow;
      ImageView downArrow = (ImageView) rootView.findViewById(id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.hide_tv;
      TextView hideTv = (TextView) rootView.findViewById(id);
      if (hideTv == null) {
        break missingId;
      }

      id = R.id.replay_line;
      // Unlike the other lookups there is no cast here, so only a missing view, not a wrong type,
      // can stop binding at this step.
      View replayLine = rootView.findViewById(id);
      if (replayLine == null) {
        break missingId;
      }

      id = R.id.replay_tv;
      TextView replayTv = (TextView) rootView.findViewById(id);
      if (replayTv == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      ImageView upArrow = (ImageView) rootView.findViewById(id);
      if (upArrow == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException at this cast.
      return new PopupLiveCommentBinding((LinearLayout) rootView, deleteTv, downArrow, hideTv,
          replayLine, replayTv, upArrow);
    }
    // Reached only when a lookup breaks out of the block, with id still holding the failed ID,
    // which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
