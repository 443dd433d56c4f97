/*
 * Connects a SearchAppAdapter.ItemViewHolder to its row views. The constructor finds the icon
 * ImageView and the title TextView by id, checks their types and stores them in the holder. unbind
 * clears both fields and detaches the holder.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class SearchAppAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SearchAppAdapter.ItemViewHolder target;

  @UiThread
  public SearchAppAdapter$ItemViewHolder_ViewBinding(SearchAppAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Lookup fails with an error naming the quoted field if the view is missing or has another
    // type.
    target.app_icon_iv = Utils.findRequiredViewAsType(source, R.id.app_icon_iv, "field 'app_icon_iv'", ImageView.class);
    target.hot_title_tv = Utils.findRequiredViewAsType(source, R.id.hot_title_tv, "field 'hot_title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAppAdapter.ItemViewHolder target = this.target;
    // Throws on a second call, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.app_icon_iv = null;
    target.hot_title_tv = null;
  }
}
