/*
 * Binds a SearchHistoryAdapter.MyHolder's keyword text view and delete icon by id from its row
 * view, and sets both to null on unbind. unbind can succeed only once: it nulls the target
 * reference before the fields, so a second call finds it null and throws IllegalStateException.
 */
package com.eldero.android.product.component.search;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class SearchHistoryAdapter$MyHolder_ViewBinding implements Unbinder{
  private SearchHistoryAdapter.MyHolder target;

  @UiThread
  public SearchHistoryAdapter$MyHolder_ViewBinding(SearchHistoryAdapter.MyHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_history_tv, "field 'titleTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.item_delete_iv, "field 'deleteTv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.deleteTv = null;
  }
}
