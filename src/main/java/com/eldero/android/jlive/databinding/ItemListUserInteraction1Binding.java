/*
 * Inflates item_list_user_interaction1 and holds its RelativeLayout root and nine child views in
 * public final fields. The children are head_iv plus two matching groups: content_fl, content_iv,
 * content_play_iv and content_tv, and their web_content_ counterparts. Both inflate overloads
 * finish in bind, which looks the nine ids up in a fixed order and throws a NullPointerException
 * naming the first missing one. A layout must therefore contain both groups to be bound, and
 * callers reach the views through the fields with no further lookups.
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

public final class ItemListUserInteraction1Binding implements ViewBinding {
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
  public final FrameLayout webContentFl;

  @NonNull
  public final ImageView webContentIv;

  @NonNull
  public final ImageView webContentPlayIv;

  @NonNull
  public final TextView webContentTv;

  /**
   * Only bind calls this, once all nine views are known to be non-null; the argument order mirrors
   * the field order.
   */
  private ItemListUserInteraction1Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFl, @NonNull ImageView contentIv,
      @NonNull ImageView contentPlayIv, @NonNull TextView contentTv, @NonNull ImageView headIv,
      @NonNull FrameLayout webContentFl, @NonNull ImageView webContentIv,
      @NonNull ImageView webContentPlayIv, @NonNull TextView webContentTv) {
    this.rootView = rootView;
    this.contentFl = contentFl;
    this.contentIv = contentIv;
    this.contentPlayIv = contentPlayIv;
    this.contentTv = contentTv;
    this.headIv = headIv;
    this.webContentFl = webContentFl;
    this.webContentIv = webContentIv;
    this.webContentPlayIv = webContentPlayIv;
    this.webContentTv = webContentTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListUserInteraction1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there are no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListUserInteraction1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent. The parent only provides layout params, and
    // addView below attaches the root when the flag is set.
    View root = inflater.inflate(R.layout.item_list_user_interaction1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListUserInteraction1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches the root and its descendants. Because checks run in field order, when
      // several views are missing the earliest one in this sequence is reported.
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

      // From here on the web_content_ group is checked, so a layout that has only the first group
      // fails at web_content_fl.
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

      // The cast requires a RelativeLayout root; the other arguments follow the constructor's
      // parameter order.
      return new ItemListUserInteraction1Binding((RelativeLayout) rootView, contentFl, contentIv,
          contentPlayIv, contentTv, headIv, webContentFl, webContentIv, webContentPlayIv,
          webContentTv);
    }
    // id was last set just before the failed lookup, so this reports exactly the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
