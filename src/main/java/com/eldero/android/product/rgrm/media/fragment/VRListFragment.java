/*
 * Lists VR items for one resource id in a list with pull-to-refresh and load-more. initView reads
 * the id, puts a single VRAdapter inside a DelegateAdapter on a VirtualLayoutManager, and hooks
 * refresh, load-more and item clicks to InfoListPresenter. loadData shows a loading dialog and
 * asks first for cached items, then for a refresh. Presenter callbacks fill or extend the adapter,
 * end the refresh and load animations, and switch between the list and the empty view.
 */
package com.eldero.android.product.rgrm.media.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.complat.NetworkUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.jssdk.intent.WebviewActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.infolist.InfoListPresenter;
import com.eldero.android.product.component.infolist.InfoListView;
import com.eldero.android.product.rgrm.media.adapter.VRAdapter;
import com.eldero.android.product.widget.HomeToolBar;
import com.eldero.android.product.widget.TopPromptMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class VRListFragment extends BaseFragment<InfoListPresenter> implements InfoListView {

    @BindView(R.id.info_rv)
    RecyclerView infoRv;

    @BindView(R.id.info_refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.search_rl)
    RelativeLayout searchRl;

    @BindView(R.id.list_topmessage)
    TopPromptMessage listtopmessage;

    @BindView(R.id.toolbar)
    HomeToolBar mHomeToolBar;
    //没有数据
    @BindView(R.id.nodata_exp)
    EmptyExpection nodataExp;


    /**
     * Read from the "RESOURCE_ID" argument; MediaScrollFragment passes the column title here.
     */
    private String resourceId;

    private VRAdapter adapter;
    private JmTipDialog loadingDialog;

    public static VRListFragment newInstance( String resourceId) {
        Bundle bundle = new Bundle();
        bundle.putString("RESOURCE_ID", resourceId);

        VRListFragment fragment = new VRListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.infolist_new_fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setPresenter() {
        presenter = new InfoListPresenter();
    }

    @Override
    protected void initView() {

        Bundle arguments = getArguments();
        if (arguments != null) {
            resourceId = arguments.getString("RESOURCE_ID", "");
        }

        adapter = new VRAdapter(new com.alibaba.android.vlayout.layout.LinearLayoutHelper());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        infoRv.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        infoRv.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled views of view type 0 in a pool owned by this list.
        viewPool.setMaxRecycledViews(0, 10);

        //第一个参数是 VirtualLayoutManager 第二个参数表示是否开启ViewType的缓存
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        infoRv.setAdapter(delegateAdapter);
        delegateAdapter.addAdapter(adapter);
        // Pull-to-refresh runs the same refresh request that loadData sends.
        refreshLayout.setOnRefreshListener(refreshLayout -> presenter.refreshInfoList(resourceId, AppConfig.SITE_ID, false));
        //加载更多监听
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            //取最后一条数据作为加载更多的参数
            InfoBean bean=new InfoBean();
            // With an empty list, a fresh InfoBean's counts and type are sent instead of the last
            // item's values.
            if(adapter.getItems().size()>0){
                bean = adapter.getItems().get(adapter.getItemCount()-1);
            }
            String viewCount=String.valueOf(bean.getViewCount());
            String readCount=String.valueOf(bean.getReadCount());
            String typeId=bean.getType();

            presenter.loadMoreInfoList(resourceId, readCount, viewCount, typeId, 2, AppConfig.SITE_ID);
        });
        //条目点击监听
        adapter.setOnItemClickListener((infoBean, position) -> {
            WebviewActivity.intentActivity(getActivity(), infoBean.getTypeName(), infoBean.getSummary(), "", "");
        });

        JmTipDialog.Builder builder = new JmTipDialog.Builder(getContext());
        builder.setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("加载中");
        // Built once here and reused by loadData, hideLoading and showEmptyState, so initView must
        // run before loadData.
        loadingDialog = builder.create();
    }

    @Override
    protected void loadData() {
        // The dialog closes on the first of showInfoList, showRefreshList or showRefreshError.
        loadingDialog.show();
        nodataExp.setVisibility(View.GONE);
        //先加载缓存信息，再刷新
        presenter.loadInfoList(resourceId, AppConfig.SITE_ID, false);
        presenter.refreshInfoList(resourceId, AppConfig.SITE_ID, false);

    }




    @Override
    public void showInfoList(List<InfoBean> lvBanner) {
        //加载缓存
        hideLoading();
        // Cached items are shown at once, and a later showRefreshList replaces them.
        adapter.setItems(lvBanner);

    }


    public void onInfoListsLoaded(List<InfoBean> infos, List<String> readInfoIds, List<String> cacheInfoList) {
        //不处理
    }


    public void onInfoListsRefreshed(List<InfoBean> infos, List<String> readInfoIds, List<String> cacheInfoList) {
        //不处理
    }



    @Override
    public void showRefreshError() {
        // On a failed refresh, items already shown stay visible; only an empty list switches to
        // the empty view.
        if (adapter.getItems() != null && adapter.getItems().size() > 0) {
            hideLoading();
        } else {
            showEmptyState();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Reset on every callback so that load-more stays available.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void showRefreshList(List<InfoBean> beans) {

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(false);
        adapter.setItems(beans);

        // Checked after setItems, so a refresh that returns no items shows the empty view.
        if (adapter.getItems() != null && adapter.getItems().size() > 0) {
            hideLoading();
        } else {
            showEmptyState();
        }

    }

    @Override
    public void showMoreInfoList(List<InfoBean> beans) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(false);
        // New items are appended to the current list, whose last item drives the next load-more
        // request.
        adapter.addItems(beans);
    }

    @Override
    public void showMoreError() {
        // A toast appears only when the network is down; other failures just end the animations.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show(R.string.net_error);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(false);
    }

    protected void onViewDestroy() {
    }

    public void onDataReset() {
        //什么也不做
    }

    @Override
    public void showTopMessage(String content) {
        listtopmessage.setVisibility(View.VISIBLE);
        listtopmessage.showview(R.color.prompt_text_color1, 0, content, R.color.prompt_text_color2, 0);
        // The prompt hides itself 2000 ms after it is shown.
        listtopmessage.postDelayed(() -> listtopmessage.setVisibility(View.GONE), 2000);
    }

    @Override
    public void showTopBanner(List<InfoBean> imglist, List<String> titlelist, List<String> urllist) {
    }

    @Override
    public void showBottomBanner(List<InfoBean> imglist, List<String> titlelist, List<String> urllist) {
    }

    @Override
    public void releaseVideo() {
    }

    /**
     * Dismisses the loading dialog and hides the empty view, leaving the list visible.
     */
    private void hideLoading() {
        loadingDialog.dismiss();
        nodataExp.setVisibility(View.GONE);
    }

    /**
     * Dismisses the loading dialog and shows the empty view in place of the list.
     */
    private void showEmptyState() {
        loadingDialog.dismiss();
        nodataExp.setVisibility(View.VISIBLE);
    }
}
