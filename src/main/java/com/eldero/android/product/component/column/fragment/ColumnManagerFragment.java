package com.eldero.android.product.component.column.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.eldero.android.product.R;
import com.eldero.android.product.component.column.ColumnPresenter;
import com.eldero.android.product.component.column.ColumnView;
import com.eldero.android.product.component.column.ColumnCallback;
import com.eldero.android.product.rgrm.base.BaseFragment;

/**
 * Has no implementation of its own; every lifecycle hook throws.
 */
public abstract class ColumnManagerFragment extends BaseFragment<ColumnPresenter> implements ColumnView, ColumnCallback {
  /**
   * Both ids must exist in any subclass layout, because the binding below looks up both as
   * required views.
   */
  @BindView(R.id.mine_channel_rv)
  RecyclerView mineRv;
  @BindView(R.id.more_rv)
  RecyclerView moreRv;


  @Override protected void initView(View view) {
    throw new AbstractMethodError();
  }

  @Override
  protected int getLayoutId() {
    throw new AbstractMethodError();
  }

  @Override
  protected void loadData() {
    throw new AbstractMethodError();
  }
}
