/*
 * Binds the life_app_item layout: a RelativeLayout root with lifeAppRl (a RelativeLayout),
 * lightappItemImage (an ImageView) and lightappItemTitle (a TextView). inflate builds the tree and
 * bind looks up all three by ID. lifeAppRl is found through findViewById like the others, so
 * whether it is the root or a descendant depends on which view carries its ID.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

public final class LifeAppItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lifeAppRl;

  @NonNull
  public final ImageView lightappItemImage;

  @NonNull
  public final TextView lightappItemTitle;

  /**
   * Private; bind is its only caller, so every field is non-null.
   */
  private LifeAppItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout lifeAppRl,
      @NonNull ImageView lightappItemImage, @NonNull TextView lightappItemTitle) {
    this.rootView = rootView;
    this.lifeAppRl = lifeAppRl;
    this.lightappItemImage = lightappItemImage;
    this.lightappItemTitle = lightappItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching. The caller must add the root to a hierarchy and give it
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root for bind. Passing true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.life_app_item, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeAppItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if lightapp_item_image is missing, life_app_rl is found first, and id stays at
    // R.id.lightapp_item_image, so the message names that resource. lightapp_item_title is not
    // checked.
    missingId: {
      id = R.id.life_app_rl;
      RelativeLayout lifeAppRl = rootView.findViewById(id);
      if (lifeAppRl == null) {
        break missingId;
      }

      id = R.id.lightapp_item_image;
      ImageView lightappItemImage = rootView.findViewById(id);
      if (lightappItemImage == null) {
        break missingId;
      }

      id = R.id.lightapp_item_title;
      TextView lightappItemTitle = rootView.findViewById(id);
      if (lightappItemTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all three lookups succeed.
      return new LifeAppItemBinding((RelativeLayout) rootView, lifeAppRl, lightappItemImage,
          lightappItemTitle);
    }
    // The message carries the full resource name of the first missing ID, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
