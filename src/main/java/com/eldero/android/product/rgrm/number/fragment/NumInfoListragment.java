/*
 * Shows a paged list of InfoBean items for one resource, with the toolbar and search bar hidden.
 * initView reads the ids from the arguments and wires a vlayout RecyclerView, pull-to-refresh,
 * load-more and item taps. An InfoListPresenter fetches the data and answers through the
 * InfoListView callbacks below. The initial load and refresh replace the adapter's items, while
 * load more appends to them. The refresh, load-more and error callbacks all close both
 * refreshLayout spinners. The loading dialog opens in initData, and either empty-state helper
 * dismisses it. Taps open a web article or the native article screen, depending on whether the
 * item has a type name.
 */
package com.eldero.android.product.rgrm.number.fragment;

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
import com.eldero.android.complat.NetworkUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.infolist.adapter.InfoListNewAdapter;
import com.eldero.android.product.component.infolist.InfoListPresenter;
import com.eldero.android.product.component.infolist.InfoListView;
import com.eldero.android.product.rgrm.intent.NewArticleWebActivity;
import com.eldero.android.product.rgrm.number.activity.NumArticleActivity;
import com.eldero.android.product.widget.HomeToolBar;
import com.eldero.android.product.widget.TopPromptMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class NumInfoListragment extends BaseFragment<InfoListPresenter> implements InfoListView {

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

    private JmTipDialog loadingDialog;
    private InfoListNewAdapter adapter;
    private String resourceId;
    private String numId;
    private String siteType;
    private String siteId;
    /**
     * Puts the four ids into the arguments Bundle so they survive fragment re-creation. initView
     * reads them back under the same keys.
     */
    public static NumInfoListragment newInstance(String id, String resourId, String siteType, String siteId){
        Bundle bundle = new Bundle();
        bundle.putString("NUMID",id);
        bundle.putString("RESOURCE_ID",resourId);
        bundle.putString("SITETYPE", siteType);
        bundle.putString("SITEID",siteId);
        NumInfoListragment fragment = new NumInfoListragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.infolist_new_fragment;
    }

    @Override
    protected void beforeInitView() {}

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // Without arguments the four ids stay null, not empty, and are passed to the presenter as
        // null.
        if(bundle != null) {
            numId = bundle.getString("NUMID", "");
            resourceId = bundle.getString("RESOURCE_ID", "");
            siteType = bundle.getString("SITETYPE", "");
            siteId = bundle.getString("SITEID", "");
        }
        mHomeToolBar.setVisibility(View.GONE);
        searchRl.setVisibility(View.GONE);
        adapter = new InfoListNewAdapter(new LinearLayoutHelper(), getActivity());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        infoRv.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        infoRv.setRecycledViewPool(recycledViewPool);
        // Caps recycled views of view type 0 at ten in this fragment's own pool.
        recycledViewPool.setMaxRecycledViews(0, 10);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        infoRv.setAdapter(delegateAdapter);
        delegateAdapter.addAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshlayout ->
                presenter.refreshInfoList(resourceId, siteId, false));
        // Load more describes the last loaded item to the presenter. Its viewCount goes as the
        // article-data argument and its readCount as the comment-count argument, together with its
        // type, the fixed value 2 and siteId. With an empty list, a fresh InfoBean supplies its
        // default values instead.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            InfoBean infoBean = new InfoBean();
            if (adapter.getItems().size() > 0) {
                // The last item is read at getItemCount() - 1, the adapter's count rather than the
                // list size.
                infoBean = adapter.getItems().get(adapter.getItemCount() - 1);
            }
            String artiledata = String.valueOf(infoBean.getViewCount());
            String commentCount = String.valueOf(infoBean.getReadCount());
            String type = infoBean.getType();
            presenter.loadMoreInfoList(resourceId,
                    commentCount,
                    artiledata,
                    type,
                    2,
                    siteId);
        });
        // A non-empty type name opens NewArticleWebActivity with the type name and summary.
        // Otherwise NumArticleActivity receives the whole bean plus numId and siteId.
        adapter.setOnItemClickListener((infoBean, position) -> {
            String name = infoBean.getTypeName();
            if (!StringUtils.isEmpty((CharSequence) name)) {
                NewArticleWebActivity.intentActivity(getActivity(), infoBean.getTypeName(), infoBean.getSummary(), "", "");
            } else {
                NumArticleActivity.intentArticle(getActivity(),numId, infoBean, "", siteId);
            }
        });
        // The dialog is built once here and reused by initData and the empty-state helpers, so
        // initView must run before initData.
        JmTipDialog.Builder builder = new JmTipDialog.Builder(getContext());
        builder.setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("加载中");
        loadingDialog = builder.create();
    }

    @Override
    protected void initData() {
        loadingDialog.show();
        nodataExp.setVisibility(View.GONE);
        // Both a load and a refresh are requested. showInfoList and showRefreshList each replace
        // the items, so the list shows whichever result arrives last.
        presenter.loadInfoList(resourceId, siteId, false);
        presenter.refreshInfoList(resourceId, siteId, false);
    }

    @Override
    protected void afterInitData() { }

    /**
     * Dismissing the dialog here lets any first result or refresh error close the loading
     * indicator.
     */
    private void hideEmptyState() {
        loadingDialog.dismiss();
        nodataExp.setVisibility(View.GONE);
    }


    private void showEmptyState() {
        loadingDialog.dismiss();
        nodataExp.setVisibility(View.VISIBLE);
    }

    public void showRefreshData(List<InfoBean> data, List<String> dataNewArr, List<String> dataTypeArr) { }

    public void showMoreData(List<InfoBean> data, List<String> dataNewArr, List<String> dataTypeArr) {}
    /**
     * 释放视频播放
     */
    @Override
    public void releaseVideo() {
        // Stops every Jzvd player first, then has the adapter pause its own playback.
        Jzvd.releaseAllVideos();
        adapter.pausePlayback();
    }
    /**
     * 加载更多完成后的回调
     *
     * @param result 返回的数据
     */
    @Override
    public void showMoreInfoList(List<InfoBean> result) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // setNoMoreData(false) re-enables load more after every result, so the footer never stays
        // in its no-more state.
        refreshLayout.setNoMoreData(false);
        // Appends the new page. The loading dialog and the empty-state view are left as they are.
        adapter.addItems(result);
    }

    /**
     * 刷新完成的回调
     *
     * @param result 返回刷新的数据
     */
    @Override
    public void showRefreshList(List<InfoBean> result) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(false);
        adapter.setItems(result);
        // The empty state is chosen from the adapter's list after replacement, so a null or empty
        // result shows nodataExp.
        if (adapter.getItems() != null && adapter.getItems().size() > 0) {
            hideEmptyState();
        } else {
            showEmptyState();
        }
    }

    @Override
    public void showInfoList(List<InfoBean> result) {
        // Unlike showRefreshList, this hides the empty state whatever the result's size.
        hideEmptyState();
        adapter.setItems(result);
    }

    @Override
    public void onDestroyView() {
        // The adapter is released before the superclass tears down the view.
        adapter.release();
        super.onDestroyView();
    }

    @Override
    public void setPresenter() {
        presenter = new InfoListPresenter();
    }

    /**
     * 加载更多网络错误的回调
     */
    @Override
    public void showMoreError() {
        // The toast appears only when the device is offline. Other load-more failures just close
        // the spinners.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(R.string.net_error);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(false);
    }

    /**
     * 刷新网络错误的回调
     */
    @Override
    public void showRefreshError() {
        // A failed refresh keeps any items already shown. It shows the empty view only when there
        // are none.
        if (adapter.getItems() != null && adapter.getItems().size() > 0) {
            hideEmptyState();
        } else {
            showEmptyState();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void showTopBanner(List<InfoBean> imglist, List<String> titlelist, List<String> urllist) {
    }

    @Override
    public void showBottomBanner(List<InfoBean> imglist, List<String> titlelist, List<String> urllist) {
    }

    @Override
    public void showTopMessage(String value) {
        listtopmessage.setVisibility(View.VISIBLE);
        listtopmessage.showview(R.color.prompt_text_color1, 0, value, R.color.prompt_text_color2, 0);
        // The prompt hides itself 2000 ms later through a delayed post on the same view.
        listtopmessage.postDelayed(() -> listtopmessage.setVisibility(View.GONE), 2000);
    }

}
