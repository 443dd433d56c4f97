/*
 * Holds typed references to the eleven named views of the audio_activity layout plus its
 * RelativeLayout root, so callers reach them without repeated lookups. Either inflate overload
 * creates the layout and hands the root to bind, which finds each view by id in a fixed order and
 * passes them all to the private constructor. bind can also be called directly on a view inflated
 * elsewhere. Every reference is final and set once, and a missing id or a root of another type
 * fails the whole binding instead of yielding a partial object.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

public final class AudioActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animationIv;

  @NonNull
  public final ImageView animationIvBtn;

  @NonNull
  public final RelativeLayout animationRl;

  @NonNull
  public final ImageView audioBgIv;

  @NonNull
  public final TextView musicCur;

  @NonNull
  public final TextView musicLength;

  @NonNull
  public final ImageView palyCenterIv;

  @NonNull
  public final RelativeLayout palyContentRl;

  @NonNull
  public final ImageView palyIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view, so
   * no field of an instance is ever null.
   */
  private AudioActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView animationIv,
      @NonNull ImageView animationIvBtn, @NonNull RelativeLayout animationRl,
      @NonNull ImageView audioBgIv, @NonNull TextView musicCur, @NonNull TextView musicLength,
      @NonNull ImageView palyCenterIv, @NonNull RelativeLayout palyContentRl,
      @NonNull ImageView palyIv, @NonNull ProgressBar progressBar, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.animationIv = animationIv;
    this.animationIvBtn = animationIvBtn;
    this.animationRl = animationRl;
    this.audioBgIv = audioBgIv;
    this.musicCur = musicCur;
    this.musicLength = musicLength;
    this.palyCenterIv = palyCenterIv;
    this.palyContentRl = palyContentRl;
    this.palyIv = palyIv;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static AudioActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static AudioActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params without adding
    // the view. Attaching, when asked, is done by the addView call below.
    View root = inflater.inflate(R.layout.audio_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing all eleven ids. findViewById searches it and its
   * descendants, and a root of another type fails the cast below with ClassCastException.
   */
  @NonNull
  public static AudioActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Breaking out of this block skips the return, so reaching the lines after it means some
    // lookup failed and id still holds that lookup's id. For example, if animation_iv resolves but
    // animation_iv_btn does not, id is left at animation_iv_btn and the message names it.
    missingId: {
      id = R.id.animation_iv;
      ImageView animationIv = rootView.findViewById(id);
      if (animationIv == null) {
        break missingId;
      }

      id = R.id.animation_iv_btn;
      ImageView animationIvBtn = rootView.findViewById(id);
      if (animationIvBtn == null) {
        break missingId;
      }

      id = R.id.animation_rl;
      RelativeLayout animationRl = rootView.findViewById(id);
      if (animationRl == null) {
        break missingId;
      }

      id = R.id.audio_bg_iv;
      ImageView audioBgIv = rootView.findViewById(id);
      if (audioBgIv == null) {
        break missingId;
      }

      id = R.id.music_cur;
      TextView musicCur = rootView.findViewById(id);
      if (musicCur == null) {
        break missingId;
      }

      id = R.id.music_length;
      TextView musicLength = rootView.findViewById(id);
      if (musicLength == null) {
        break missingId;
      }

      id = R.id.paly_center_iv;
      ImageView palyCenterIv = rootView.findViewById(id);
      if (palyCenterIv == null) {
        break missingId;
      }

      id = R.id.paly_content_rl;
      RelativeLayout palyContentRl = rootView.findViewById(id);
      if (palyContentRl == null) {
        break missingId;
      }

      id = R.id.paly_iv;
      ImageView palyIv = rootView.findViewById(id);
      if (palyIv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      return new AudioActivityBinding((RelativeLayout) rootView, animationIv, animationIvBtn,
          animationRl, audioBgIv, musicCur, musicLength, palyCenterIv, palyContentRl, palyIv,
          progressBar, seekBar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
