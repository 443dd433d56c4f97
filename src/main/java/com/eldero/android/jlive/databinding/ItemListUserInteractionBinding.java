/*
 * Wraps the item_list_user_interaction layout so callers reach its nine child views through typed
 * final fields instead of repeated lookups. Both inflate overloads turn the layout resource into a
 * view tree and hand its root to bind. bind resolves every child once and builds the holder
 * through the private constructor. All fields are set at construction, so a holder stays tied to
 * the one view tree it was bound from.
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

public final class ItemListUserInteractionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which meets the ViewBinding contract with a
   * RelativeLayout return type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The content and webContent groups each have a frame, image, play icon and text, and bind looks
   * up all of them separately, so both groups must be present in the layout for binding to
   * succeed.
   */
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

  private ItemListUserInteractionBinding(@NonNull RelativeLayout rootView,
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
  public static ItemListUserInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListUserInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and the
    // false argument leaves attaching to the next step. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_list_user_interaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListUserInteractionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id always holds
    // the last ID tried, so if content_fl through content_tv are found but head_iv is not, the
    // thrown message names head_iv.
    missingId: {
      id = R.id.content_fl;
      FrameLayout contentFl = (FrameLayout) rootView.findViewById(id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.content_iv;
      ImageView contentIv = (ImageView) rootView.findViewById(id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.content_play_iv;
      ImageView contentPlayIv = (ImageView) rootView.findViewById(id);
      if (contentPlayIv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = (TextView) rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = (ImageView) rootView.findViewById(id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.web_content_fl;
      FrameLayout webContentFl = (FrameLayout) rootView.findViewById(id);
      if (webContentFl == null) {
        break missingId;
      }

      id = R.id.web_content_iv;
      ImageView webContentIv = (ImageView) rootView.findViewById(id);
      if (webContentIv == null) {
        break missingId;
      }

      id = R.id.web_content_play_iv;
      ImageView webContentPlayIv = (ImageView) rootView.findViewById(id);
      if (webContentPlayIv == null) {
        break missingId;
      }

      id = R.id.web_content_tv;
      TextView webContentTv = (TextView) rootView.findViewById(id);
      if (webContentTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a view tree whose root is another class fails here
      // with ClassCastException rather than the missing-ID error.
      return new ItemListUserInteractionBinding((RelativeLayout) rootView, contentFl, contentIv,
          contentPlayIv, contentTv, headIv, webContentFl, webContentIv, webContentPlayIv,
          webContentTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
