/*
 * Connects LifeAppMoreActivity's three @BindView fields to views found under a root view, and sets
 * them back to null on unbind.
 */
package com.eldero.android.product.rgrm.life.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class LifeAppMoreActivity_ViewBinding implements Unbinder {
  private LifeAppMoreActivity target;

  @UiThread
  public LifeAppMoreActivity_ViewBinding(LifeAppMoreActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or has another type. The quoted string names the field in that
    // error.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.left_iv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'left_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeAppMoreActivity target = this.target;
    // The target reference is cleared before the fields, so a second unbind fails here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.left_iv = null;
    target.title_tv = null;
  }
}
