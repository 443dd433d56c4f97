/*
 * Shows one topic's detail page: a header with the title and image, followed by a paged list of
 * info items that supports pull-to-refresh and load-more. initView reads the arguments, builds the
 * header and info adapters into a DelegateAdapter, and wires the refresh, load-more and click
 * listeners plus the loading dialog. loadData issues both an initial load and a refresh. The
 * presenter answers through showInfoList, showRefreshList, showMoreInfoList or their error
 * callbacks, and each one updates the same infoAdapter and resets the refresh layout's states. The
 * adapter's playback is released in onDestroyView, and releaseVideo stops every Jzvd player.
 */
package com.eldero.android.product.rgrm.home.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.complat.NetworkUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.InfoDetailLauncher;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.infolist.InfoListPresenter;
import com.eldero.android.product.component.infolist.InfoListView;
import com.eldero.android.product.component.infolist.adapter.InfoListNewAdapter;
import com.eldero.android.product.rgrm.home.adapter.TopicMoreHeadAdapter;
import com.eldero.android.product.widget.TopPromptMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.LinkedList;
import java.util.List;

public class TopicMoreFragment extends BaseFragment<InfoListPresenter> implements InfoListView {

    
    @BindView(R.id.info_rv)
    RecyclerView infoRv;
    @BindView(R.id.info_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nodata_exp)
    EmptyExpection nodataExp;
    @BindView(R.id.list_topmessage)
    TopPromptMessage listtopmessage;
    /**
     * Keys written by newInstance and read back in initView, each with "" as the fallback.
     */
    private static final String RESOURCEID = "RESOURCE_ID";
    private static final String TITLE = "TITLE";
    private static final String IMAGEURL = "IMAGEURL";
    private static final String IMAGETYPE = "IMAGE_TYPE";
    /**
     * These remain null when the fragment has no arguments bundle, because the "" defaults apply
     * only inside the bundle branch.
     */
    private String resourceId;
    private String title;
    private String imageUrl;
    private String imageType;
    
    private DelegateAdapter delegateAdapter;
    /**
     * Created once in initView and reused: showRefreshList puts these same instances back into a
     * new list.
     */
    private TopicMoreHeadAdapter headAdapter;
    private InfoListNewAdapter infoAdapter;
    private JmTipDialog loadingDialog;
    private List<DelegateAdapter.Adapter> adapters;
    
    public static TopicMoreFragment newInstance(String resourceId, String title, String imageUrl, String imageType) {
        Bundle bundle = new Bundle();
        bundle.putString(RESOURCEID, resourceId);
        bundle.putString(TITLE, title);
        bundle.putString(IMAGEURL, imageUrl);
        bundle.putString(IMAGETYPE, imageType);
        TopicMoreFragment infoListFragment = new TopicMoreFragment();
        infoListFragment.setArguments(bundle);
        return infoListFragment;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.infolist_new_fragment;
    }
    
    @Override
    protected void initData() {
        
    }
    
    /**
     * Both helpers dismiss the loading dialog and differ only in whether the empty view is
     * visible.
     */
    private void showContent() {
        loadingDialog.dismiss();
        nodataExp.setVisibility(View.GONE);
    }
    
