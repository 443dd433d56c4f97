/*
 * Binds the ten annotated view fields of a SearchActivity to views found by id under a given root
 * view, and clears them again. The constructor looks up each id with Utils.findRequiredViewAsType,
 * passing a string that names the field for the error raised when a view is missing or of another
 * type. unbind nulls the stored target first, so any second call throws IllegalStateException; it
 * then sets every bound field to null.
 */
package com.eldero.android.product.component.search;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;
import com.eldero.android.product.widget.EditTextWithDelete;

public class SearchActivity_ViewBinding implements Unbinder{
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each id here must match the one in the field's @BindView annotation; adding a bound field
    // needs a line here and a matching line in unbind.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.search_back_iv, "field 'backIv'", ImageView.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.keywordEdit = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'keywordEdit'", EditTextWithDelete.class);
    target.proRelLayout = Utils.findRequiredViewAsType(source, R.id.proRelLayout, "field 'proRelLayout'", LinearLayout.class);
    target.please_message = Utils.findRequiredViewAsType(source, R.id.please_message, "field 'please_message'", TextView.class);
    target.infoRv = Utils.findRequiredViewAsType(source, R.id.info_rv, "field 'infoRv'", RecyclerView.class);
    target.app_rv = Utils.findRequiredViewAsType(source, R.id.app_rv, "field 'app_rv'", RecyclerView.class);
    target.clearTv = Utils.findRequiredViewAsType(source, R.id.clear_history_tv, "field 'clearTv'", TextView.class);
    target.historyLl = Utils.findRequiredViewAsType(source, R.id.history_ll, "field 'historyLl'", LinearLayout.class);
    target.historyRv = Utils.findRequiredViewAsType(source, R.id.search_history_rv, "field 'historyRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.searchTv = null;
    target.keywordEdit = null;
    target.proRelLayout = null;
    target.please_message = null;
    target.infoRv = null;
    target.app_rv = null;
    target.clearTv = null;
    target.historyLl = null;
    target.historyRv = null;
  }
}
