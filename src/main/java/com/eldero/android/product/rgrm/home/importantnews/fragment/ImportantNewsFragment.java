/*
 * Shows one paged list of InfoBean items in a pull-to-refresh RecyclerView, set up from the
 * fragment arguments that newInstance writes. initData reads those arguments, sets the toolbar and
 * search bar visibility, wraps HomeInfoListNewAdapter in a vlayout DelegateAdapter and builds a
 * loading dialog. loadData shows the dialog and asks InfoListPresenter for the list. The presenter
 * answers through the InfoListView callbacks, which replace or append items, stop the refresh and
 * load-more animations, and switch between the list and the empty view. Switching to either view
 * also dismisses the dialog. A tap opens a web article when the item has a type name, and the
 * detail screen otherwise.
 */
package com.eldero.android.product.rgrm.home.importantnews.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.complat.NetworkUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.InfoDetailLauncher;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.infolist.InfoListPresenter;
import com.eldero.android.product.component.infolist.InfoListView;
import com.eldero.android.product.rgrm.home.adapter.HomeInfoListNewAdapter;
import com.eldero.android.product.rgrm.intent.NewArticleWebActivity;
import com.eldero.android.product.widget.HomeToolBar;
import com.eldero.android.product.widget.TopPromptMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ImportantNewsFragment extends BaseFragment<InfoListPresenter> implements InfoListView {

    private HomeInfoListNewAdapter adapter;
    private DelegateAdapter delegateAdapter;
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
    private int searchFlag;
    private boolean showToolbar;
    private JmTipDialog loadingDialog;

    /**
     * Same as the four-argument form, with the toolbar hidden.
     */
    public static ImportantNewsFragment newInstance(String resourceId, String type, int searchFlag) {
        return newInstance(resourceId, type, searchFlag, false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.infolist_new_fragment;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // With no arguments, the fields keep their Java defaults: null strings, a search flag of 0
        // and a hidden toolbar.
        if (getArguments() != null) {
            resourceId = getArguments().getString("RESOURCE_ID", "");
            commonType = getArguments().getString("COMMON_TYPE", "");
            searchFlag = getArguments().getInt("IS_SEARCH", 0);
            showToolbar = getArguments().getBoolean("showToolbar", false);
        }
        mHomeToolBar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        // Any non-zero IS_SEARCH value shows the search bar, for example 1 or 2. Only 0 hides it.
        searchRl.setVisibility(searchFlag != 0 ? View.VISIBLE : View.GONE);

        adapter = new HomeInfoListNewAdapter(new com.alibaba.android.vlayout.layout.LinearLayoutHelper(), getActivity());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        infoRv.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        infoRv.setRecycledViewPool(viewPool);
        // Keeps up to ten recycled views of view type 0 in the pool that belongs to this
        // RecyclerView.
        viewPool.setMaxRecycledViews(0, 10);
        // true is vlayout's flag that item view types stay consistent across sub-adapters. This
        // list adds only the one sub-adapter below.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        infoRv.setAdapter(delegateAdapter);
        delegateAdapter.addAdapter(adapter);
        // Pull-to-refresh asks again from the top for the same resource id and site.
        refreshLayout.setOnRefreshListener(refreshlayout -> presenter.refreshInfoList(resourceId, AppConfig.SITE_ID, false));
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            InfoBean infoBean = new InfoBean();
            // The last loaded item anchors the next page: its read count, view count and type go
            // to the presenter as strings. With no items yet, a new InfoBean supplies those
            // values.
            if (adapter.getItems().size() > 0) {
                infoBean = adapter.getItems().get(adapter.getItemCount() - 1);
            }
            String viewCount = String.valueOf(infoBean.getViewCount());
            String readCount = String.valueOf(infoBean.getReadCount());
            String type = infoBean.getType();
            presenter.loadMoreInfoList(resourceId, readCount, viewCount, type, 2, AppConfig.SITE_ID);
        });
        adapter.setOnItemClickListener((infoBean, position) -> {
            // A non-empty type name takes priority and is sent to NewArticleWebActivity with three
            // empty strings. Otherwise the whole bean goes to InfoDetailLauncher.
            if (!StringUtils.isEmpty(infoBean.getTypeName())) {
                NewArticleWebActivity.intentActivity(getActivity(), infoBean.getTypeName(), "", "", "");
            } else {
                InfoDetailLauncher.launch(getActivity(), infoBean, "");
            }
        });

        JmTipDialog.Builder builder = new JmTipDialog.Builder(getContext());
        builder.setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("加载中");
        // Built once here and shown by loadData. showRefreshList, showRefreshError and
        // showInfoList dismiss it through the no-data helpers.
        loadingDialog = builder.create();
    }

    @Override
    protected void loadData() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        nodataExp.setVisibility(View.GONE);
        // Both requests are sent. Each answer replaces the adapter items through showInfoList or
        // showRefreshList, so the later answer decides what stays on screen.
        presenter.loadInfoList(resourceId, AppConfig.SITE_ID, false);
        presenter.refreshInfoList(resourceId, AppConfig.SITE_ID, false);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void releaseVideo() {
        // Media keeps playing when commonType is "5". For any other type, all Jzvd players stop
        // and the adapter pauses its audio.
        if (!"5".equals(commonType)) {
            Jzvd.releaseAllVideos();
            adapter.pauseAudio();
        }
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, so the adapter releases its resources while the
        // fragment's views are still in place.
        adapter.release();
        super.onDestroyView();
    }

    @Override
    public void setPresenter() {
        this.presenter = new InfoListPresenter();
    }

    @Override
    public void showRefreshList(List<InfoBean> infoBeans) {
        // A result ends both animations, whether it came from a refresh or a load-more, and turns
        // load-more back on. The list is then replaced, and the empty view follows from whether
        // any items remain.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(false);
        adapter.setItems(infoBeans);
        if (adapter.getItems() != null && adapter.getItems().size() > 0) {
            hideNoDataView();
        } else {
            showNoDataView();
        }
    }

    @Override
    public void showMoreInfoList(List<InfoBean> infoBeans) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(false);
        // Appends only; the empty view and the loading dialog are left as they are.
        adapter.addItems(infoBeans);
    }

    @Override
    public void showRefreshError() {
        // Keeps what was already shown: the empty view appears only if no items had loaded before
        // the error.
        if (adapter.getItems() != null && adapter.getItems().size() > 0) {
            hideNoDataView();
        } else {
            showNoDataView();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void showMoreError() {
        // A toast appears only when the network is down; other failures just stop the animations.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.net_error);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void showTopBanner(List<InfoBean> weatherBeans, List<String> infoBeans, List<String> recourceInfoBeans) {

    }

    @Override
    public void showBottomBanner(List<InfoBean> topList, List<String> topdataBeans, List<String> tiptopdataBeans) {

    }

    @Override
    public void showInfoList(List<InfoBean> indexInfoBeans) {
        // Hides the empty view even for an empty list, unlike showRefreshList.
        hideNoDataView();
        adapter.setItems(indexInfoBeans);
    }

    @Override
    public void showTopMessage(String msg) {
        listtopmessage.setVisibility(View.VISIBLE);
        listtopmessage.showview(R.color.prompt_text_color1, 0, msg, R.color.prompt_text_color2, 0);
        // A hide is posted on the prompt view 2000 ms after each call.
        listtopmessage.postDelayed(() -> listtopmessage.setVisibility(View.GONE), 2000);
    }

    /**
     * The keys written here are the ones initData reads, so a change to a key in one place needs
     * the same change in the other.
     */
    public static ImportantNewsFragment newInstance(String resourceId, String type, int searchFlag, boolean showToolbar) {
        Bundle bundle = new Bundle();
        bundle.putString("RESOURCE_ID", resourceId);
        bundle.putString("COMMON_TYPE", type);
        bundle.putInt("IS_SEARCH", searchFlag);
        bundle.putBoolean("showToolbar", showToolbar);
        ImportantNewsFragment fragment = new ImportantNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both helpers dismiss the loading dialog, so it goes away whichever state is reached.
     */
    private void hideNoDataView() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        nodataExp.setVisibility(View.GONE);
    }

    private void showNoDataView() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        nodataExp.setVisibility(View.VISIBLE);
    }

}
