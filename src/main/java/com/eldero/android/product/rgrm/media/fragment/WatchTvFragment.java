/*
 * Lists the channels of one resource id as ResourceBean rows, fed by a ColumnListPresenter through
 * the ColumnListView callbacks. initView builds a single WatchTvAdapter and the loading dialog.
 * initData shows that dialog and requests the list, and a pull-to-refresh repeats the request
 * while load more is switched off. Each non-empty reply is shown with the fixed headerBean row
 * placed first. Tapping a row opens WatchTvDetailActivity with that row's title and code and "0".
 */
package com.eldero.android.product.rgrm.media.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.data.banner.model.BannerBean;
import com.eldero.android.product.module.column.mvp.ColumnListPresenter;
import com.eldero.android.product.module.column.mvp.ColumnListView;
import com.eldero.android.product.rgrm.media.activity.WatchTvDetailActivity;
import com.eldero.android.product.rgrm.media.adapter.WatchTvAdapter;
import com.eldero.android.product.widget.HomeToolBar;
import com.eldero.android.product.widget.TopPromptMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class WatchTvFragment extends BaseFragment<ColumnListPresenter> implements ColumnListView {
    @BindView(R.id.toolbar)
    HomeToolBar mHomeToolBar;
    @BindView(R.id.info_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.info_rv)
    RecyclerView infoRv;

    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R.id.list_topmessage)
    TopPromptMessage listtopmessage;
    @BindView(R.id.nodata_exp)
    EmptyExpection nodataExp;
    private String resourceId;
    private String cateImageUrl;
    private boolean showToolbar;
    private JmTipDialog progressDialog;
    private int isSearch;//是否展示首页的搜索条  0不展示  1展示
    /**
     * The fixed row that showList puts ahead of every non-empty reply; prepareParams fills its
     * code and copies cateImageUrl into its parent id.
     */
    private ResourceBean headerBean = new ResourceBean();
    private WatchTvAdapter adapter;
    /**
     * Stores only the resource id and image URL. IS_SEARCH and showToolbar are never set here, so
     * initView falls back to 0 and false, hiding both the search bar and the toolbar.
     */
    public static WatchTvFragment newInstance(String resourceId, String cateImageUrl) {
        Bundle args = new Bundle();
        args.putString("RESOURCE_ID", resourceId);
        args.putString("CATEIMAGEURL", cateImageUrl);
        WatchTvFragment fragment = new WatchTvFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.infolist_new_fragment;
    }

    @Override
    protected void prepareParams() {
        headerBean.setCode("新闻综合频道");
        headerBean.setParId(cateImageUrl);
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        if (args != null) {
            resourceId = args.getString("RESOURCE_ID", "");
            cateImageUrl = args.getString("CATEIMAGEURL", "");
            isSearch = args.getInt("IS_SEARCH",0);
            showToolbar = args.getBoolean("showToolbar",false);
        }
        mHomeToolBar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        searchRl.setVisibility(isSearch == 0 ? View.GONE : View.VISIBLE);
        adapter = new WatchTvAdapter(new LinearLayoutHelper(), getActivity());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        infoRv.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        infoRv.setRecycledViewPool(viewPool);
        // Keeps up to ten recycled holders of view type 0 in the pool.
        viewPool.setMaxRecycledViews(0, 10);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager,true);
        infoRv.setAdapter(delegateAdapter);

        delegateAdapter.addAdapter(adapter);
        // Only this pull can re-request the list; with load more disabled the list is never paged
        // here.
        refreshLayout.setOnRefreshListener(refreshlayout -> presenter.refreshColumnList(resourceId));
        refreshLayout.setEnableLoadMore(false);
        adapter.setOnItemClickListener((item, pst) -> WatchTvDetailActivity.intentActivity(getActivity(), item.getTitle(),item.getCode(),"0"));

        JmTipDialog.Builder builder = new JmTipDialog.Builder(getContext());
        builder.setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("加载中");
        progressDialog = builder.create();
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
        progressDialog.show();
        nodataExp.setVisibility(View.GONE);
        // The reply comes back through showColumnList or showEmptyView.
        presenter.requestColumnList(resourceId);
    }

    private void hideEmpty() {
        progressDialog.dismiss();
        nodataExp.setVisibility(View.GONE);
    }

    private void showEmpty() {
        progressDialog.dismiss();
        nodataExp.setVisibility(View.VISIBLE);
    }


    @Override
    public void refreshView() {
    }

    @Override
    public void showLoadState(int loadstate, int dataSize) {

    }

    @Override
    public void setPresenter() {
        presenter = new ColumnListPresenter();
    }

    @Override
    public void subFailed(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showEmptyView() {
        // An empty or failed load closes the loading dialog; channels already listed stay shown.
        if (adapter.getItems().isEmpty()) {
            // Reached only when the adapter holds no rows. With rows present, this callback
            // changes neither the dialog nor the empty view.
            showEmpty();
        }
    }

    @Override
    public void showBanners(List<BannerBean> lists) {

    }

    @Override
    public void showMoreColumnList(List<ResourceBean> lists) {

    }

    @Override
    public void showColumnList(List<ResourceBean> types) {
        // Stops the spinner for every reply. A null or empty list then leaves the adapter, the
        // dialog and the empty view as they were.
        refreshLayout.finishRefresh();

        if (types!=null&&types.size()>0){
            showList(types);
        }
    }

    private void showList(List<ResourceBean> types) {
        // 固定频道置于列表首位
        types.add(0, headerBean);
        // Items replace the ones shown, so a pull-to-refresh does not repeat them.
        adapter.setItems(types);
        // Dismisses the dialog and hides the empty view when the adapter reports rows, otherwise
        // shows the empty view.
        if (adapter.getItems()!=null&&adapter.getItems().size()>0){
            hideEmpty();
        }else{
            showEmpty();
        }
    }
}
