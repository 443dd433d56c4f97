/*
 * Binds the jm_tip_dialog_layout, whose contents are inflated straight into a parent that the
 * caller supplies, so that parent becomes the binding's root. inflate attaches the layout to
 * parent and then bind finds the contentWrap child under it. bind throws a NullPointerException
 * naming the id if contentWrap is absent.
 */
package com.eldero.android.jssdklib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jssdklib.R;

public final class JmTipDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentWrap;

  private JmTipDialogLayoutBinding(@NonNull View rootView, @NonNull LinearLayout contentWrap) {
    this.rootView = rootView;
    this.contentWrap = contentWrap;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JmTipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because the layout has to be attached to
    // a container and that container is what gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so bind receives parent; getRoot()
    // then returns the caller's own container, not a view from the layout.
    inflater.inflate(R.layout.jm_tip_dialog_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static JmTipDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentWrap;
      LinearLayout contentWrap = (LinearLayout) rootView.findViewById(id);
      if (contentWrap == null) {
        break missingId;
      }

      return new JmTipDialogLayoutBinding(rootView, contentWrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
