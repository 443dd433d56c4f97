/*
 * Binds the big photo fragment layout: an image view, a progress area with its own text view, a
 * second text view, and the RelativeLayout root, which is also exposed as rlBigphoto. The inflate
 * overloads build the layout and pass its root to bind. bind checks for each required child in
 * turn and throws NullPointerException for the first one missing.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.client.R;

public final class FragmentBigPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView photoImg;

  /**
   * This is the same object as the root returned by getRoot. bind fills it from the root cast, not
   * from a child lookup.
   */
  @NonNull
  public final RelativeLayout rlBigphoto;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView tvProgress;

  private FragmentBigPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView photoImg,
      @NonNull RelativeLayout rlBigphoto, @NonNull RelativeLayout rlProgress,
      @NonNull TextView textview, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.photoImg = photoImg;
    this.rlBigphoto = rlBigphoto;
    this.rlProgress = rlProgress;
    this.textview = textview;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBigPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBigPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_big_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBigPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo_img;
      ImageView photoImg = ViewBindings.findChildViewById(rootView, id);
      if (photoImg == null) {
        break missingId;
      }

      // The cast sits between the photo and progress lookups. A root of the wrong type therefore
      // throws ClassCastException only after photo_img has been found; if photo_img is missing,
      // the NullPointerException comes first.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // rootView1 fills rlBigphoto, so any change made through rlBigphoto changes the root view
      // itself, including its visibility and layout.
      return new FragmentBigPhotoBinding((RelativeLayout) rootView, photoImg, rootView1, rlProgress,
          textview, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
