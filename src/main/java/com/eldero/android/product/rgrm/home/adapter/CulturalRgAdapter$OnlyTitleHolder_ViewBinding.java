/*
 * Binds the title TextView of a CulturalRgAdapter row holder by id in the constructor, and unbind
 * nulls it again so the holder drops the view.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class CulturalRgAdapter$OnlyTitleHolder_ViewBinding implements Unbinder {
  private CulturalRgAdapter.OnlyTitleHolder target;

  @UiThread
  public CulturalRgAdapter$OnlyTitleHolder_ViewBinding(CulturalRgAdapter.OnlyTitleHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CulturalRgAdapter.OnlyTitleHolder target = this.target;
    // Each binding can be cleared only once; the first call nulls target, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
