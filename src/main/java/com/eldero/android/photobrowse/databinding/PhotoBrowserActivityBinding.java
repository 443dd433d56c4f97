/*
 * Binds the photo browser screen's layout to typed references for its twelve required child views.
 * Both inflate overloads build the view tree detached, optionally add it to a parent, and hand it
 * to bind. bind looks up each view by id in a fixed order and passes them to the private
 * constructor only when every lookup succeeded. The first lookup that returns null throws instead,
 * naming the missing id, so a binding object never holds a null view.
 */
package com.eldero.android.photobrowse.databinding;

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

import com.eldero.android.photobrowse.R;
import com.eldero.android.photobrowse.widget.TopToolBar;

/**
 * Holds the inflated root plus one final reference per child view, all assigned once in the
 * constructor and never reassigned afterwards.
 */
public final class PhotoBrowserActivityBinding implements ViewBinding {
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

  @NonNull
  public final ViewPager pictureViewPager;

  /**
   * Declared as the custom TopToolBar type, so the looked-up view is that widget, which has
   * already inflated its own title, images and divider while being constructed.
   */
  @NonNull
  public final TopToolBar topToolbar;

  /**
   * Private, so instances come only from bind, after all twelve lookups have succeeded.
   */
  private PhotoBrowserActivityBinding(@NonNull RelativeLayout rootView,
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
  public static PhotoBrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there is nothing to attach to and nothing to build layout params from, so
    // the root comes back standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoBrowserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.photo_browser_activity, parent, false);
    // Attaching is done explicitly, which requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoBrowserActivityBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below it, skipping the
    // constructor; control reaches the return only when all twelve views were found.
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

      // The cast requires the root passed to bind to be a RelativeLayout; any other root view type
      // throws ClassCastException here.
      return new PhotoBrowserActivityBinding((RelativeLayout) rootView, commentNumTxt, commentr1,
          pictureBottom, pictureCollect, pictureComment, pictureCount, pictureDown, pictureShare,
          pictureText, pictureTitle, pictureViewPager, topToolbar);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // If, for example, picture_share were absent, the nine lookups before it succeed and the
    // message names the picture_share id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
