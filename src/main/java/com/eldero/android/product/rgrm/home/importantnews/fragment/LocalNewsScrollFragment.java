package com.eldero.android.product.rgrm.home.importantnews.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.product.R;
import com.eldero.android.product.modules.home.column.ColumnPresenter;
import com.eldero.android.product.modules.home.column.ColumnView;

/**
 * Binds the same recycleview_rv id as ImportantNewsScrollFragment, through
 * LocalNewsScrollFragment_ViewBinding.
 */
public class LocalNewsScrollFragment extends BaseFragment<ColumnPresenter> implements ColumnView {
    @BindView(R.id.recycleview_rv)
    RecyclerView recyclerView;

    @Override
    protected int getContentViewId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initView() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initData() {
        throw new AbstractMethodError();
    }

    @Override
    protected void loadData() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initListener() {
        throw new AbstractMethodError();
    }
}
