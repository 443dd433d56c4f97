package com.eldero.android.product.rgrm.home.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.product.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * This binds a refresh layout and a list by id. Every BaseFragment hook below throws
 * AbstractMethodError as soon as it is called.
 */
public class RecommendFragment extends BaseFragment {

    @BindView(R.id.info_refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.home_info_rv)
    RecyclerView infoRv;

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initListeners() {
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
    protected void initView() {
        throw new AbstractMethodError();
    }
}
