package com.eldero.android.product.component.columnwithinfo;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.widget.HomeToolBar;
import com.eldero.android.product.widget.SingleLayoutListView;

/**
 * The toolbar, list and empty view are assigned by ColumnInfoListFragment_ViewBinding. These field
 * names and ids must stay in step with that class.
 */
public class ColumnInfoListFragment extends BaseFragment<InfoListPresenter> implements InfoListView {
    @BindView(R.id.infolist)
    SingleLayoutListView infoLv;
    @BindView(R.id.toolbar)
    HomeToolBar mHomeToolBar;
    @BindView(R.id.nodata_exp)
    EmptyExpection nodataExp;

    @Override
    protected int getContentViewId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void setListener() {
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
    protected void initEvent() {
        throw new AbstractMethodError();
    }
}
