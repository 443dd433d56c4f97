/*
 * Wraps the rg_photo_browse_activity layout: a RelativeLayout root holding a ViewPager, a
 * TopToolBar, four Buttons, two RelativeLayouts and several TextViews. inflate builds the tree and
 * hands it to bind. bind resolves twelve children by id, in the order the fields are declared, and
 * constructs the holder once all are present. A missing id stops the lookups and becomes a
 * NullPointerException carrying that id's resource name, so bind never returns a partly filled
 * binding.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.eldero.android.photobrowse.widget.TopToolBar;
import com.eldero.android.product.R;

public final class RgPhotoBrowseActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentNumTxt;

  @NonNull
  public final RelativeLayout commentr1;

  @NonNull
  public final RelativeLayout pictureBottom;

  @NonNull
  public final Button pictureCollect;

  @NonNull
  public final Button pictureComment;

  @NonNull
  public final TextView pictureCount;

  @NonNull
  public final Button pictureDown;

  @NonNull
  public final Button pictureShare;

  @NonNull
  public final TextView pictureText;

  @NonNull
  public final TextView pictureTitle;

  /**
   * Filled by the view whose id is picture_viewPager. The element in the layout must be a
   * ViewPager or a subclass of it.
   */
  @NonNull
  public final ViewPager pictureViewPager;

  /**
   * The view with id top_toolbar must be a TopToolBar or a subclass. Otherwise the assignment in
   * bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final TopToolBar topToolbar;

  /**
   * Private, so every instance comes from bind with all twelve children already found.
   */
  private RgPhotoBrowseActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentNumTxt, @NonNull RelativeLayout commentr1,
      @NonNull RelativeLayout pictureBottom, @NonNull Button pictureCollect,
      @NonNull Button pictureComment, @NonNull TextView pictureCount, @NonNull Button pictureDown,
      @NonNull Button pictureShare, @NonNull TextView pictureText, @NonNull TextView pictureTitle,
      @NonNull ViewPager pictureViewPager, @NonNull TopToolBar topToolbar) {
    this.rootView = rootView;
    this.commentNumTxt = commentNumTxt;
    this.commentr1 = commentr1;
    this.pictureBottom = pictureBottom;
    this.pictureCollect = pictureCollect;
    this.pictureComment = pictureComment;
    this.pictureCount = pictureCount;
    this.pictureDown = pictureDown;
    this.pictureShare = pictureShare;
    this.pictureText = pictureText;
    this.pictureTitle = pictureTitle;
    this.pictureViewPager = pictureViewPager;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RgPhotoBrowseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgPhotoBrowseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rg_photo_browse_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgPhotoBrowseActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Setting id before each lookup means a break leaves id pointing at the view that was not
    // found. For example, if picture_share is absent, the message names picture_share.
    missingId: {
      id = R.id.comment_num_txt;
      TextView commentNumTxt = rootView.findViewById(id);
      if (commentNumTxt == null) {
        break missingId;
      }

      id = R.id.commentr1;
      RelativeLayout commentr1 = rootView.findViewById(id);
      if (commentr1 == null) {
        break missingId;
      }

      id = R.id.picture_bottom;
      RelativeLayout pictureBottom = rootView.findViewById(id);
      if (pictureBottom == null) {
        break missingId;
      }

      id = R.id.picture_collect;
      Button pictureCollect = rootView.findViewById(id);
      if (pictureCollect == null) {
        break missingId;
      }

      id = R.id.picture_comment;
      Button pictureComment = rootView.findViewById(id);
      if (pictureComment == null) {
        break missingId;
      }

      id = R.id.picture_count;
      TextView pictureCount = rootView.findViewById(id);
      if (pictureCount == null) {
        break missingId;
      }

      id = R.id.picture_down;
      Button pictureDown = rootView.findViewById(id);
      if (pictureDown == null) {
        break missingId;
      }

      id = R.id.picture_share;
      Button pictureShare = rootView.findViewById(id);
      if (pictureShare == null) {
        break missingId;
      }

      id = R.id.picture_text;
      TextView pictureText = rootView.findViewById(id);
      if (pictureText == null) {
        break missingId;
      }

      id = R.id.picture_title;
      TextView pictureTitle = rootView.findViewById(id);
      if (pictureTitle == null) {
        break missingId;
      }

      id = R.id.picture_viewPager;
      ViewPager pictureViewPager = rootView.findViewById(id);
      if (pictureViewPager == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      TopToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout is
      // detected last.
      return new RgPhotoBrowseActivityBinding((RelativeLayout) rootView, commentNumTxt, commentr1,
          pictureBottom, pictureCollect, pictureComment, pictureCount, pictureDown, pictureShare,
          pictureText, pictureTitle, pictureViewPager, topToolbar);
    }
    // Reached only through a break. getResourceName maps the int id to its package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
