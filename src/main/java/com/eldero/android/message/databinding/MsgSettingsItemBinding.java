/*
 * Holds typed references into the msg_settings_item layout: two text views and two image views
 * under a RelativeLayout root. bind resolves them in the order description text, icon, image,
 * label text. inflate leads into bind after creating and optionally attaching the view.
 */
package com.eldero.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.message.R;

public final class MsgSettingsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView msgSettingDesTv;

  @NonNull
  public final ImageView msgSettingIcon;

  @NonNull
  public final ImageView msgSettingIv;

  @NonNull
  public final TextView msgSettingTv;

  private MsgSettingsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView msgSettingDesTv, @NonNull ImageView msgSettingIcon,
      @NonNull ImageView msgSettingIv, @NonNull TextView msgSettingTv) {
    this.rootView = rootView;
    this.msgSettingDesTv = msgSettingDesTv;
    this.msgSettingIcon = msgSettingIcon;
    this.msgSettingIv = msgSettingIv;
    this.msgSettingTv = msgSettingTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the returned root is not in any hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSettingsItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // All four ids are required; a layout that lacks any of them cannot be bound and throws
    // instead of leaving a field null.
    missingId: {
      id = R.id.msg_setting_des_tv;
      TextView msgSettingDesTv = rootView.findViewById(id);
      if (msgSettingDesTv == null) {
        break missingId;
      }

      id = R.id.msg_setting_icon;
      ImageView msgSettingIcon = rootView.findViewById(id);
      if (msgSettingIcon == null) {
        break missingId;
      }

      id = R.id.msg_setting_iv;
      ImageView msgSettingIv = rootView.findViewById(id);
      if (msgSettingIv == null) {
        break missingId;
      }

      id = R.id.msg_setting_tv;
      TextView msgSettingTv = rootView.findViewById(id);
      if (msgSettingTv == null) {
        break missingId;
      }

      // Reaching this line means every lookup succeeded, so the constructor never receives a null
      // view; the only failure left is the cast of a root that is not a RelativeLayout.
      return new MsgSettingsItemBinding((RelativeLayout) rootView, msgSettingDesTv, msgSettingIcon,
          msgSettingIv, msgSettingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
