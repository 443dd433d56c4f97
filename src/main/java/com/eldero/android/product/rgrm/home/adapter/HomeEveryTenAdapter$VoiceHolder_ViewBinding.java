/*
 * Fills VoiceHolder with the six views of the audio row, view type 13: title, time and image plus
 * the tap area, state icon and progress text driven by the shared player. unbind clears them.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class HomeEveryTenAdapter$VoiceHolder_ViewBinding implements Unbinder {
  private HomeEveryTenAdapter.VoiceHolder target;

  @UiThread
  public HomeEveryTenAdapter$VoiceHolder_ViewBinding(HomeEveryTenAdapter.VoiceHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.infolist_item_image, "field 'mImageView'", ImageView.class);
    // rl_iv_audio must be a RelativeLayout; bind puts the play and pause click on it.
    target.rl_iv_audio = Utils.findRequiredViewAsType(source, R.id.rl_iv_audio, "field 'rl_iv_audio'", RelativeLayout.class);
    target.iv_audio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'iv_audio'", ImageView.class);
    // longtime shows the clip length text at first and the mm:ss/mm:ss progress while that row
    // plays.
    target.longtime = Utils.findRequiredViewAsType(source, R.id.audio_longtime, "field 'longtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeEveryTenAdapter.VoiceHolder target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.mImageView = null;
    target.rl_iv_audio = null;
    target.iv_audio = null;
    target.longtime = null;
  }
}
