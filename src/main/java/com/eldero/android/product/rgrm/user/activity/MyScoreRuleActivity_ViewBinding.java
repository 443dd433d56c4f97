/*
 * Binds MyScoreRuleActivity's back icon and title text by id when constructed on the UI thread,
 * and nulls both on unbind; either id missing from the layout makes construction fail.
 */
package com.eldero.android.product.rgrm.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class MyScoreRuleActivity_ViewBinding implements Unbinder {
  private MyScoreRuleActivity target;

  @UiThread
  public MyScoreRuleActivity_ViewBinding(MyScoreRuleActivity target, View source) {
    this.target = target;

    target.left_iv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'left_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScoreRuleActivity target = this.target;
    // Once unbind has cleared target, any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_iv = null;
    target.title_tv = null;
  }
}
