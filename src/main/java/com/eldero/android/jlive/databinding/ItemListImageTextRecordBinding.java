/*
 * Inflates item_list_image_text_record and gives typed access to its RelativeLayout root and
 * twelve child views. The children form two parallel groups: one is content_fl, content_iv,
 * content_play_iv, content_tv and username_tv, the other is the matching web_ ids. head_iv and
 * time_tv have no web_ counterpart. Both inflate overloads end in bind, which looks up all twelve
 * ids in a fixed order and throws a NullPointerException naming the first absent one, so a layout
 * lacking either group cannot be bound. Callers then use the public final fields directly.
 */
package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;

public final class ItemListImageTextRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final ImageView contentPlayIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView usernameTv;

  @NonNull
  public final FrameLayout webContentFl;

  @NonNull
  public final ImageView webContentIv;

  @NonNull
  public final ImageView webContentPlayIv;

  @NonNull
  public final TextView webContentTv;

  @NonNull
  public final TextView webUsernameTv;

  /**
   * Private and only called from bind, so each of the twelve arguments has already been checked
   * for null. The argument order matches the field order, which is easy to mix up because several
   * neighbouring parameters share a type.
   */
  private ItemListImageTextRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFl, @NonNull ImageView contentIv,
      @NonNull ImageView contentPlayIv, @NonNull TextView contentTv, @NonNull ImageView headIv,
      @NonNull TextView timeTv, @NonNull TextView usernameTv, @NonNull FrameLayout webContentFl,
      @NonNull ImageView webContentIv, @NonNull ImageView webContentPlayIv,
      @NonNull TextView webContentTv, @NonNull TextView webUsernameTv) {
    this.rootView = rootView;
    this.contentFl = contentFl;
    this.contentIv = contentIv;
    this.contentPlayIv = contentPlayIv;
    this.contentTv = contentTv;
    this.headIv = headIv;
    this.timeTv = timeTv;
    this.usernameTv = usernameTv;
    this.webContentFl = webContentFl;
    this.webContentIv = webContentIv;
    this.webContentPlayIv = webContentPlayIv;
    this.webContentTv = webContentTv;
    this.webUsernameTv = webUsernameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListImageTextRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListImageTextRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, so the parent only supplies layout params.
    // addView below attaches the root when the flag asks for it.
    View root = inflater.inflate(R.layout.item_list_image_text_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListImageTextRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. If, say, both head_iv and web_content_iv are absent, the
      // exception reports head_iv because it is checked first.
      id = R.id.content_fl;
      FrameLayout contentFl = rootView.findViewById(id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.content_iv;
      ImageView contentIv = rootView.findViewById(id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.content_play_iv;
      ImageView contentPlayIv = rootView.findViewById(id);
      if (contentPlayIv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.username_tv;
      TextView usernameTv = rootView.findViewById(id);
      if (usernameTv == null) {
        break missingId;
      }

      // The web_ group is required as well, so a layout carrying only the first group fails from
      // here on.
      id = R.id.web_content_fl;
      FrameLayout webContentFl = rootView.findViewById(id);
      if (webContentFl == null) {
        break missingId;
      }

      id = R.id.web_content_iv;
      ImageView webContentIv = rootView.findViewById(id);
      if (webContentIv == null) {
        break missingId;
      }

      id = R.id.web_content_play_iv;
      ImageView webContentPlayIv = rootView.findViewById(id);
      if (webContentPlayIv == null) {
        break missingId;
      }

      id = R.id.web_content_tv;
      TextView webContentTv = rootView.findViewById(id);
      if (webContentTv == null) {
        break missingId;
      }

      id = R.id.web_username_tv;
      TextView webUsernameTv = rootView.findViewById(id);
      if (webUsernameTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; the remaining arguments follow the
      // constructor's parameter order.
      return new ItemListImageTextRecordBinding((RelativeLayout) rootView, contentFl, contentIv,
          contentPlayIv, contentTv, headIv, timeTv, usernameTv, webContentFl, webContentIv,
          webContentPlayIv, webContentTv, webUsernameTv);
    }
    // getResourceName yields the package-qualified name, which is appended to the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
