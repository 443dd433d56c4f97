/*
 * Holds direct references to the views of the remind_live_play layout: a LinearLayout root, one
 * JmRoundButton and one TextView. The inflate overloads build the view tree and hand it to bind.
 * bind looks up each child by id in a fixed order and fails fast with a NullPointerException that
 * names the first id it cannot find. Callers keep the returned object and reach the views through
 * its public fields or getRoot.
 */
package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;
import com.eldero.android.complat.widget.roundwidget.JmRoundButton;

public final class RemindLivePlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JmRoundButton settingBtn;

  @NonNull
  public final TextView timeTv;

  private RemindLivePlayBinding(@NonNull LinearLayout rootView, @NonNull JmRoundButton settingBtn,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.settingBtn = settingBtn;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemindLivePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemindLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout params; attaching
    // happens in the next step, which requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.remind_live_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemindLivePlayBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the shared error path while id still
    // holds the id that was not found. rootView itself must be a LinearLayout, or the cast in the
    // constructor call throws ClassCastException.
    missingId: {
      id = R.id.setting_btn;
      JmRoundButton settingBtn = (JmRoundButton) rootView.findViewById(id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = (TextView) rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      return new RemindLivePlayBinding((LinearLayout) rootView, settingBtn, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
