/*
 * Binds the column_manager_mine_header_item layout, whose RelativeLayout root contains three
 * TextViews: editTv, myClassfiyTv and myColumnHintTv. inflate creates the view and passes it to
 * bind. bind finds the three views by id and constructs the binding only when each is found. A
 * missing one raises a NullPointerException carrying its resource name.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

public final class ColumnManagerMineHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final TextView myClassfiyTv;

  @NonNull
  public final TextView myColumnHintTv;

  /**
   * Private, so every instance comes from bind with all three views already checked to be
   * non-null.
   */
  private ColumnManagerMineHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView editTv, @NonNull TextView myClassfiyTv, @NonNull TextView myColumnHintTv) {
    this.rootView = rootView;
    this.editTv = editTv;
    this.myClassfiyTv = myClassfiyTv;
    this.myColumnHintTv = myColumnHintTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnManagerMineHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnManagerMineHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. The actual attach step is the
    // addView below, which throws NullPointerException if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.column_manager_mine_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnManagerMineHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // If edit_tv and my_classfiy_tv are found but my_column_hint_tv is not, the break leaves id at
    // my_column_hint_tv and the message reports that name.
    missingId: {
      id = R.id.edit_tv;
      TextView editTv = rootView.findViewById(id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.my_classfiy_tv;
      TextView myClassfiyTv = rootView.findViewById(id);
      if (myClassfiyTv == null) {
        break missingId;
      }

      id = R.id.my_column_hint_tv;
      TextView myColumnHintTv = rootView.findViewById(id);
      if (myColumnHintTv == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws
      // ClassCastException even though all three lookups succeeded.
      return new ColumnManagerMineHeaderItemBinding((RelativeLayout) rootView, editTv, myClassfiyTv,
          myColumnHintTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
