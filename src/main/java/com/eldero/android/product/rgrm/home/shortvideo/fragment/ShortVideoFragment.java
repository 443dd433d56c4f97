/*
 * Shows one column's short videos in a vlayout RecyclerView. It asks the info-list presenter for
 * the column's resources, keeps the resource whose extra is "shortVideo" and hands its items to
 * ShortVideoAdapter. initView reads the arguments and builds the list, the refresh and click
 * handlers and the loading dialog. initData uses that dialog, so it needs initView to have run
 * first. Pull-to-refresh repeats the same request, and the presenter's callback showResourceList
 * ends the refresh, swaps in the items and toggles the empty view.
 */
package com.eldero.android.product.rgrm.home.shortvideo.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.component.article.ArticleActivity;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.data.banner.model.BannerBean;
import com.eldero.android.product.module.home.infolist.InfoListPresenter;
import com.eldero.android.product.module.home.infolist.InfoListView;
import com.eldero.android.product.rgrm.home.shortvideo.adapter.ShortVideoAdapter;
import com.eldero.android.product.widget.HomeToolBar;
import com.eldero.android.product.widget.TopPromptMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Objects;

/**
 * 短视频栏目样式Fragment
 */
public class ShortVideoFragment extends BaseFragment<InfoListPresenter> implements InfoListView {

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
    private String commonType;
    private int isSearch;
    private ShortVideoAdapter adapter;
    private boolean showToolbar;
    private JmTipDialog loadingDialog;

    /**
     * Only RESOURCE_ID is set here. COMMON_TYPE, IS_SEARCH and showToolbar fall back to their
     * defaults in initView unless the caller adds them to the arguments.
     */
    public static ShortVideoFragment newInstance(String resourceId) {
        Bundle bundle = new Bundle();
        bundle.putString("RESOURCE_ID", resourceId);
        ShortVideoFragment fragment = new ShortVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.infolist_new_fragment;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // Without arguments the fields keep their Java defaults: resourceId null, isSearch 0 and
        // showToolbar false, which hides both the toolbar and the search box.
        if (bundle != null) {
            resourceId = bundle.getString("RESOURCE_ID", "");
            commonType = bundle.getString("COMMON_TYPE", "");
            isSearch = bundle.getInt("IS_SEARCH", 0);
            showToolbar = bundle.getBoolean("showToolbar", false);
        }
        mHomeToolBar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        //是否显示搜索框
        searchRl.setVisibility(isSearch == 0 ? View.GONE : View.VISIBLE);
        adapter = new ShortVideoAdapter(new LinearLayoutHelper());
        // requireNonNull throws if the fragment is not attached to an activity when initView runs.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(Objects.requireNonNull(getActivity()));
        infoRv.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        infoRv.setRecycledViewPool(viewPool);
        // Keeps up to 10 spare rows of view type 0 in a pool that belongs to this list alone.
        viewPool.setMaxRecycledViews(0, 10);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        infoRv.setAdapter(delegateAdapter);
        delegateAdapter.addAdapter(adapter);

        // A refresh re-sends the initial request, and showResourceList ends the spinner when the
        // result arrives. Load-more is off because the whole list comes back in one response.
        refreshLayout.setOnRefreshListener(refreshlayout -> presenter.requestResourceList(resourceId));
        refreshLayout.setEnableLoadMore(false);
        adapter.setOnItemClickListener((bean, position) -> {
            // Taps on items without a type name do nothing.
            if (!StringUtils.isEmpty(bean.getTypeName())) {
                ArticleActivity.intentArticle(getContext(), bean, "6", bean.getTypeName(), bean.getImageList(), "");
            }
        });

        JmTipDialog.Builder loadingtoolBuilder = new JmTipDialog.Builder(getContext());
        loadingtoolBuilder.setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING);
        loadingtoolBuilder.setTipWord("加载中");
        loadingDialog = loadingtoolBuilder.create();
    }

    @Override
    protected void prepareParams() {

    }

    @Override
    protected void initData() {
        // The dialog is dismissed only through showList. If no resource matches, it stays on
        // screen.
        loadingDialog.show();
        nodataExp.setVisibility(View.GONE);
        presenter.requestResourceList(resourceId);
    }

    @Override
    public void onInvisible() {
        // Stops every video player when the fragment is hidden, except when commonType is "5".
        if (!"5".equals(commonType)) {
            Jzvd.releaseAllVideos();
        }
    }

    protected void reloadData() {

    }

    @Override
    public void setPresenter() {
        presenter = new InfoListPresenter();
    }

    @Override
    public void showResourceList(List<ResourceBean> resourceBeans) {
        // Each matching resource replaces the list in turn, so with several matches the last one
        // wins.
        for (ResourceBean rb : resourceBeans) {
            if (rb.getExtra().equals("shortVideo")) {
                showList(rb.getInfoList());
            }
        }
    }

    private void showList(List<InfoBean> infoList) {
        refreshLayout.finishRefresh();
        adapter.setItems(infoList);
        // Both branches dismiss the loading dialog. A null or empty list shows the no-data view,
        // and any other list hides it.
        if (adapter.getItems() == null || adapter.getItems().size() <= 0) {
            showNoDataView();
        } else {
            hideLoading();
        }
    }

    private void showNoDataView() {
        loadingDialog.dismiss();
        nodataExp.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingDialog.dismiss();
        nodataExp.setVisibility(View.GONE);
    }

    @Override
    public void subFailed(String msg) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void setPageInfo(int curpage, int totalpage) {

    }

    @Override
    public void showBanners(List<BannerBean> bannerList) {

    }

    @Override
    public void refreshResourceList(List<ResourceBean> resourceBeans) {

    }
}
