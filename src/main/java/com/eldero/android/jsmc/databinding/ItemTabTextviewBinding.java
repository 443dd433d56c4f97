/*
 * Binds the single TextView of the item_tab_textview layout. inflate builds the layout and passes
 * its root to bind, which looks up item_tab_textview by id and throws a NullPointerException
 * naming that id if it is absent. The root must be a LinearLayout for the casts to succeed.
 */
package com.eldero.android.jsmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jsmc.R;

public final class ItemTabTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTabTextview;

  private ItemTabTextviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTabTextview) {
    this.rootView = rootView;
    this.itemTabTextview = itemTabTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that root is the inflated view and not the parent;
    // attaching happens on the next line.
    View root = inflater.inflate(R.layout.item_tab_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabTextviewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.item_tab_textview;
      TextView itemTabTextview = rootView.findViewById(id);
      if (itemTabTextview == null) {
        break missingId;
      }

      // findViewById also tests the view it is called on, so this id may belong to the root itself
      // or to a descendant.
      return new ItemTabTextviewBinding((LinearLayout) rootView, itemTabTextview);
    }
    // With only one lookup, the message can name only item_tab_textview, as
    // com.eldero.android.jsmc:id/item_tab_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
