/*
 * Binds the js_auth_tip_hint layout: a LinearLayout root holding three TextViews, btn2, message
 * and title. inflate produces the view tree. bind finds the three views by ID in that order and
 * either returns a binding holding all of them or throws for the first one absent.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

public final class JsAuthTipHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind calls it, and only after all three lookups returned views.
   */
  private JsAuthTipHintBinding(@NonNull LinearLayout rootView, @NonNull TextView btn2,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.btn2 = btn2;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JsAuthTipHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params. The caller
    // sets them when adding the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JsAuthTipHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.js_auth_tip_hint, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JsAuthTipHintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it still holds the ID that failed. For
    // example, a missing title leaves id at R.id.title, after btn2 and message were found.
    missingId: {
      id = R.id.btn2;
      TextView btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new JsAuthTipHintBinding((LinearLayout) rootView, btn2, message, title);
    }
    // getResourceName turns the numeric ID back into its full resource name for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
