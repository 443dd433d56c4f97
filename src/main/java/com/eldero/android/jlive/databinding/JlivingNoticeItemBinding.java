/*
 * Binds the jliving_notice_item layout, giving typed access to one image and two text views under
 * a RelativeLayout root. inflate builds the tree and delegates to bind, which looks up each child
 * once and stops at the first one that is absent.
 */
package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;

public final class JlivingNoticeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private JlivingNoticeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivContent,
      @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JlivingNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not derived from any container
    // and it is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlivingNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled separately below rather than by the inflater, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.jliving_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlivingNoticeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order iv_content, tv_content, tv_time. The first null breaks out with id
    // still set to that ID, so the error reports exactly one missing view even when several are
    // absent.
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = (ImageView) rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new JlivingNoticeItemBinding((RelativeLayout) rootView, ivContent, tvContent, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