    private void showEmptyState() {
        loadingDialog.dismiss();
        nodataExp.setVisibility(View.VISIBLE);
    }
    
    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // getString with a default returns "" both when the key is absent and when it holds
            // null.
            resourceId = bundle.getString(RESOURCEID, "");
            title = bundle.getString(TITLE, "");
            imageUrl = bundle.getString(IMAGEURL, "");
            imageType = bundle.getString(IMAGETYPE, "");
        }
        // The header needs the title and image, so it is built only after the arguments have been
        // read.
        headAdapter = new TopicMoreHeadAdapter(title, imageUrl, imageType);
        infoAdapter = new InfoListNewAdapter(new LinearLayoutHelper(), getActivity());
        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        infoRv.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        infoRv.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 20);
        // true lets the delegate treat the sub-adapters' item types as consistent.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        infoRv.setAdapter(delegateAdapter);
        // The header is added first, so it stays above the info items.
        adapters = new LinkedList<>();
        adapters.add(headAdapter);
        adapters.add(infoAdapter);
        delegateAdapter.setAdapters(adapters);
        // The outcome arrives through showRefreshList or showRefreshError.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.refreshInfoList(resourceId, AppConfig.SITE_ID, false);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // the next page is requested relative to the last loaded item
            InfoBean infoBean = new InfoBean();
            // With no items loaded, a blank InfoBean supplies the values. Otherwise the last item
            // is used, and its view count, read count and type are sent as the page id, page size
            // and last time. For example, a view count of 3 and a read count of 20 send "3" and
            // "20".
            if (infoAdapter.getItems().size() > 0) {
                infoBean = infoAdapter.getItems().get(infoAdapter.getItemCount() - 1);
            }
            String pageId = String.valueOf(infoBean.getViewCount());
            String pageSize = String.valueOf(infoBean.getReadCount());
            String lasttime = infoBean.getType();
            presenter.loadMoreInfoList(resourceId, pageSize, pageId, lasttime, 2, AppConfig.SITE_ID);
        });
        // Every item click goes to the generic detail launcher, whatever the item's type name.
        infoAdapter.setOnItemClickListener((bean, position) -> {
            InfoDetailLauncher.launch(getActivity(), bean, "");
        });
        JmTipDialog.Builder builder = new JmTipDialog.Builder(getContext());
        builder.setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("加载中");
        loadingDialog = builder.create();
        
    }
    
    /**
     * Either showInfoList or showRefreshList dismisses the dialog through showContent or
     * showEmptyState.
     */
    @Override
    protected void loadData() {
        loadingDialog.show();
        nodataExp.setVisibility(View.GONE);
        presenter.loadInfoList(resourceId, AppConfig.SITE_ID, false);
        presenter.refreshInfoList(resourceId, AppConfig.SITE_ID, false);
    }
    
    protected void releaseResources() {
    
    }
    
    @Override
    public void releaseVideo() {
        // releaseAllVideos is static and stops every Jzvd player in the app, not only this list's.
        Jzvd.releaseAllVideos();
        infoAdapter.pausePlayback();
    }
    
    @Override
    public void onDestroyView() {
        // infoAdapter is created in initView, so this depends on the view having been set up.
        infoAdapter.release();
        super.onDestroyView();
    }

    @Override
    public void setPresenter() {
        presenter = new InfoListPresenter();
    }
    
    @Override
    public void showTopBanner(List<InfoBean> infoBeans, List<String> counts, List<String> titles) {
    
    }
    
    @Override
    public void showBottomBanner(List<InfoBean> infoBeans, List<String> counts, List<String> titles) {
    
    }
    
    /**
     * Appends the page. setNoMoreData(false) keeps load-more enabled, so the footer can trigger
     * again even after an empty page.
     */
    @Override
    public void showMoreInfoList(List<InfoBean> infoBeans) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(false);
        infoAdapter.addItems(infoBeans);
    }
    
    /**
     * A toast appears only when the device is offline. Other failures just stop the refresh and
     * load-more indicators.
     */
    @Override
    public void showMoreError() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.net_error);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(false);
    }
    
    /**
     * Rebuilds the adapter list with the same header and info instances and then replaces the
     * items. An empty result, for example a list of size 0, shows the empty view.
     */
    @Override
    public void showRefreshList(List<InfoBean> infoBeans) {
        nodataExp.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(false);
        delegateAdapter.addAdapters(adapters);
        adapters = new LinkedList<>();
        infoRv.removeAllViews();
        adapters.add(headAdapter);
        adapters.add(infoAdapter);
        delegateAdapter.setAdapters(adapters);
        infoAdapter.setItems(infoBeans);
        if (infoAdapter.getItems() != null && infoAdapter.getItems().size() > 0) {
            showContent();
        } else {
            showEmptyState();
        }
    }
    
    /**
     * Items that are already loaded stay visible. The empty view appears only when nothing has
     * been loaded yet.
     */
    @Override
    public void showRefreshError() {
        if (infoAdapter.getItems() != null && infoAdapter.getItems().size() > 0) {
            showContent();
        } else {
            showEmptyState();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(false);
    }
    
    @Override
    public void showInfoList(List<InfoBean> infoBeans) {
        // Hides the empty view even when infoBeans is empty.
        showContent();
        infoAdapter.setItems(infoBeans);
    }
    
    @Override
    public void showTopMessage(String message) {
        listtopmessage.setVisibility(View.VISIBLE);
        listtopmessage.showview(R.color.prompt_text_color1, 0, message, R.color.prompt_text_color2, 0);
        // Posting to the view runs the hide on the main thread 2000 ms later.
        listtopmessage.postDelayed(() -> {
            listtopmessage.setVisibility(View.GONE);
        }, 2000);
        
    }
}
