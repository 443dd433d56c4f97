/*
 * initView reads the category id from the arguments, hides the toolbar and sets up a list that
 * refreshes but does not page. setListener attaches the refresh and item-click listeners. initData
 * then asks InfoListPresenter for the kept infos and for a fresh load. Refresh results go through
 * the same path as kept ones, so the empty view follows whether the adapter ends up empty.
 */
package com.eldero.android.product.component.columnwithinfo;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.component.InfoDetailLauncher;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.widget.HomeToolBar;
import com.eldero.android.product.widget.SingleLayoutListView;

import java.util.List;

/**
 * The infos of a category (CATE_ID) as a list that refreshes from its top; the kept list shows
 * first. The toolbar, list and empty view are assigned by ColumnInfoListFragment_ViewBinding.
 */
public class ColumnInfoListFragment extends BaseFragment<InfoListPresenter> implements InfoListView {
    @BindView(R.id.infolist)
    SingleLayoutListView infoLv;
    @BindView(R.id.toolbar)
    HomeToolBar mHomeToolBar;
    @BindView(R.id.nodata_exp)
    EmptyExpection nodataExp;

    private CardInfoAdapter adapter;
    private String cateId;

    @Override
    protected int getContentViewId() {
        return R.layout.column_infolist_fragment;
    }

    @Override
    protected void setListener() {
        infoLv.setOnRefreshListener(() -> presenter.refreshInfos(cateId));
        infoLv.setOnItemClickListener((parent, view, position, id) -> {
            // position 0 is the list's refresh header
            if (position >= infoLv.getHeaderViewsCount() && position - infoLv.getHeaderViewsCount() < adapter.getData().size()) {
                InfoDetailLauncher.launch(getActivity(), adapter.getData().get(position - infoLv.getHeaderViewsCount()), "");
            }
        });
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            cateId = bundle.getString("CATE_ID");
        }
        // The bound toolbar stays in the layout but is hidden.
        mHomeToolBar.setVisibility(View.GONE);
        infoLv.setCanRefresh(true);
        infoLv.setCanLoadMore(false);
        adapter = new CardInfoAdapter(getActivity());
        infoLv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter.loadCachedInfos(cateId);
        presenter.refreshInfos(cateId);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void setPresenter() {
        presenter = new InfoListPresenter();
    }

    @Override
    public void showCardList(List<InfoBean> cardlist) {
    }

    @Override
    public void showResourceList(List<ResourceBean> resourceList) {
    }

    @Override
    public void showCachedList(List<InfoBean> infoBeans) {
        adapter.setData(infoBeans);
        // getData is read after setData, so this check sees the new list: an empty list shows the
        // empty view and any item hides it.
        nodataExp.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRefreshList(List<InfoBean> infoBeans) {
        infoLv.onRefreshComplete();
        // Ends the pull-to-refresh state, then reuses the kept-list path.
        showCachedList(infoBeans);
    }

    @Override
    public void showMoreList(List<InfoBean> moreList) {
    }

    @Override
    public void showMoreNoData() {
    }

    @Override
    public void showRefreshError() {
        infoLv.onRefreshComplete();
        // A failed refresh keeps the current items and shows the empty view only when there are
        // none.
        nodataExp.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmptyView() {
        nodataExp.setVisibility(View.VISIBLE);
    }
}
