/*
 * Binds a one-child layout, a LinearLayout root holding a ShapeBlurView, so callers reach that
 * child through a field. inflate builds the tree from the layout resource and passes it to bind.
 * bind looks up the single child and throws if it is absent.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.client.R;
import com.drabetro.client.view.blurview.ShapeBlurView;

public final class TopComponentView3ShapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field shares its type's simple name. Inside this class, the bare name refers to the field
   * in an expression and to the type in a declaration.
   */
  @NonNull
  public final ShapeBlurView ShapeBlurView;

  private TopComponentView3ShapeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeBlurView ShapeBlurView) {
    this.rootView = rootView;
    this.ShapeBlurView = ShapeBlurView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopComponentView3ShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopComponentView3ShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, if non-null, only supplies layout parameters.
    View root = inflater.inflate(R.layout.top_component_view3_shape, parent, false);
    // parent must not be null when this is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopComponentView3ShapeBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported by its ID.
    int id;
    // With one lookup, a break can only mean that R.id.ShapeBlurView was not found, so id always
    // names that child on the error path.
    missingId: {
      id = R.id.ShapeBlurView;
      ShapeBlurView ShapeBlurView = ViewBindings.findChildViewById(rootView, id);
      if (ShapeBlurView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, after the child was
      // found.
      return new TopComponentView3ShapeBinding((LinearLayout) rootView, ShapeBlurView);
    }
    // Runs only after the break, and builds the message from the resource name of the missing
    // child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
