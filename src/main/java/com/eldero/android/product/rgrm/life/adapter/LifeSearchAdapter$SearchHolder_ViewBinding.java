/*
 * Looks up the search bar layout of the single search row holder by resource ID, and clears the
 * field again on unbind.
 */
package com.eldero.android.product.rgrm.life.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class LifeSearchAdapter$SearchHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a repeat call throws instead of clearing twice.
   */
  private LifeSearchAdapter.SearchHolder target;

  @UiThread
  public LifeSearchAdapter$SearchHolder_ViewBinding(LifeSearchAdapter.SearchHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming search_ll if the row has no such ID or the view is not a
    // LinearLayout.
    target.search_ll = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'search_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeSearchAdapter.SearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_ll = null;
  }
}
