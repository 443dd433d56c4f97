/*
 * Wraps one inflated item layout and gives callers a typed field for each child view, so they do
 * not need repeated lookups. Both inflate overloads build the view tree from the layout resource
 * and pass it to bind. bind finds every required child by ID and passes the results to the private
 * constructor. bind can also be used alone on a tree inflated elsewhere. If the layout lacks any
 * required ID, bind throws rather than return a partial binding.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.client.R;
import com.drabetro.client.view.live.LiveTagView;
import com.eldero.android.product.widget.RoundImageView;

public final class SinglePicItemViewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivThumbLong;

  @NonNull
  public final RoundImageView ivThumbShort;

  @NonNull
  public final LiveTagView liveTagView;

  /**
   * bind sets this to the root view itself, not to a looked-up child, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout llRightPic;

  @NonNull
  public final LinearLayout llVideoTimeShadow;

  @NonNull
  public final RelativeLayout rivThumb;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlThumb;

  @NonNull
  public final TextView tvMatch;

  @NonNull
  public final ImageView tvTagIcon;

  @NonNull
  public final TextView tvTagText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these arguments is
   * null.
   */
  private SinglePicItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivThumbLong, @NonNull RoundImageView ivThumbShort,
      @NonNull LiveTagView liveTagView, @NonNull RelativeLayout llRightPic,
      @NonNull LinearLayout llVideoTimeShadow, @NonNull RelativeLayout rivThumb,
      @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlThumb, @NonNull TextView tvMatch,
      @NonNull ImageView tvTagIcon, @NonNull TextView tvTagText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumbLong = ivThumbLong;
    this.ivThumbShort = ivThumbShort;
    this.liveTagView = liveTagView;
    this.llRightPic = llRightPic;
    this.llVideoTimeShadow = llVideoTimeShadow;
    this.rivThumb = rivThumb;
    this.rlBottom = rlBottom;
    this.rlThumb = rlThumb;
    this.tvMatch = tvMatch;
    this.tvTagIcon = tvTagIcon;
    this.tvTagText = tvTagText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static SinglePicItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePicItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater take the root's layout
    // parameters from the parent without adding the root to it. A null parent is allowed here.
    View root = inflater.inflate(R.layout.single_pic_item_view, parent, false);
    // Attaching is done by hand here. When attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains every required ID below. Otherwise bind fails
   * with a ClassCastException or a NullPointerException.
   */
  @NonNull
  public static SinglePicItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID just tried,
    // so construction is skipped and control falls through to the error below. For example, if
    // ivThumbLong and ivThumbShort are found but liveTagView is not, id is R.id.liveTagView when
    // the block exits.
    missingId: {
      id = R.id.ivThumbLong;
      RoundImageView ivThumbLong = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbLong == null) {
        break missingId;
      }

      id = R.id.ivThumbShort;
      RoundImageView ivThumbShort = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbShort == null) {
        break missingId;
      }

      id = R.id.liveTagView;
      LiveTagView liveTagView = ViewBindings.findChildViewById(rootView, id);
      if (liveTagView == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it has no missing-ID check and can never
      // cause a break.
      RelativeLayout llRightPic = (RelativeLayout) rootView;

      id = R.id.llVideoTimeShadow;
      LinearLayout llVideoTimeShadow = ViewBindings.findChildViewById(rootView, id);
      if (llVideoTimeShadow == null) {
        break missingId;
      }

      id = R.id.rivThumb;
      RelativeLayout rivThumb = ViewBindings.findChildViewById(rootView, id);
      if (rivThumb == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlThumb;
      RelativeLayout rlThumb = ViewBindings.findChildViewById(rootView, id);
      if (rlThumb == null) {
        break missingId;
      }

      id = R.id.tvMatch;
      TextView tvMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvMatch == null) {
        break missingId;
      }

      id = R.id.tvTagIcon;
      ImageView tvTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTagIcon == null) {
        break missingId;
      }

      id = R.id.tvTagText;
      TextView tvTagText = ViewBindings.findChildViewById(rootView, id);
      if (tvTagText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SinglePicItemViewBinding((RelativeLayout) rootView, ivThumbLong, ivThumbShort,
          liveTagView, llRightPic, llVideoTimeShadow, rivThumb, rlBottom, rlThumb, tvMatch, tvTagIcon,
          tvTagText, tvTitle);
    }
    // Reached only through a break. The message is built from the resource name of the last ID
    // tried, so it names only the first missing child, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
