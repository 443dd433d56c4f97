/*
 * Gives typed access to the views of the js_fourth_auth layout: a user image, a JmTopBar, several
 * text views and five numbered pairs of image and text views. Either inflate overload builds the
 * tree from the layout and passes its root to bind. bind looks up all twenty-one children by id in
 * the order the fields are declared and only then calls the private constructor. The first lookup
 * that returns null stops the process with a NullPointerException naming that id. The root must be
 * a LinearLayout, because bind casts it to that type at the end.
 */
package com.eldero.android.jssdklib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jssdklib.R;
import com.eldero.android.widget.JmTopBar;

public final class JsFourthAuthBinding implements ViewBinding {
  /**
   * The same object passed to bind, kept private and exposed through getRoot, which narrows the
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUserHeader;

  @NonNull
  public final ImageView ivLev1;

  @NonNull
  public final ImageView ivLev2;

  @NonNull
  public final ImageView ivLev3;

  @NonNull
  public final ImageView ivLev4;

  @NonNull
  public final ImageView ivLev5;

  @NonNull
  public final TextView reallevel;

  @NonNull
  public final TextView realstatus;

  @NonNull
  public final TextView stvHead;

  @NonNull
  public final JmTopBar topToolbar;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvLev1;

  @NonNull
  public final TextView tvLev2;

  @NonNull
  public final TextView tvLev3;

  @NonNull
  public final TextView tvLev4;

  @NonNull
  public final TextView tvLev5;

  @NonNull
  public final TextView tvLevel1;

  @NonNull
  public final TextView tvLevel2;

  @NonNull
  public final TextView tvLevel3;

  @NonNull
  public final TextView tvLevel4;

  @NonNull
  public final TextView tvLevel5;

  /**
   * Private so that instances come only from bind; the argument order must match the call in bind
   * exactly, because many arguments share the type TextView or ImageView and a swap would still
   * compile.
   */
  private JsFourthAuthBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgUserHeader,
      @NonNull ImageView ivLev1, @NonNull ImageView ivLev2, @NonNull ImageView ivLev3,
      @NonNull ImageView ivLev4, @NonNull ImageView ivLev5, @NonNull TextView reallevel,
      @NonNull TextView realstatus, @NonNull TextView stvHead, @NonNull JmTopBar topToolbar,
      @NonNull TextView tvAuth, @NonNull TextView tvLev1, @NonNull TextView tvLev2,
      @NonNull TextView tvLev3, @NonNull TextView tvLev4, @NonNull TextView tvLev5,
      @NonNull TextView tvLevel1, @NonNull TextView tvLevel2, @NonNull TextView tvLevel3,
      @NonNull TextView tvLevel4, @NonNull TextView tvLevel5) {
    this.rootView = rootView;
    this.imgUserHeader = imgUserHeader;
    this.ivLev1 = ivLev1;
    this.ivLev2 = ivLev2;
    this.ivLev3 = ivLev3;
    this.ivLev4 = ivLev4;
    this.ivLev5 = ivLev5;
    this.reallevel = reallevel;
    this.realstatus = realstatus;
    this.stvHead = stvHead;
    this.topToolbar = topToolbar;
    this.tvAuth = tvAuth;
    this.tvLev1 = tvLev1;
    this.tvLev2 = tvLev2;
    this.tvLev3 = tvLev3;
    this.tvLev4 = tvLev4;
    this.tvLev5 = tvLev5;
    this.tvLevel1 = tvLevel1;
    this.tvLevel2 = tvLevel2;
    this.tvLevel3 = tvLevel3;
    this.tvLevel4 = tvLevel4;
    this.tvLevel5 = tvLevel5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JsFourthAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout params are ignored and the caller must attach
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JsFourthAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, while layout params still
    // come from parent when one is given; attaching happens on the next lines and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.js_fourth_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JsFourthAuthBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null result; for example, if iv_lev3 is missing, ivLev1 and ivLev2
    // are found, the break leaves id set to iv_lev3, and the later ids are never searched.
    missingId: {
      id = R.id.img_user_header;
      ImageView imgUserHeader = (ImageView) rootView.findViewById(id);
      if (imgUserHeader == null) {
        break missingId;
      }

      id = R.id.iv_lev1;
      ImageView ivLev1 = (ImageView) rootView.findViewById(id);
      if (ivLev1 == null) {
        break missingId;
      }

      id = R.id.iv_lev2;
      ImageView ivLev2 = (ImageView) rootView.findViewById(id);
      if (ivLev2 == null) {
        break missingId;
      }

      id = R.id.iv_lev3;
      ImageView ivLev3 = (ImageView) rootView.findViewById(id);
      if (ivLev3 == null) {
        break missingId;
      }

      id = R.id.iv_lev4;
      ImageView ivLev4 = (ImageView) rootView.findViewById(id);
      if (ivLev4 == null) {
        break missingId;
      }

      id = R.id.iv_lev5;
      ImageView ivLev5 = (ImageView) rootView.findViewById(id);
      if (ivLev5 == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView, so these views need not be direct
      // children of the root.
      id = R.id.reallevel;
      TextView reallevel = (TextView) rootView.findViewById(id);
      if (reallevel == null) {
        break missingId;
      }

      id = R.id.realstatus;
      TextView realstatus = (TextView) rootView.findViewById(id);
      if (realstatus == null) {
        break missingId;
      }

      id = R.id.stv_head;
      TextView stvHead = (TextView) rootView.findViewById(id);
      if (stvHead == null) {
        break missingId;
      }

      // The cast to JmTopBar throws ClassCastException rather than the missing-view exception if a
      // view with this id exists but is of another type.
      id = R.id.top_toolbar;
      JmTopBar topToolbar = (JmTopBar) rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = (TextView) rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_lev1;
      TextView tvLev1 = (TextView) rootView.findViewById(id);
      if (tvLev1 == null) {
        break missingId;
      }

      id = R.id.tv_lev2;
      TextView tvLev2 = (TextView) rootView.findViewById(id);
      if (tvLev2 == null) {
        break missingId;
      }

      id = R.id.tv_lev3;
      TextView tvLev3 = (TextView) rootView.findViewById(id);
      if (tvLev3 == null) {
        break missingId;
      }

      id = R.id.tv_lev4;
      TextView tvLev4 = (TextView) rootView.findViewById(id);
      if (tvLev4 == null) {
        break missingId;
      }

      id = R.id.tv_lev5;
      TextView tvLev5 = (TextView) rootView.findViewById(id);
      if (tvLev5 == null) {
        break missingId;
      }

      id = R.id.tv_level1;
      TextView tvLevel1 = (TextView) rootView.findViewById(id);
      if (tvLevel1 == null) {
        break missingId;
      }

      id = R.id.tv_level2;
      TextView tvLevel2 = (TextView) rootView.findViewById(id);
      if (tvLevel2 == null) {
        break missingId;
      }

      id = R.id.tv_level3;
      TextView tvLevel3 = (TextView) rootView.findViewById(id);
      if (tvLevel3 == null) {
        break missingId;
      }

      id = R.id.tv_level4;
      TextView tvLevel4 = (TextView) rootView.findViewById(id);
      if (tvLevel4 == null) {
        break missingId;
      }

      id = R.id.tv_level5;
      TextView tvLevel5 = (TextView) rootView.findViewById(id);
      if (tvLevel5 == null) {
        break missingId;
      }

      // Every argument has been checked non-null at this point; the root cast is the only
      // remaining way for bind to fail.
      return new JsFourthAuthBinding((LinearLayout) rootView, imgUserHeader, ivLev1, ivLev2, ivLev3,
          ivLev4, ivLev5, reallevel, realstatus, stvHead, topToolbar, tvAuth, tvLev1, tvLev2,
          tvLev3, tvLev4, tvLev5, tvLevel1, tvLevel2, tvLevel3, tvLevel4, tvLevel5);
    }
    // getResourceName turns the numeric id left by the break into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
