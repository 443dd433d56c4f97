/*
 * Binds the version_update_view layout to its image and text children. inflate creates the tree
 * and passes it to bind, which looks up both ids in order. bind returns a holder only if both
 * views exist and the root is a RelativeLayout, and throws otherwise.
 */
package com.eldero.android.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.widget.R;

public final class VersionUpdateViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView updateVersionImage;

  @NonNull
  public final TextView updateVersionText;

  /**
   * Reached only from bind, after both lookups succeeded.
   */
  private VersionUpdateViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView updateVersionImage, @NonNull TextView updateVersionText) {
    this.rootView = rootView;
    this.updateVersionImage = updateVersionImage;
    this.updateVersionText = updateVersionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionUpdateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionUpdateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by hand afterwards, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.version_update_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionUpdateViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The image is checked before the text, so it is the one reported when both are missing.
      id = R.id.update_version_image;
      ImageView updateVersionImage = rootView.findViewById(id);
      if (updateVersionImage == null) {
        break missingId;
      }

      id = R.id.update_version_text;
      TextView updateVersionText = rootView.findViewById(id);
      if (updateVersionText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new VersionUpdateViewBinding((RelativeLayout) rootView, updateVersionImage,
          updateVersionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
