/*
 * Holds typed references to the views of the jssdk_qrcode_top layout, so callers need not look
 * them up again. Either inflate overload inflates the layout and hands its root to bind. bind
 * looks up the back button, the title and the status-bar placeholder by id, and it builds the
 * object only when all three are found. The root is kept private and is exposed through getRoot as
 * a LinearLayout.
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

public final class JssdkQrcodeTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewStatusBarPlace;

  private JssdkQrcodeTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLeft,
      @NonNull TextView tvTitle, @NonNull View viewStatusBarPlace) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.tvTitle = tvTitle;
    this.viewStatusBarPlace = viewStatusBarPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JssdkQrcodeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved against any container, so
    // the caller must attach and size it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JssdkQrcodeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching, so the parent still
    // supplies the LayoutParams but the root view is returned rather than the parent; when
    // attachToParent is true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.jssdk_qrcode_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JssdkQrcodeTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.btnLeft;
      ImageView btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_status_bar_place;
      View viewStatusBarPlace = rootView.findViewById(id);
      if (viewStatusBarPlace == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new JssdkQrcodeTopBinding((LinearLayout) rootView, btnLeft, tvTitle,
          viewStatusBarPlace);
    }
    // Turns the numeric id recorded before the break into its resource name, so the exception
    // names the view; for example, if the tvTitle lookup fails, the message reports that id's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
